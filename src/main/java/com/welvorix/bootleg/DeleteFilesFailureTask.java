package com.welvorix.bootleg;

/**
 * Runs on the main thread after a failed batch delete and does the same cleanup as the success
 * task.
 */
class DeleteFilesFailureTask implements Runnable {
    final DeleteFilesThread deleteTask;

    DeleteFilesFailureTask(DeleteFilesThread deleteTask) {
        this.deleteTask = deleteTask;
    }

    public void run() {
        deleteTask.dialog.dismiss();

        if (deleteTask.fragment.actionMode != null) {
            deleteTask.fragment.actionMode.finish();
        }
    }
}
