/*
 * Connects the activity's layout to its fields and routes clicks on tv_isauth, tv_add_contacts and
 * ll_call to onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches a given root. The three clickable views are kept so unbind can detach
 * their listeners, and unbind clears every bound field. unbind may run only once.
 */
package com.evnolio.deerstewardphone.my.sos.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.evnolio.deerstewardphone.R;

public class SosListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the guard against a second unbind.
     */
    private SosListActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View tvIsauthView;
    private View tvAddContactsView;
    private View llCallView;

    public SosListActivity_ViewBinding(SosListActivity target) {
        // Resolves views from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SosListActivity_ViewBinding(final SosListActivity target, View source) {
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method, for the error message.
        view = Utils.findRequiredView(source, R.id.tv_isauth, "field 'tv_isauth' and method 'onViewClicked'");
        target.tv_isauth = Utils.castView(view, R.id.tv_isauth, "field 'tv_isauth'", TextView.class);
        tvIsauthView = view;
        // The debounced listener forwards clicks to the activity's onViewClicked, so all three
        // views share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_noauth = Utils.findRequiredViewAsType(source, R.id.tv_noauth, "field 'tv_noauth'", TextView.class);
        target.sb_ios = Utils.findRequiredViewAsType(source, R.id.sb_ios, "field 'sb_ios'", SwitchButton.class);
        target.clv_list = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clv_list'", CommonListView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_contacts, "field 'tv_add_contacts' and method 'onViewClicked'");
        target.tv_add_contacts = Utils.castView(view, R.id.tv_add_contacts, "field 'tv_add_contacts'", TextView.class);
        tvAddContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'll_call' and method 'onViewClicked'");
        // ll_call is stored as a plain View, so no cast is needed.
        target.ll_call = view;
        llCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SosListActivity target = this.target;
        // A second call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_isauth = null;
        target.tv_noauth = null;
        target.sb_ios = null;
        target.clv_list = null;
        target.tv_add_contacts = null;
        target.ll_call = null;
        target.refreshLayout = null;

        // Detaching the listeners drops their references to the activity.
        tvIsauthView.setOnClickListener(null);
        tvIsauthView = null;
        tvAddContactsView.setOnClickListener(null);
        tvAddContactsView = null;
        llCallView.setOnClickListener(null);
        llCallView = null;
    }
}
