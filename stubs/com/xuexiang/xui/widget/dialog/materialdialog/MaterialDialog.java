/*
 * Stand-in for XUI's MaterialDialog and its Builder (library not served): the platform AlertDialog
 * with a title, content text, an optional input field and positive/negative buttons whose callbacks
 * run when the button is clicked.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialDialog extends AlertDialog {
    private final Builder mBuilder;
    private EditText mInput;

    protected MaterialDialog(Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
        Context context = builder.mContext;
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        if (builder.mTitle != null) {
            TextView title = new TextView(context);
            title.setText(builder.mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setGravity(builder.mTitleGravity.getGravityInt());
            title.setPadding(pad, pad, pad, 0);
            setCustomTitle(title);
        }
        if (builder.mContent != null) {
            setMessage(builder.mContent);
        }
        if (builder.mInputCallback != null) {
            mInput = new EditText(context);
            mInput.setInputType(builder.mInputType);
            mInput.setHint(builder.mInputHint);
            mInput.setText(builder.mInputPrefill);
            FrameLayout box = new FrameLayout(context);
            box.setPadding(pad, 0, pad, 0);
            box.addView(mInput);
            setView(box);
        }
        if (builder.mPositiveText != null) {
            setButton(BUTTON_POSITIVE, builder.mPositiveText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mInput != null) {
                        mBuilder.mInputCallback.onInput(MaterialDialog.this, mInput.getText());
                    }
                    if (mBuilder.mOnPositive != null) {
                        mBuilder.mOnPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                    }
                }
            });
        }
        if (builder.mNegativeText != null) {
            // the platform closes the dialog after the click
            setButton(BUTTON_NEGATIVE, builder.mNegativeText, (OnClickListener) null);
        }
        setCancelable(builder.mCancelable);
    }

    @Override
    public void show() {
        super.show();
        if (mInput != null && !mBuilder.mInputAllowEmpty) {
            // an empty input cannot be confirmed
            final Button positive = getButton(BUTTON_POSITIVE);
            if (positive != null) {
                positive.setEnabled(!TextUtils.isEmpty(mInput.getText()));
                mInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        positive.setEnabled(s.length() > 0);
                    }
                });
            }
        }
    }

    public final EditText getInputEditText() {
        return mInput;
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private GravityEnum mTitleGravity = GravityEnum.START;
        private CharSequence mContent;
        private int mInputType = android.text.InputType.TYPE_CLASS_TEXT;
        private CharSequence mInputHint;
        private CharSequence mInputPrefill;
        private boolean mInputAllowEmpty = true;
        private InputCallback mInputCallback;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private SingleButtonCallback mOnPositive;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            mTitleGravity = gravity;
            return this;
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder inputType(int type) {
            mInputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            mInputHint = hint;
            mInputPrefill = prefill;
            mInputAllowEmpty = allowEmptyInput;
            mInputCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            mPositiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            mNegativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            mOnPositive = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
