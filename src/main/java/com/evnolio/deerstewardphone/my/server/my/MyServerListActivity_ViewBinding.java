/*
 * Binds MyServerListActivity's clvList by resource id, using the window's decor view as the root
 * when only the activity is given. The lookup throws if the list is missing from the layout.
 * unbind nulls the field, and a second call throws because target is already cleared.
 */
package com.evnolio.deerstewardphone.my.server.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class MyServerListActivity_ViewBinding implements Unbinder {
    private MyServerListActivity target;

    public MyServerListActivity_ViewBinding(MyServerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyServerListActivity_ViewBinding(MyServerListActivity target, View source) {
        this.target = target;

        target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    }

    @Override
    public void unbind() {
        MyServerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clvList = null;
    }
}
