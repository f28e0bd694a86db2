/*
 * A single-line text input row with an optional icon on each side, inflated from a layout resource
 * and configured from XML attributes or the public setters. Each setter both caches its value in a
 * field and pushes it to the inner views, so XML setup and code setup take the same path. Taps on
 * the right icon are forwarded to a registered callback, and the soft keyboard is hidden whenever
 * the text field loses focus.
 */
package com.raldadex.commonui.widgets.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.R;

public class LineEditInput extends LinearLayout implements View.OnClickListener {

    /**
     * Callback for the right icon; the argument is the whole input row, not the icon view that was
     * tapped.
     */
    public interface LineEditInputInterface {
        public void rightClickListener(View view);
    }

    private LineEditInputInterface listener;

    public void setListener(LineEditInputInterface listener) {
        this.listener = listener;
    }

    private View mainView;

    private View ll_main;
    private ImageView iv_left_pic;
    private EditText et_content;
    private ImageView iv_right_pic;


    private String content;
    private String hint;
    private int leftPicResId;
    private int rightPicResId;
    private int editType;


    public LineEditInput(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only this constructor reads XML attributes; the one-argument constructor leaves the content,
     * hint, icons and input type at the views' defaults.
     */
    public LineEditInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }


    private void initView(Context context) {
        // Passing this as the root attaches the layout's children to this widget, which is why the
        // findViewById lookups below succeed.
        mainView = inflate(context, R.layout.common_item_edit_input, this);

        ll_main = findViewById(R.id.ll_main);
        iv_left_pic = (ImageView) findViewById(R.id.iv_left_pic);
        et_content = (EditText) findViewById(R.id.et_content);
        iv_right_pic = (ImageView) findViewById(R.id.iv_right_pic);

        // Closes the soft keyboard as soon as focus moves elsewhere, so it does not stay open over
        // other controls.
        et_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideSoftInput(et_content);
                }
            }
        });
        iv_right_pic.setOnClickListener(this);
    }

    /**
     * The view lookups from initView must already exist, because the setters at the end write
     * straight into those views.
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineEditInput);

        content = a.getString(R.styleable.LineEditInput_lei_content);
        hint = a.getString(R.styleable.LineEditInput_lei_hint);
        leftPicResId = a.getResourceId(R.styleable.LineEditInput_lei_left_pic_resid,0);
        rightPicResId = a.getResourceId(R.styleable.LineEditInput_lei_right_pic_resid,0);
        // The input type arrives as a string attribute and is converted to an int, with 1 passed
        // as the fallback value.
        editType = ConvertUtils.string2int(a.getString(R.styleable.LineEditInput_lei_input_type),1);
        // The TypedArray is recycled before the setters run, since every value has already been
        // copied into fields.
        a.recycle();

        setContent(content);
        setHint(hint);
        setLeftPicResId(leftPicResId);
        setRightPicResId(rightPicResId);
        setEditType(editType);

    }

    public EditText getEt_content() {
        return et_content;
    }

    /**
     * Reads the live text of the field, so edits typed by the user show up here even though the
     * cached content field is not updated.
     */
    public String getContent() {
        return et_content.getText().toString();
    }

    public void setContent(String content) {
        this.content = content;
        et_content.setText(content);
    }

    public void setHint(String hint) {
        this.hint = hint;
        et_content.setHint(hint);
    }

    public void setEditType(int editType) {
        this.editType = editType;
        et_content.setInputType(editType);
    }

    public void setLeftPicResId(int leftPicResId) {
        this.leftPicResId = leftPicResId;
        iv_left_pic.setImageResource(leftPicResId);
    }

    public void setRightPicResId(int rightPicResId) {
        this.rightPicResId = rightPicResId;
        iv_right_pic.setImageResource(rightPicResId);
    }

    public ImageView getIv_right_pic() {
        return iv_right_pic;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_right_pic) {
            if (listener != null) {
                listener.rightClickListener(this);
            }
        }
    }
}
