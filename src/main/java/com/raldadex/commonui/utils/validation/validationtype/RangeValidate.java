package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：长度范围校验 (the text's length must lie within min..max, both included)
 */

public class RangeValidate extends BaseValidate {

    private int min;
    private int max;

    /**
     * An empty message becomes a hint naming the range, e.g. "密码长度为6-16位".
     */
    public RangeValidate(EditText editText, String message, String name, int min, int max) {
        this.editText = editText;
        this.name = name;
        this.min = min;
        this.max = max;
        if (message == null || message.length() == 0) {
            this.message = name + "长度为" + min + "-" + max + "位";
        } else {
            this.message = name + message;
        }
        this.type = TYPE_RANGE;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
