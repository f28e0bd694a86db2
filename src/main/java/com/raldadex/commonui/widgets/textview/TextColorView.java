/*
 * Text view whose setStringBuilder replaces its text with a fixed note coloured by spans,
 * returning the view itself so the call can be chained after construction.
 */
package com.raldadex.commonui.widgets.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;

class TextColorView extends AppCompatTextView {

    private void init() {

    }

    public TextColorView setStringBuilder() {
        String content = "备注:签收人(张三)";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Span ends are exclusive: characters 0 to 2 turn blue here, and characters 7 and 8 turn
        // red below.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
        return this;
    }

    public TextColorView(Context context) {
        super(context);
        init();
    }
}
