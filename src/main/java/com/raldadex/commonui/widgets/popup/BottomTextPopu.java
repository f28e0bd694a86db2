/*
 * Bottom popup that shows read-only title and content text and has no buttons of its own. With the
 * base defaults it closes on an outside touch or the back key. A null or empty title or content is
 * shown as empty text.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;

public class BottomTextPopu extends BasePopupWindow {

    private String title, content;

    public BottomTextPopu(Activity context, View view, String title, String content, int tag) {
        super(context);
        mContext = context;
        parentView = view;
        this.tag = tag;
        this.title = title;
        this.content = content;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_bottom_text_popu, null);
        initView(view);
        tv_title.setText(StringUtils.isEmpty(title) ? "" : title);
        tv_content.setText(StringUtils.isEmpty(content) ? "" : content);
        View nsv_view = view.findViewById(R.id.nsv_view);
        View ll_content = view.findViewById(R.id.ll_content);
        // match the scroll view's height to the measured content once laid out
        ll_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the sizing runs only once, on the first draw after layout,
                // rather than before every frame.
                ll_content.getViewTreeObserver().removeOnPreDrawListener(this);
                int width = ll_content.getWidth();
                int height = ll_content.getHeight();
                ViewGroup.LayoutParams layoutParams = nsv_view.getLayoutParams();
                // Copies the measured content height onto the scroll container's layout params.
                // The setLayoutParams call on the next line then requests a new layout with that
                // height.
                layoutParams.height = ll_content.getHeight();
                nsv_view.setLayoutParams(layoutParams);
                return true;
            }
        });
        return view;
    }

    public interface PopuClickInterface {
        void PopuClickListen(View view, int selectIndex, int tag);
    }
}
