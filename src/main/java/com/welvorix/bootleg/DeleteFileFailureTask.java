package com.welvorix.bootleg;

/**
 * Runs on the main thread after a failed single delete and does the same cleanup as the success
 * task.
 */
class DeleteFileFailureTask implements Runnable {
    final DeleteFileThread deleteTask;

    DeleteFileFailureTask(DeleteFileThread deleteTask) {
        this.deleteTask = deleteTask;
    }

    public void run() {
        deleteTask.dialog.dismiss();

        if (deleteTask.fragment.actionMode != null) {
            deleteTask.fragment.actionMode.finish();
        }
    }
}
