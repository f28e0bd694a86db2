/*
 * Wraps an inflated text box with a live "length/max" counter and a length limit, maxLen, which is
 * 100 unless setMaxLen changes it. A text watcher cuts longer text back to maxLen, refreshes the
 * counter and passes the tag, the inner EditText and the text to the listener. Losing focus hides
 * the soft keyboard.
 */
package com.raldadex.commonui.widgets.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.raldadex.commonui.R;

/**
 * 带数字监听的输入框
 */
public class EditTextWithCount extends LinearLayout {

    private View mainView;
    private EditText et_content;
    private TextView tv_count;

    /**
     * Passed unchanged as the first argument of each listener call.
     */
    private int tag;

    public EditTextWithCount(Context context) {
        super(context);
        initView(context);
    }

    public EditTextWithCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }


    private View ll_main;


    public interface EditTextWithCountInterface {
        void editTextChange(int tag, View view, String str);
    }


    private EditTextWithCountInterface listener;

    public void setListener(EditTextWithCountInterface listener) {
        this.listener = listener;
    }

    private int maxLen = 100;

    private void initView(Context context) {
        // Inflating with this as parent attaches the layout as a child, so the lookups below
        // search inside it.
        mainView = View.inflate(context, R.layout.common_edit_text_count, this);
        ll_main = findViewById(R.id.ll_main);
        et_content = findViewById(R.id.et_content);
        tv_count = findViewById(R.id.tv_count);
        tv_count.setText(et_content.getText().length() + "/" + maxLen);

        et_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    KeyboardUtils.hideSoftInput(et_content);
                }
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框最多支持输入字数控制
                if (s.length() > maxLen) {
                    // Replacing the text re-enters onTextChanged with exactly maxLen characters,
                    // and that nested call updates the counter and notifies the listener, so this
                    // pass returns without doing either. For maxLen 100, a paste that reaches 120
                    // characters keeps the first 100 and puts the cursor at position 100.
                    et_content.setText(s.toString().substring(0, maxLen));
                    et_content.setSelection(maxLen);
                    return;
                }
                // Reached only when the text fits, so the listener never receives text longer than
                // maxLen.
                tv_count.setText(et_content.getText().length() + "/" + maxLen);
                if (listener != null) {
                    listener.editTextChange(tag, et_content, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.LineEditInput).recycle();
    }


    public EditText getEt_content() {
        return et_content;
    }

    public String getContent() {
        return et_content.getText().toString();
    }

    public void setContent(String content) {
        // Text set here also passes through the watcher, so content over maxLen is cut and the
        // listener is called.
        et_content.setText(content);
    }

    public void setHint(String hint) {
        et_content.setHint(hint);
    }

    /**
     * Only stores the limit: the counter shows it, and existing text is cut to it, at the next
     * text change. Returns this for chaining.
     */
    public EditTextWithCount setMaxLen(int maxLen) {
        this.maxLen = maxLen;
        return this;
    }
}
