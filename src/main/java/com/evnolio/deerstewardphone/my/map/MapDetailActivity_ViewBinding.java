/*
 * Binds the mv_map field of MapDetailActivity to the R.id.mv_map view. When no source view is
 * given, the view is looked up in the activity window's decor view.
 */
package com.evnolio.deerstewardphone.my.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.evnolio.deerstewardphone.R;

public class MapDetailActivity_ViewBinding implements Unbinder {
    private MapDetailActivity target;

    public MapDetailActivity_ViewBinding(MapDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapDetailActivity_ViewBinding(MapDetailActivity target, View source) {
        this.target = target;

        target.mv_map = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mv_map'", MapView.class);
    }

    @Override
    public void unbind() {
        MapDetailActivity target = this.target;
        // unbind clears both the field and the target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mv_map = null;
    }
}
