/*
 * ButterKnife binding for LoadPageActivity. The constructor looks up seven views by id, stores
 * them in the activity's fields and gives five of them a DebouncingOnClickListener that forwards
 * to onViewClicked. Those five views are also kept in fields of their own so unbind can detach
 * their listeners. unbind then nulls every activity field and may run only once.
 */
package com.evnolio.deerstewardphone.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.videoview.CustomVideoView;
import com.evnolio.deerstewardphone.R;

public class LoadPageActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target also marks the binding as already cleared.
     */
    private LoadPageActivity target;

    /**
     * Each of these fields keeps one clickable view only so unbind can remove its listener.
     */
    private View view2131297745;
    private View view2131296800;
    private View view2131297732;
    private View view2131297694;
    private View view2131297474;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or the required lookups fail.
     */
    public LoadPageActivity_ViewBinding(LoadPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoadPageActivity_ViewBinding(final LoadPageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that failure message.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        view2131297745 = view;
        // The debouncing listener drops a click that arrives right after another handled click, so
        // a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_service_info, "field 'tvServiceInfo' and method 'onViewClicked'");
        target.tvServiceInfo = Utils.castView(view, R.id.tv_service_info, "field 'tvServiceInfo'", TextView.class);
        view2131297732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
        target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        view2131297694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views are bound without any click listener.
        target.llFristLoad = Utils.findRequiredViewAsType(source, R.id.ll_frist_load, "field 'llFristLoad'", LinearLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.cvv_video, "field 'mVideoView'", CustomVideoView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view2131297474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoadPageActivity target = this.target;
        // A second unbind call throws here because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvStart = null;
        target.ivCheck = null;
        target.tvServiceInfo = null;
        target.tvPolicy = null;
        target.llFristLoad = null;
        target.mVideoView = null;
        target.tvClose = null;

        // Clearing the listeners stops the views from calling back into an activity whose fields
        // are now null.
        view2131297745.setOnClickListener(null);
        view2131297745 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131297732.setOnClickListener(null);
        view2131297732 = null;
        view2131297694.setOnClickListener(null);
        view2131297694 = null;
        view2131297474.setOnClickListener(null);
        view2131297474 = null;
    }
}
