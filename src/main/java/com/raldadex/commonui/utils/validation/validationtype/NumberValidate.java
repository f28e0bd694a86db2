/*
 * Marks a field that must hold a positive whole number without leading zeros, such as 12 but not 0
 * or 012; the three-argument form puts the name in front of the message.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

public class NumberValidate extends BaseValidate {

    public NumberValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_NUMBER;
    }

    public NumberValidate(EditText editText, String message, String name) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.type = TYPE_NUMBER;
    }
}
