/*
 * Handles taps and long-presses on rows of the recordings list and ignores both while the fragment
 * is recording or when the position is -1. While an action mode is open, a tap toggles that row's
 * selection. Otherwise a tap reads the row's file path and _ID from the adapter cursor, builds a
 * content Uri and shows a bottom sheet wired to SheetMenuClickListener and RenameInputCallback. A
 * long-press with no mode open selects the row and starts the mode with the fragment's
 * actionModeCallback.
 */
package com.welvorix.bootleg;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.welvorix.bootleg.adapter.OnItemClickListener;
import com.cocosw.bottomsheet.k;

class StudioItemClickListener implements OnItemClickListener {
    final StudioFragment fragment;

    StudioItemClickListener(StudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        //Recyclerview onItemClick triggered with an invalid position (-1); ignoring
        if (position == -1) {
            return;
        }

        if (!fragment.isRecording()) {
            //Toggle selection if CAB is active, otherwise show the item's bottom sheet
            if (fragment.actionMode != null) {
                fragment.listAdapter.toggleSelection(position);
                // Deselecting the last row finishes the mode, and
                // ActionModeCallback.onDestroyActionMode then clears the selections; otherwise
                // invalidate reruns onPrepareActionMode to refresh the count title.
                if (fragment.listAdapter.getSelectionCount() <= 0) {
                    fragment.actionMode.finish();
                } else {
                    fragment.actionMode.invalidate();
                }
            } else {
                // The shared cursor is moved to the tapped row before both reads, so DATA and _ID
                // come from the same row; getColumnIndexOrThrow throws if the query lacks either
                // column.
                fragment.listAdapter.getCursor().moveToPosition(position);
                final String filePath = fragment.listAdapter.getCursor().getString(fragment.listAdapter.getCursor().getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                // Example: an _ID of 42 gives the external audio content Uri with "/42" appended.
                final Uri contentUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + fragment.listAdapter.getCursor().getString(fragment.listAdapter.getCursor().getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));

                // show a bottom sheet view
                String fileBaseName = fragment.getBaseName(filePath);
                // The built sheet is stored in fragment.bottomSheet.
                fragment.bottomSheet = new k(fragment.activity).AWm26hipM1qfrH42BznR((CharSequence) fileBaseName).AWm26hipM1qfrH42BznR(filePath).AWm26hipM1qfrH42BznR(true).AWm26hipM1qfrH42BznR(R.menu.bs_studio)
                        .AWm26hipM1qfrH42BznR(new SheetMenuClickListener(this, filePath, contentUri)).AWm26hipM1qfrH42BznR(new RenameInputCallback(this, filePath)).K9yxNFjHYiLzr9V9AuF8();
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (position == -1) {
            return;
        }

        if (fragment.actionMode == null && !fragment.isRecording()) {
            // The row is selected before the mode starts, so the invalidate that follows titles
            // the bar "1 / n" through onPrepareActionMode.
            fragment.listAdapter.toggleSelection(position);
            fragment.actionMode = fragment.activity.startSupportActionMode(fragment.actionModeCallback);
            fragment.actionMode.invalidate();
        }
    }
}
