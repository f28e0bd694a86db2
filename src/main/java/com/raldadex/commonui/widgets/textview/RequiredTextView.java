/*
 * Row view that inflates a fixed layout and shows a string taken from the rtv_content XML
 * attribute, which setContent can later replace. The only constructor takes an AttributeSet, so
 * instances come from layout inflation or callers that supply attributes.
 */
package com.raldadex.commonui.widgets.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldadex.commonui.R;

public class RequiredTextView extends LinearLayout {
    private View mainView;
    private TextView tv_content;
    private String content;

    private void initView(Context context) {
        mainView = View.inflate(context, R.layout.common_required_text_view, this);
        tv_content = findViewById(R.id.tv_content);
    }

    private void initAttrs(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // getString yields null when the attribute is absent; TextView treats a null text as
        // empty.
        content = ta.getString(R.styleable.RequiredTextView_rtv_content);
        // The TypedArray is recycled once the single value is read and must not be used after
        // this.
        ta.recycle();
        setContent(content);
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public void setContent(String content){
        this.content = content;
        tv_content.setText(content);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must come first because initAttrs calls setContent, which writes to tv_content.
        initView(context);
        initAttrs(context, attrs);
    }
}
