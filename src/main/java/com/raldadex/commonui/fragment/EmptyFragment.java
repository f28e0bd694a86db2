/*
 * Supplies a fragment whose whole view is one empty FrameLayout.
 */
package com.raldadex.commonui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A blank page, for pager slots that have nothing to show.
 */
public class EmptyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container is ignored; the bare view is built in code from the inflater's context, so no
        // layout resource is inflated.
        return new FrameLayout(inflater.getContext());
    }
}
