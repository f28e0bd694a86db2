/*
 * Stand-in for XUI's XUISimplePopup (library not served). The project only declares a field of this
 * type and never creates or calls it, so the type has no members.
 */
package com.xuexiang.xui.widget.popupwindow.popup;

public class XUISimplePopup {
}
