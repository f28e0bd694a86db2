/*
 * Lets the caller decide pass or fail through a listener; the isCheck flag of the check the
 * listener returns becomes the result.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：自定义校验
 */

public class InCheckValidate extends BaseValidate {

    private InCheckListener listener;

    /**
     * Receives this check and returns one whose isCheck is read; it may return the same object
     * after setting the flag.
     */
    public interface InCheckListener {
        BaseValidate inCheckForBack(BaseValidate baseValidate);
    }

    /**
     * Sets type 1, so ValidationHelper runs a plain emptiness test and never consults the
     * listener, which stays null.
     */
    public InCheckValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_EMPTY;
    }

    public InCheckValidate(EditText editText, String message, String name, InCheckListener listener) {
        this.editText = editText;
        this.message = message;
        this.name = name;
        this.listener = listener;
        this.type = TYPE_CHECK;
    }

    @Override
    public boolean check() {
        if (listener != null) {
            return listener.inCheckForBack(this).isCheck;
        }
        return super.check();
    }
}
