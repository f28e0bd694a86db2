/*
 * Wires the ll_back view of NoticeWebActivity to its onViewClicked method, searching the window's
 * decor view when no source view is given. unbind removes the listener and drops both references;
 * calling it a second time throws IllegalStateException.
 */
package com.evnolio.deerstewardphone.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class NoticeWebActivity_ViewBinding implements Unbinder {
    private NoticeWebActivity target;

    private View llBackView;

    public NoticeWebActivity_ViewBinding(NoticeWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeWebActivity_ViewBinding(final NoticeWebActivity target, View source) {
        this.target = target;

        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // The debouncing listener collapses taps in quick succession into one onViewClicked call.
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
