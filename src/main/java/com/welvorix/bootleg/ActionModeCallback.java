/*
 * Drives the contextual action bar used for bulk selection in the recordings list. Creating it
 * hides the activity toolbar and the fragment's control bar. Each prepare call retitles it with
 * the selected and total counts, and the delete item asks the fragment to confirm a bulk delete.
 * Destroying it clears the selections, nulls fragment.actionMode and shows both bars again.
 * StudioItemClickListener starts and finishes the mode.
 */
package com.welvorix.bootleg;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

class ActionModeCallback implements ActionMode.Callback {
    final StudioFragment fragment;

    ActionModeCallback(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        boolean selected;
        // The delete item reports the click as handled even when nothing is selected; any other id
        // returns false.
        switch (menuItem.getItemId()) {
            case R.id.action_delete:
                //Ensure we have at least one item selected
                if (fragment.listAdapter.getSelectionCount() > 0) {
                    //Run the bulk delete
                    fragment.confirmDelete(null, null);
                }
                selected = true;
                break;
            default:
                selected = false;
                break;
        }
        return selected;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.cab_library, menu);
        // The toolbar goes INVISIBLE and keeps its layout space, while the control bar goes GONE;
        // onDestroyActionMode sets both back to VISIBLE.
        fragment.activity.toolbar.setVisibility(View.INVISIBLE);
        fragment.controlBar.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        //Release selections and clear the action mode reference
        fragment.listAdapter.clearSelection();
        // Nulling the reference lets StudioItemClickListener treat later taps as plain opens and
        // lets a new long-press start another mode.
        fragment.actionMode = null;
        fragment.activity.toolbar.setVisibility(View.VISIBLE);
        fragment.controlBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        //Update the counter - total and selected
        actionMode.setTitle(fragment.listAdapter.getSelectionCount() + " / " + fragment.listAdapter.getItemCount());
        // Returns false to report that the menu is unchanged; only the title moves. Example: 2 of
        // 7 rows selected gives "2 / 7".
        return false;
    }
}
