/*
 * Shows a popup that explains the points rules; its deduction text and usage text are filled by
 * chainable setters after construction. It does not override init, so the inherited init handles
 * inflation and placement, and this class supplies only initView and the setters.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.base.R;

/**
 * 积分规则说明
 */
public class IntegralInfoPopu extends BasePopupWindow {

    private TextView tv_use_score;
    private TextView tv_integral_deduction;

    public IntegralInfoPopu(Activity context, View parentView, int code) {
        super(context);

        mContext = context;
        this.parentView = parentView;
        this.tag = code;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.dlg_integral_info_popu, null);
        initView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_integral_deduction = view.findViewById(R.id.tv_integral_deduction);
        tv_use_score = view.findViewById(R.id.tv_use_score);
        return view;
    }

    /**
     * Works only after initView has assigned tv_integral_deduction, and returns this for chaining.
     */
    public IntegralInfoPopu setDeduction(String deduction){
        tv_integral_deduction.setText(deduction);
        return this;
    }

    /**
     * Takes a SpannableStringBuilder, so styled spans in the usage text are kept, and returns this
     * for chaining.
     */
    public IntegralInfoPopu setUseScore(SpannableStringBuilder text){
        tv_use_score.setText(text);
        return this;
    }

    //点击接口
    public interface PopuClickInterface {
        void PopuClickListen(View v, int code, int value);
    }
}
