package com.raldadex.commonui.widgets.FloatView;

/**
 * What happens to a float window: its close button was pressed, it was tapped, it is being
 * moved, or a drag has just ended.
 */
public interface FloatViewListener {
    void onClose();

    void onClick();

    void onMoved();

    void onDragged();
}
