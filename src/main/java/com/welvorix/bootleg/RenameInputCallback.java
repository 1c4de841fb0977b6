package com.welvorix.bootleg;

import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;

import com.cocosw.bottomsheet.m;

import java.io.File;

/**
 * Handles the rename text entered in the bottom sheet for one recording.
 */
class RenameInputCallback implements m {
    final StudioItemClickListener clickListener;
    final String originalPath;

    RenameInputCallback(StudioItemClickListener studioItemClickListener, String filePath) {
        clickListener = studioItemClickListener;
        originalPath = filePath;
    }

    @Override
    public void AWm26hipM1qfrH42BznR(String originalName, String inputName) {
        //Dismiss early if input is the same as the original or is blank
        if (originalName.equals(inputName) || "".equals(inputName)) {
            return;
        }

        //Sanitize the input title for use as a file name
        final String extension = clickListener.fragment.getExtension(originalPath);
        // Sanitizing can empty or revert the name, hence the second check below.
        inputName = clickListener.fragment.sanitizeTitle(inputName, extension);

        //Dismiss if string is now blank or the same as the original after sanitization
        if ("".equals(inputName) || originalName.equals(inputName)) {
            return;
        }
        
        // Keeps the new name from colliding with an existing file of the same extension.
        inputName = clickListener.fragment.uniqueFileName(inputName, extension);

        //Ensure the external storage directory exists
        if (Environment.getExternalStorageDirectory().exists()) {
            //Rename the file and, once it is renamed, update its MediaStore entry
            final File file = new File(RecordingSession.STORAGE_DIR, originalName + extension);
            File outputFile = new File(RecordingSession.STORAGE_DIR, inputName + extension);
            if (file.exists() && file.renameTo(outputFile)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, outputFile.toString());
                values.put(MediaStore.Audio.Media.TITLE, inputName);
                // The MediaStore row is matched on the old path, so the path must be updated after
                // the rename to keep both in step.
                clickListener.fragment.getActivity().getContentResolver().update(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, MediaStore.Audio.Media.DATA + " = ?", new String[]{originalPath + ""}
                );
                AppUtils.logMessage(StudioFragment.TAG, "### File Rename ###\nFrom: " + file.toString() + "\nTo:   " + outputFile.toString());
            }
        }
    }
}
