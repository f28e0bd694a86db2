/*
 * Stand-in for XUI's SuperTextView (library not served): a horizontal row with a left label, a
 * centre text (or a centre EditText: from the start where the layout gives sCenterViewType="editText",
 * with the hint sEditHint, else once a caller asks for it) and a right text. The layout may give the
 * three texts as sLeftTextString / sCenterTextString / sRightTextString (any namespace).
 */
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private TextView mLeftTextView;
    private TextView mCenterTextView;
    private EditText mCenterEditText;
    private TextView mRightTextView;

    public SuperTextView(Context context) {
        super(context);
        init(null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        mLeftTextView = new TextView(getContext());
        mCenterTextView = new TextView(getContext());
        mRightTextView = new TextView(getContext());
        mCenterTextView.setPadding(pad, 0, pad, 0);
        addView(mLeftTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mCenterTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(mRightTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLeftTextView.setText(readText(attrs, "sLeftTextString"));
        mCenterTextView.setText(readText(attrs, "sCenterTextString"));
        mRightTextView.setText(readText(attrs, "sRightTextString"));
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("sCenterViewType".equals(attrs.getAttributeName(i)) && attrs.getAttributeIntValue(i, 0) == 1) {
                getCenterEditText().setHint(readText(attrs, "sEditHint"));
            }
        }
    }

    /** A plain string or a @string reference given in the layout under this attribute name, or "". */
    private CharSequence readText(AttributeSet attrs, String name) {
        if (attrs == null) {
            return "";
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                if (resId != 0) {
                    return getContext().getText(resId);
                }
                String value = attrs.getAttributeValue(i);
                return value == null ? "" : value;
            }
        }
        return "";
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightTextView.setText(string);
        return this;
    }

    public String getRightString() {
        return mRightTextView.getText().toString();
    }

    /** The centre EditText; made on first use, in place of the centre text, keeping its text. */
    public EditText getCenterEditText() {
        if (mCenterEditText == null) {
            mCenterEditText = new EditText(getContext());
            mCenterEditText.setBackground(null);
            mCenterEditText.setSingleLine(true);
            mCenterEditText.setPadding(mCenterTextView.getPaddingLeft(), 0, mCenterTextView.getPaddingRight(), 0);
            mCenterEditText.setText(mCenterTextView.getText());
            int index = indexOfChild(mCenterTextView);
            removeView(mCenterTextView);
            addView(mCenterEditText, index, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return mCenterEditText;
    }

    public SuperTextView setCenterEditString(CharSequence string) {
        getCenterEditText().setText(string);
        return this;
    }

    public String getCenterEditValue() {
        return getCenterEditText().getText().toString();
    }
}
