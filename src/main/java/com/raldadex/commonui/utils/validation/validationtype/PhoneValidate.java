/*
 * Marks a field that must hold a mobile number, which ValidationHelper checks with
 * RegexUtils.isMobileExact; the three-argument form puts the name in front of the message.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述： Phone verify
 */
public class PhoneValidate extends BaseValidate {

    public PhoneValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_PHONE;
    }

    public PhoneValidate(EditText editText, String message, String name) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.type = TYPE_PHONE;
    }

}
