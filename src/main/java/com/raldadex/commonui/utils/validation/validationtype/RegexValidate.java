/*
 * Carries a caller-supplied pattern that ValidationHelper matches against the field text when the
 * type is 6. The three-argument form keeps the message as given, and the four-argument one puts
 * the name in front of it.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：常用正则校验
 */

public class RegexValidate extends BaseValidate {

    private String regex;

    public RegexValidate(EditText editText, String message, String regex) {
        this.editText = editText;
        this.message = message;
        this.regex = regex;
        this.type = TYPE_REGEX;
    }

    public RegexValidate(EditText editText, String message, String name, String regex) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.regex = regex;
        this.type = TYPE_REGEX;
    }

    public String getRegex() {
        return regex;
    }

    /**
     * ValidationHelper reads the pattern on each run, so a new one takes effect from the next
     * validate call.
     */
    public void setRegex(String regex) {
        this.regex = regex;
    }

}
