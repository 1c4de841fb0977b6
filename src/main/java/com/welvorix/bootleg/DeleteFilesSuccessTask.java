/*
 * Runs on the main thread after a batch delete and dismisses the dialog, then ends any open action
 * mode.
 */
package com.welvorix.bootleg;

class DeleteFilesSuccessTask implements Runnable {
    final DeleteFilesThread deleteTask;

    DeleteFilesSuccessTask(DeleteFilesThread deleteTask) {
        this.deleteTask = deleteTask;
    }

    public void run() {
        deleteTask.dialog.dismiss();

        if (deleteTask.fragment.actionMode != null) {
            deleteTask.fragment.actionMode.finish();
        }
    }
}
