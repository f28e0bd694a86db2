/*
 * Stand-in for XUI's RoundButton (library not served): a plain Button which, when the layout gives
 * it no android:background, gets a RoundDrawable (pill shape) as its background.
 */
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class RoundButton extends Button {

    public RoundButton(Context context) {
        super(context);
        init(null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            RoundDrawable bg = new RoundDrawable();
            bg.setBgData(ColorStateList.valueOf(Color.LTGRAY));
            setBackground(bg);
        }
    }
}
