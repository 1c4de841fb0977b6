/*
 * Stand-in for an unserved obfuscated bottom-sheet library build: written from its callers in the
 * app, with only the members they use.
 */
package com.cocosw.bottomsheet;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvorix.bootleg.R;
import com.welvorix.silence.AudioPlayer;
import com.welvorix.silence.BetterEditText;
import com.welvorix.silence.EditListener;

/**
 * The sheet: an editable title whose submit goes to the rename callback, a player of the file
 * (play/pause, seek bar, position and length) and the menu items as rows. A row closes the sheet
 * and passes its item id to the listener; closing the sheet releases the player.
 */
public class a extends Dialog implements View.OnClickListener, EditListener {
    final k builder;
    private final AudioPlayer player;

    a(k builder) {
        super(builder.activity);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_sheet_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        BetterEditText titleView = (BetterEditText) findViewById(R.id.bottom_sheet_title);
        titleView.setTitle(builder.title.toString());
        titleView.setListener(this);

        ImageButton playButton = (ImageButton) findViewById(R.id.pm_play_pause);
        playButton.setOnClickListener(this);
        player = new AudioPlayer(getContext(), (SeekBar) findViewById(R.id.pm_seekbar), builder.filePath, builder.autoPlay);
        player.setViews(playButton, (TextView) findViewById(R.id.pm_current_duration),
                (TextView) findViewById(R.id.pm_total_duration),
                android.R.drawable.ic_media_play, android.R.drawable.ic_media_pause);

        LinearLayout list = (LinearLayout) findViewById(R.id.bs_list);
        PopupMenu popup = new PopupMenu(getContext(), list);
        Menu menu = popup.getMenu();
        popup.getMenuInflater().inflate(builder.menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
            row.setId(menu.getItem(i).getItemId());
            row.setText(menu.getItem(i).getTitle());
            row.setOnClickListener(this);
            list.addView(row);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pm_play_pause) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        } else {
            dismiss();
            builder.menuListener.onClick(this, view.getId());
        }
    }

    /**
     * Whether the player is playing.
     */
    public boolean K9yxNFjHYiLzr9V9AuF8() {
        return player.isPlaying();
    }

    /**
     * Pauses the player.
     */
    public void SHdBFACfmvGf8GwL3VEN() {
        player.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.release();
    }

    @Override
    public void onSubmit(String originalString, String currentString) {
        builder.renameCallback.AWm26hipM1qfrH42BznR(originalString, currentString);
    }

    @Override
    public void onTextChanged(String currentString) {
    }

    @Override
    public void onFocus() {
    }
}
