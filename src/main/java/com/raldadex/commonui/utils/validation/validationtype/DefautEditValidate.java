/*
 * Compares one field's text with another field's text, with state naming the relation that counts
 * as a failure. The five-argument constructor sets type 10 and the shorter ones set type 9;
 * ValidationHelper sends both to check(). With no state set, the check passes.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：默认文本框校验
 */

public class DefautEditValidate extends BaseValidate {

    private int state = STATE_BASE;
    private EditText beditText;

    public DefautEditValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_DEFAUT;
    }

    public DefautEditValidate(EditText editText, String message, String name) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.type = TYPE_DEFAUT;
    }

    /**
     * The message is stored as the name followed by the message, e.g. 确认密码 and 不一致 give 确认密码不一致,
     * so ValidationHelper shows it as is instead of adding the name again.
     */
    public DefautEditValidate(EditText editText, String message, String name, EditText beditText, int state) {
        this.editText = editText;
        this.message = name + message;
        this.name = name;
        this.type = TYPE_EDIT_DEFAUT;
        this.beditText = beditText;
        this.state = state;
    }

    @Override
    public boolean check() {
        if (editText == null) {
            return true;
        }
        // With no second field the operand is the empty string. Every string contains it, so
        // STATE_CONTAINS then always fails and STATE_UN_CONTAINS always passes.
        String oprStr = "";
        if (beditText != null) {
            oprStr = beditText.getText().toString();
        }
        // Each case returns false when its named relation holds: with STATE_EQUALS, text abc
        // against abc fails and abc against abd passes. STATE_BASE and unknown states pass.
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

    public DefautEditValidate setState(int state) {
        this.state = state;
        return this;
    }

    public EditText getBeditText() {
        return beditText;
    }

    public DefautEditValidate setBeditText(EditText beditText) {
        this.beditText = beditText;
        return this;
    }
}
