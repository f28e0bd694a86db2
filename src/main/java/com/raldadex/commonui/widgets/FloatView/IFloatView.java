package com.raldadex.commonui.widgets.FloatView;

/**
 * A view shown by {@link FloatWindowManager} as a float window.
 */
public interface IFloatView {
    void setFloatViewListener(FloatViewListener listener);
}
