/*
 * Stand-in for XUI's materialdialog DialogAction (library not served): which dialog button was
 * pressed; the project only handles the positive one.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE
}
