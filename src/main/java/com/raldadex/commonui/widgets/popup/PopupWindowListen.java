/*
 * Callback contract reporting a popup result as id, string, index and tag.
 */
package com.raldadex.commonui.widgets.popup;

public interface PopupWindowListen {
    public void popupWindowBack(int id, String str, int index,int tag);
}
