package com.welvorix.bootleg;

import android.widget.Toast;

/**
 * Runs on the main thread after a failed batch delete: does the same cleanup as the success
 * task and tells the user that the delete failed.
 */
class DeleteFilesFailureTask implements Runnable {
    final DeleteFilesThread deleteTask;

    DeleteFilesFailureTask(DeleteFilesThread deleteTask) {
        this.deleteTask = deleteTask;
    }

    public void run() {
        deleteTask.dialog.dismiss();
        Toast.makeText(deleteTask.fragment.activity, R.string.error_delete_file, Toast.LENGTH_SHORT).show();

        if (deleteTask.fragment.actionMode != null) {
            deleteTask.fragment.actionMode.finish();
        }
    }
}
