/*
 * Stand-in for YcShareElement's ShareElementInfo (library not served): one view to share into the
 * next screen, with the saver that describes its kind.
 */
package com.hw.ycshareelement.transition;

import android.view.View;

public class ShareElementInfo<S> {
    private final View view;

    public ShareElementInfo(View view, S viewStateSaver) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
