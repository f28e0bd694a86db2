/*
 * Stand-in for XUI's PasswordEditText (library not served): a plain EditText whose text is hidden
 * by the platform's PasswordTransformationMethod.
 */
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordEditText extends EditText {

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
