/*
 * Draws a horizontal row of equal-width segments, each a thin bar with a label below it, where at
 * most one segment is colored to mark a selection. Labels and colors come from parallel arrays
 * with built-in defaults, and the gray fallback color fills every other bar. The setters only
 * store values; the row is rebuilt from them solely when initView runs, which the constructor does
 * once with the defaults.
 */
package com.raldadex.commonui.widgets.itemview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.raldadex.commonui.R;

public class StepLineView extends LinearLayout {

    private String[] names = {"从不吸烟","偶尔吸烟","经常吸烟","已戒烟"};
    private String[] colors = {"#00C6AE",
            "#F7CD93",
            "#F4905E",
            "#970000"};
    /**
     * -1 matches no index, so by default every bar is drawn in the gray backcolor.
     */
    private int selectIndex = -1;
    private String backcolor = "#E3E3E3";

    public StepLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        setOrientation(HORIZONTAL);
        // Clearing first lets initView be called again after the setters without duplicating
        // segments.
        removeAllViews();
        // Each label needs a color at the same index, so fewer colors than names leaves the row
        // empty instead of indexing past the array.
        if (names.length <= 0 || colors.length <= 0 || colors.length < names.length) {
            return;
        }
        for (int i = 0; i < names.length; i++) {
            RelativeLayout rl = new RelativeLayout(getContext());
            // Weight 1 on every segment shares the width evenly, for example four segments each
            // take a quarter.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, 1);
            layoutParams.setMargins(5, 0, 0, 0);
            rl.setLayoutParams(layoutParams);

            View line = new View(getContext());
            RelativeLayout.LayoutParams viewparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    ConvertUtils.dp2px(5));
            viewparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            line.setLayoutParams(viewparams);
            // Only the selected index gets its own color; with selectIndex 2 the third bar is
            // colored and the rest stay gray, including earlier steps.
            line.setBackgroundColor(Color.parseColor(i == selectIndex ? colors[i] : backcolor));

            TextView tv = new TextView(getContext());
            RelativeLayout.LayoutParams tvparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            tvparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tv.setLayoutParams(tvparams);
            tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            tv.setText(names[i]);
            tv.setTextSize(12);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_ignore));

            rl.addView(line);
            rl.addView(tv);

            addView(rl);
        }
    }

    /**
     * Returns this so calls can be chained, ending with initView to apply the new values.
     */
    public StepLineView setNames(String[] names) {
        this.names = names;
        return this;
    }

    public StepLineView setColors(String[] colors) {
        this.colors = colors;
        return this;
    }

    public StepLineView setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        return this;
    }

    public StepLineView setBackcolor(String backcolor) {
        this.backcolor = backcolor;
        return this;
    }
}
