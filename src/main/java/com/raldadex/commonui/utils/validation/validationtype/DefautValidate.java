/*
 * Compares a field's text with a fixed string and fails when the relation named by state holds,
 * following the same rules as the field-to-field variant but with the operand set up front. Every
 * constructor sets type 9, so ValidationHelper reaches it through check().
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：默认文本框校验
 */

public class DefautValidate extends BaseValidate {

    private int state = STATE_BASE;
    /**
     * check() reads this directly. Equals with a null operand is false, so STATE_EQUALS passes and
     * STATE_UN_EQUALS fails, while the contains states need it set.
     */
    private String oprStr;

    public DefautValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_DEFAUT;
    }
    public DefautValidate(EditText editText, String message, String name) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.type = TYPE_DEFAUT;
    }

    public DefautValidate(EditText editText, String message, String name, String oprStr, int state) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.type = TYPE_DEFAUT;
        this.oprStr = oprStr;
        this.state = state;
    }

    @Override
    public boolean check() {
        if (editText == null) {
            return true;
        }
        switch (state) {
            case STATE_EQUALS:
                return !editText.getText().toString().equals(oprStr);
            case STATE_UN_EQUALS:
                return editText.getText().toString().equals(oprStr);
            case STATE_CONTAINS:
                return !editText.getText().toString().contains(oprStr);
            case STATE_UN_CONTAINS:
                return editText.getText().toString().contains(oprStr);
        }
        return true;
    }

    public int getState() {
        return state;
    }

    public DefautValidate setState(int state) {
        this.state = state;
        return this;
    }

    /**
     * Reports an unset operand as the empty string, though check() itself uses the stored value.
     */
    public String getOprStr() {
        return oprStr == null ? "" : oprStr;
    }

    public DefautValidate setOprStr(String oprStr) {
        this.oprStr = oprStr;
        return this;
    }
}
