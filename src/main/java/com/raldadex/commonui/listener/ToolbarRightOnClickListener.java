package com.raldadex.commonui.listener;

/**
 * Called when the toolbar's right text or image is clicked.
 */
public interface ToolbarRightOnClickListener {
    void rightClickAction();
}
