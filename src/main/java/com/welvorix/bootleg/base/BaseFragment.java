package com.welvorix.bootleg.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welvorix.bootleg.StudioActivity;

/**
 * Fragment of the studio screen: keeps its hosting activity once attached and its inflated view.
 */
public class BaseFragment extends Fragment {
    public StudioActivity activity;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StudioActivity) context;
    }
}
