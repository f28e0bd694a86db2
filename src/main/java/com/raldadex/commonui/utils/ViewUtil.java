/*
 * View helpers: a collapsible text block with expand and collapse toggles, greying out images,
 * switching an EditText between editable and read-only, placeholder styling for TextViews, and
 * limiting typed decimals to one digit. The collapsible block estimates how many characters fit in
 * two lines from the average measured character width, and cuts the text there.
 */
package com.raldadex.commonui.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;

/**
 * 视图相关工具类
 */
public class ViewUtil {
    /**
     * 获取一行能显示的最大字符数
     */
    public static float getLineMaxNumber(String content, float textsize, float wWidth) {
        // Example: content measuring 200 px over 10 chars averages 20 px per char, so a 300 px
        // width gives 15.0.
        if (content == null || "".equals(content)) {
            return 0.0f;
        }
        Paint paint = new Paint();
        paint.setTextSize(textsize);
        float fontLength = paint.measureText(content);
        //　获取一个字符的宽度 px
        float oneNumWidth = fontLength / (content.length());
        // 一行能显示的字符数
        return wWidth / oneNumWidth;
    }

    public static void setViewExpImp(String content, int textsize, TextView view, TextView exp, TextView imp) {
        // Runs after layout, when the view's width and line count are known. The line count comes
        // from the text already in the view, so content should be set on the view before this is
        // called.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 这里回调了多次，如果不移除监听事件，逻辑执行会错乱
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 两行所能显示的最大字符数
                int maxlines = Math.round(getLineMaxNumber(content, ConvertUtils.dp2px(textsize), view.getWidth())) * 2;

                // Two lines or fewer need no toggles, so both are hidden and the full text is
                // shown. Otherwise the expand toggle is shown, and if the content is longer than
                // the estimate, it is cut and "..." is added.
                if (view.getLineCount() <= 2) {
                    exp.setVisibility(View.GONE);
                    imp.setVisibility(View.GONE);
                    view.setText(content);
                } else {
                    exp.setVisibility(View.VISIBLE);
                    imp.setVisibility(View.GONE);
                    // 根据maxlines的值来处理加载内容，去除多余的内容
                    if (content.length() > maxlines) {
                        view.setText(content.substring(0, maxlines) + "...");
                    }
                }
                // Expanding shows the full text and swaps in the collapse toggle; collapsing
                // reapplies the same cut and swaps back.
                exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.setText(content);
                        exp.setVisibility(View.GONE);
                        imp.setVisibility(View.VISIBLE);
                    }
                });
                imp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 根据maxlines的值来处理加载内容，去除多余的内容
                        if (content.length() > maxlines) {
                            view.setText(content.substring(0, maxlines) + "...");
                        }else{
                            view.setText(content);
                        }
                        exp.setVisibility(View.VISIBLE);
                        imp.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public static void setImageToGray(ImageView view, boolean isGray) {
        // Saturation 0 turns the image grey; passing null removes the filter and restores the
        // colors.
        if (isGray) {
            //创建一个颜色矩阵对象
            ColorMatrix cm = new ColorMatrix();
            //设置饱和度为0，实现灰度效果
            cm.setSaturation(0);
            //创建颜色矩阵过滤器,并应用于imgView
            view.setColorFilter(new ColorMatrixColorFilter(cm));
        } else {
            view.setColorFilter(null);
        }
    }

    public static void setEditTextFouce(EditText editText, boolean haveFouce) {

        // Enabling makes the field focusable, takes focus and puts the caret after the last char.
        // Disabling also hides the soft keyboard.
        if (haveFouce) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // 获取焦点
            editText.requestFocus();
            // 修改文字位于最后
            Editable ableText = editText.getText();
            Selection.setSelection(ableText, ableText.length());
        } else {
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            KeyboardUtils.hideSoftInput(editText);
        }
    }

    /**
     * 修改TextView 为选择时字体颜色
     *
     * @param textView
     * @param text     为空时字体颜色为灰色
     */
    public static void setHintToTextView(TextView textView, String text) {
        // An empty view gets grey text, with the given text or "请选择" as a placeholder. A non-empty
        // view only gets the main color, and text is ignored. So calling again after a placeholder
        // was set turns the placeholder main-colored.
        if (StringUtils.isEmpty(textView.getText().toString())) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.btn_color_gray));
            textView.setText(StringUtils.isEmpty(text) ? "请选择" : text);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_color_main));
        }
    }

    public static void setTextToTextView(TextView textView, String text) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_color_main));
        // Null or empty text becomes "", and the color is always reset to the main color.
        textView.setText(StringUtils.isEmpty(text) ? "" : text);
    }

    public static void getEVText(CharSequence source, EditText editText) {
        // Keeps at most one digit after the first ".". For "12.345" the point is at index 2, and
        // length 6 minus 2 is 4, which is above 2, so the text becomes "12.3" with the caret at
        // the end. "12.3" passes unchanged.
        if (source.toString().indexOf(".") > -1) {
            if (source.toString().length() - source.toString().indexOf(".") > 2) {
                editText.setText(source.subSequence(0, source.toString().indexOf(".") + 2));
                editText.setSelection(editText.getText().length());
            }
        }
    }

}
