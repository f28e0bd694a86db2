/*
 * Base for bottom popups that dim the host Activity while they are open. A subclass sets
 * parentView and its own fields, then calls init(). init() inflates the layout through the
 * subclass's initView(), binds the shared title, content, cancel and sure views through
 * initView(View), and shows the window at once through setParams. Showing passes 0.5 to
 * BackgroundUtil.backgroundAlpha, and hide() and the dismiss listener pass 1. The base onClick
 * only hides, so subclasses report to their listener first and call super.onClick last.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.utils.BackgroundUtil;

public abstract class BasePopupWindow extends PopupWindow {
    protected Activity mContext;
    protected LayoutInflater inflater;
    protected PopupWindowListen listen;
    protected View popuView;
    protected View parentView;

    protected View tv_cancel, tv_sure;
    protected TextView tv_title, tv_content;
    protected int tag;
    protected int selectedTextSize = 22;
    protected int normalTextSize = 16;
    protected int pickerWidth = 50;
    protected int gravity = Gravity.BOTTOM;

    protected boolean showBackground = true; // 是否显示透明背景
    /**
     * Read by setParams and canOutsideTouchable, and feeds both setFocusable and
     * setOutsideTouchable.
     */
    protected boolean canOutSideClose = true; // 是否点击外部可关闭
    protected boolean hasAnim = true; // 是否有进场动画
    protected boolean noBackColor = false; // 背景色
    protected View main;

    public BasePopupWindow(Activity context) {
        super(context);
        mContext = context;
    }

    protected abstract View initView();

    /**
     * Must run after parentView and the subclass fields are set, because initView() reads them and
     * setParams shows the window at parentView straight away. On the first call popuView is null,
     * so the view is built and shown. A later call reuses the existing view and only shows it
     * again.
     */
    protected void init() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // hasAnim is read here, before the first display, so a change made after construction does
        // not affect this window style.
        if (hasAnim) {
            setAnimationStyle(R.style.popwin_anim_style);
        }
        if (popuView == null) {
            popuView = initView();
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);
        } else {
            show();
        }
    }

    /**
     * Looks up the four shared views by id. Any id missing from the subclass layout leaves its
     * field null. noTitle, noCancel and setContent check for null, but setTitle and setTitleShow
     * need tv_title to exist.
     */
    protected void initView(View view) {
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundUtil.backgroundAlpha(1f, mContext, showBackground);
            }
        });
    }

    /**
     * Shows the already built popuView at parentView again, so init() must have run first.
     */
    public void show() {
        BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
        setParams(popuView, parentView);
    }

    public void hide() {
        BackgroundUtil.backgroundAlpha(1f, mContext, showBackground);
        // Alpha is already back to 1 before dismiss() runs, and the dismiss listener sets it to 1
        // again, so it ends at 1 either way.
        dismiss();
    }

    public void setParams(View popuView, View parentView) {
        // Closes an open soft keyboard before the popup appears.
        if (KeyboardUtils.isSoftInputVisible((Activity) popuView.getContext())) {
            KeyboardUtils.hideSoftInput((Activity) popuView.getContext());
        }
        if (hasAnim) {
            popuView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        }

        // Full width and content height. With the default Gravity.BOTTOM and offsets 0,0, the
        // window sits along the bottom of the window that holds parentView.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        if (!noBackColor) {
            setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        } else {
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // When true, a touch outside the window or the back key dismisses it. When false, it stays
        // open until hide() or a button closes it.
        setFocusable(canOutSideClose);
        setOutsideTouchable(canOutSideClose);
        setContentView(popuView);
        showAtLocation(parentView, gravity, 0, 0);
        // Replaces any earlier dismiss listener, including the one set in initView(View), so that
        // every dismissal still passes 1 back to backgroundAlpha.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundUtil.backgroundAlpha(1f, mContext, showBackground);
            }
        });
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public BasePopupWindow noTitle() {
        if (tv_title != null) {
            tv_title.setVisibility(View.GONE);
        }
        return this;
    }

    public BasePopupWindow noCancel() {
        if (tv_cancel != null) {
            tv_cancel.setVisibility(View.GONE);
        }
        return this;
    }

    public void setTitle(String title) {
        // The "" + title concatenation turns a null title into the text "null".
        tv_title.setText("" + title);
    }

    public void setTitleShow(boolean show) {
        tv_title.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void onClick(View view) {
        hide();
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * The constructor has already shown the window through init(), so a new gravity applies only
     * to later show() calls.
     */
    public BasePopupWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }


    public boolean isShowBackground() {
        return showBackground;
    }

    public BasePopupWindow setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        return this;
    }

    /**
     * Unlike the other setters, this changes the window that is already showing, because update()
     * applies the new focus and touch flags.
     */
    public void canOutsideTouchable(boolean canOutSideClose) {
        this.canOutSideClose = canOutSideClose;
        setFocusable(canOutSideClose);
        setOutsideTouchable(canOutSideClose);
        update();
    }

    public BasePopupWindow setContent(String content) {
        if (tv_content != null) {
            // Null or empty content is shown as empty text.
            tv_content.setText(StringUtils.isEmpty(content) ? "" : content);
        }
        return this;
    }
}
