/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshHeader (1.x not served): the served 2.x
 * RefreshHeader interface under its 1.x name.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
