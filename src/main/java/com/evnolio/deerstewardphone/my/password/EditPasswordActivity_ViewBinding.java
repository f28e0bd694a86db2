/*
 * Binds the three password fields and the confirm button of EditPasswordActivity, looking them up
 * in the window's decor view when no source view is given. Button clicks reach onViewClicked
 * through a DebouncingOnClickListener. unbind undoes all of this and may run only once.
 */
package com.evnolio.deerstewardphone.my.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
    private EditPasswordActivity target;

    /**
     * Kept so that unbind can remove the click listener from the confirm button.
     */
    private View view7f09039b;

    public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.stvNowPsw = Utils.findRequiredViewAsType(source, R.id.stv_now_psw, "field 'stvNowPsw'", SuperTextView.class);
        target.stvNewPsw = Utils.findRequiredViewAsType(source, R.id.stv_new_psw, "field 'stvNewPsw'", SuperTextView.class);
        target.stvRetryPsw = Utils.findRequiredViewAsType(source, R.id.stv_retry_psw, "field 'stvRetryPsw'", SuperTextView.class);
        // The button is found once as a plain View, then cast to RoundButton for the field and
        // reused for the click listener.
        view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
        target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
        view7f09039b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EditPasswordActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stvNowPsw = null;
        target.stvNewPsw = null;
        target.stvRetryPsw = null;
        target.rbSure = null;

        // Detaching the listener drops its reference to the activity.
        view7f09039b.setOnClickListener(null);
        view7f09039b = null;
    }
}
