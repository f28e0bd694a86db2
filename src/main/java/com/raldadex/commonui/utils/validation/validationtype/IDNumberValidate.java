/*
 * Marks a field that must hold an 18-digit ID card number, which ValidationHelper checks through
 * RegexUtils.isIDCard18.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：ID number verify
 */
public class IDNumberValidate extends BaseValidate {

    public IDNumberValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_ID_NUMBER;
    }

    /**
     * Puts the name in front of the message, so the toast reads as a full sentence without a
     * second prefix.
     */
    public IDNumberValidate(EditText editText, String message, String name) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.type = TYPE_ID_NUMBER;
    }
}
