/*
 * Stand-in for SmartRefreshLayout 1.x's api.DefaultRefreshHeaderCreator (1.x not served): makes
 * the header of every layout; SmartRefreshLayout hands it to the 2.x kernel.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
