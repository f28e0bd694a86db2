/*
 * Marks a field as required; ValidationHelper fails it when the text is empty and, if no message
 * was given, shows 请输入 followed by the name.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：非空
 */

public class EmptyValidate extends BaseValidate {

    public EmptyValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_EMPTY;
    }

    public EmptyValidate(EditText editText, String message, String name) {
        this.editText = editText;
        this.message = message;
        this.name = name;
        this.type = TYPE_EMPTY;
    }
}
