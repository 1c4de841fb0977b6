/*
 * Runs on the main thread after a single delete and dismisses the dialog, then ends any open
 * action mode.
 */
package com.welvorix.bootleg;

class DeleteFileSuccessTask implements Runnable {
    final DeleteFileThread deleteTask;

    DeleteFileSuccessTask(DeleteFileThread deleteTask) {
        this.deleteTask = deleteTask;
    }

    public void run() {
        deleteTask.dialog.dismiss();

        if (deleteTask.fragment.actionMode != null) {
            deleteTask.fragment.actionMode.finish();
        }
    }
}
