/*
 * A quantity stepper made of a minus button, an editable number field and a plus button, all
 * inflated from one layout. Button clicks and typing both end in the field's text watcher. The
 * watcher clamps the number into minCount..maxCount and keeps content and currentCount in step
 * with the shown text. Attributes set the limits, bar thickness and size once at construction, and
 * the setters return the view for chaining.
 */
package com.raldadex.commonui.widgets.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.R;

/***
 * 加减按钮
 */
public class AddSubView extends LinearLayout implements View.OnClickListener {

    private View mainView;

    private View ll_main;
    private LinearLayout ll_sub;
    private RelativeLayout rl_add;
    private View v_sub, v_add_1, v_add_2;

    private EditText et_content;

    private int index;//当前元素的索引

    private String content;

    /**
     * Number the buttons step from; text edits rewrite it, but clearing the field leaves it at its
     * last value.
     */
    private int currentCount;

    private int minCount = 1;
    private int maxCount = 100;

    /**
     * Share of a button's side that a plus or minus bar spans; setHeight multiplies by it.
     */
    private float barRatio = 0.5f;

    /**
     * Thickness in pixels of each bar, read from asv_line_width with a default of 2.
     */
    private int lineWidth;

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Views must be inflated and bound before initAttrs, since its setters resize and fill
        // those views.
        initView(context);
        initAttrs(context, attrs);

    }

    private void initView(Context context) {
        mainView = inflate(context, R.layout.common_button_add_sub, this);

        ll_main = findViewById(R.id.ll_main);

        ll_sub = findViewById(R.id.ll_sub);
        rl_add = findViewById(R.id.rl_add);

        v_sub = findViewById(R.id.v_sub);
        v_add_1 = findViewById(R.id.v_add_1);
        v_add_2 = findViewById(R.id.v_add_2);

        et_content = findViewById(R.id.et_content);

        ll_sub.setOnClickListener(this);
        rl_add.setOnClickListener(this);

        et_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFous) {
                if (!isFous) {//失去焦点
                    KeyboardUtils.hideSoftInput(et_content);//隐藏软键盘
                } else {
                    // On gaining focus the caret goes to the end of the number so typing appends
                    // to it.
                    et_content.setSelection(et_content.getText().toString().length());
                }
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {

                    // 输入的值限制在最小值和最大值之间
                    int value = ConvertUtils.string2int(s.toString(), minCount);
                    // With limits 1 and 100, text that parses to 250 becomes 100, and 0 becomes 1.
                    if (value < minCount) {
                        value = minCount;
                    } else if (value > maxCount) {
                        value = maxCount;
                    }

                    content = value + "";
                    currentCount = value;

                    // Rewrite only when the text differs: setText fires this watcher again, and on
                    // that pass the text already matches, which ends the recursion.
                    if (!et_content.getText().toString().equals("" + content)) {
                        et_content.setText("" + content);
                        et_content.setSelection(("" + content).length());
                    }

                } else {
                    // An empty field clears content but keeps currentCount, so the buttons still
                    // step from the last number.
                    content = "";
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddSubView);

        content = typedArray.getString(R.styleable.AddSubView_asv_content);

        // These are the raw layout_width and layout_height values, either pixel sizes or the
        // match/wrap constants, with 160 and 40 as defaults; they are applied to the inner
        // ll_main.
        int mode_width = typedArray.getLayoutDimension(R.styleable.AddSubView_android_layout_width, 160);
        int mode_height = typedArray.getLayoutDimension(R.styleable.AddSubView_android_layout_height, 40);

        lineWidth = ConvertUtils.string2int(typedArray.getString(R.styleable.AddSubView_asv_line_width), 2);

        minCount = ConvertUtils.string2int(typedArray.getString(R.styleable.AddSubView_asv_min_count), 1);
        maxCount = ConvertUtils.string2int(typedArray.getString(R.styleable.AddSubView_asv_max_count), maxCount);
        typedArray.recycle();


        // The displayed count after construction starts at minCount.
        content = minCount + "";
        currentCount = minCount;

        setLineWidth(lineWidth);
        setContent(content);
        setWidth(mode_width);
        setHeight(mode_height);

    }

    public String getContent() {
        // Returns the shown text and refreshes the cached content from it; an empty field yields
        // an empty string.
        String content = StringUtils.isEmpty(et_content.getText().toString()) ? "" : et_content.getText().toString();
        this.content = content;
        return content;
    }

    public int getCount() {
        // Parses the cached content with default 0 rather than returning currentCount; the two can
        // differ after the field is cleared.
        return ConvertUtils.string2int(content, 0);
    }

    public AddSubView setContent(String value) {
        // The value is parsed with default 1 and not clamped here; setText below fires the text
        // watcher, which clamps to minCount..maxCount and may rewrite content and currentCount
        // again.
        content = ConvertUtils.string2int(value, 1) + "";
        currentCount = ConvertUtils.string2int(value, 1);
        et_content.setText(content);
        et_content.setSelection(et_content.getText().length());
        return this;
    }

    public AddSubView setWidth(int px) {
        // Only the width of ll_main changes; the buttons keep the square size that setHeight gives
        // them.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) ll_main.getLayoutParams();
        layoutParams.width = px;
        ll_main.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Both buttons become squares of px by px. The bars become px * barRatio long, so 40 gives 20.
     * v_add_2 is the vertical bar of the plus, so its length goes into height.
     */
    public AddSubView setHeight(int px) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) ll_main.getLayoutParams();
        layoutParams.height = px;
        ll_main.setLayoutParams(layoutParams);


        layoutParams = (LayoutParams) ll_sub.getLayoutParams();
        layoutParams.width = px;
        layoutParams.height = px;
        ll_sub.setLayoutParams(layoutParams);


        layoutParams = (LayoutParams) v_sub.getLayoutParams();
        layoutParams.width = Math.round(px * barRatio);
        v_sub.setLayoutParams(layoutParams);


        layoutParams = (LayoutParams) rl_add.getLayoutParams();
        layoutParams.width = px;
        layoutParams.height = px;
        rl_add.setLayoutParams(layoutParams);


        layoutParams = (LayoutParams) v_add_1.getLayoutParams();
        layoutParams.width = Math.round(px * barRatio);
        v_add_1.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) v_add_2.getLayoutParams();
        layoutParams.height = Math.round(px * barRatio);
        v_add_2.setLayoutParams(layoutParams);

        return this;
    }


    /**
     * Sets bar thickness: the horizontal bars v_sub and v_add_1 take it as height and the vertical
     * bar v_add_2 as width, across the lengths that setHeight assigns.
     */
    public AddSubView setLineWidth(int px) {
        lineWidth = px;
        LayoutParams layoutParams = (LayoutParams) v_sub.getLayoutParams();
        layoutParams.height = px;
        v_sub.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) v_add_1.getLayoutParams();
        layoutParams.height = px;
        v_add_1.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) v_add_2.getLayoutParams();
        layoutParams.width = px;
        v_add_2.setLayoutParams(layoutParams);

        return this;
    }


    /**
     * Stores the lower limit only; the shown value is checked against it when the text next
     * changes.
     */
    public AddSubView setMinCount(int mMinCount) {
        minCount = mMinCount;
        return this;
    }

    /**
     * As with setMinCount, the shown value is checked against the new limit only on the next text
     * change.
     */
    public AddSubView setMaxCount(int mMaxCount) {
        maxCount = mMaxCount;
        return this;
    }

    public AddSubView setCurrentCount(int mCurrentCount) {
        currentCount = mCurrentCount;
        content = mCurrentCount + "";

        // Passing through setContent lets the text watcher clamp the value, so 500 with a maximum
        // of 100 shows and stores 100.
        setContent(content);

        return this;
    }

    public int getIndex() {
        return index;
    }

    public AddSubView setIndex(int index) {
        this.index = index;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Minus never goes below minCount: with minCount 1 and currentCount 1 it stays 1, and a
        // count below the limit is raised to it.
        if (id == R.id.ll_sub) {
            if (currentCount > minCount) {
                currentCount--;
            } else {
                currentCount = minCount;
            }


            // Writing the text routes the new count through setContent and the watcher, keeping
            // content in sync.
            setContent(currentCount + "");
        } else if (id == R.id.rl_add) {

            // Plus mirrors minus: at or above maxCount the count is set to maxCount.
            if (currentCount < maxCount) {
                currentCount++;
            } else {
                currentCount = maxCount;
            }

            setContent(currentCount + "");
        }

    }


    /**
     * 最大最小的过滤器
     */
    public class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Throws NumberFormatException if either string is not an integer.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        /**
         * Accepts an edit by returning null and rejects it by returning an empty string. The
         * candidate is the old text followed by the new characters, so with limits 1 and 100, dest
         * 10 plus source 5 gives 105 and is rejected; non-numeric input makes parseInt throw and
         * is rejected too.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (Exception nfe) {
            }
            return "";
        }

        private boolean isInRange(int min, int max, int input) {
            // Bounds may be given in either order: (100, 1) accepts the same range as (1, 100).
            return max > min ? input >= min && input <= max : input >= max && input <= min;
        }
    }

    public EditText getEt_content() {
        return et_content;
    }

    public void setEt_content(EditText et_content) {
        this.et_content = et_content;
    }
}
