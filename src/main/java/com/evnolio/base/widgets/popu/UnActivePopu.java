/*
 * Shows a centered popup with an agreement checkbox, a read row and an image action. Taps are
 * reported through PopuClickInterface with index 1 for the read row and index 0 for the image. The
 * image only reports while isSelect is true; otherwise a toast asks the user to read and agree to
 * the service agreement. The overridden init() builds the view once, dims the background and
 * places the popup relative to parentView, and show() repeats that placement.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.base.R;

//未激活点击
public class UnActivePopu extends BasePopupWindow {

    protected LayoutInflater inflater;
    protected Activity mContext;
    protected PopuClickInterface popuClickInterface;

    /**
     * mContext and parentView must be set before init(), because init() uses them to get the
     * inflater and to place the popup.
     */
    public UnActivePopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        init();
    }


    @Override
    protected void init() {
        showBackground = true;
        gravity = Gravity.CENTER;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated only when popuView is null. A repeated init() only shows the
        // existing popup.
        if (popuView == null) {
            //对整个页面填充
            popuView = initView();
            initView(popuView);
            setParams(popuView, parentView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
        } else {
            this.show();
        }

        noTitle();
        canOutsideTouchable(true);
        getContentView().measure(0, 0);
        int measuredHeight = getContentView().getMeasuredHeight();
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, -measuredHeight);
    }

    /**
     * Measures again on each show, so the offset follows the content's current height rather than
     * the height at build time.
     */
    @Override
    public void show() {
        super.show();
        getContentView().measure(0, 0);
        int measuredHeight = getContentView().getMeasuredHeight();
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, -measuredHeight);
    }

    /**
     * Starts checked, so the image action works without touching the checkbox. Because the view is
     * built once, the state carries over between shows.
     */
    private boolean isSelect = true;

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_unactive_popu, null);
        initView(view);

        ImageView iv_select = view.findViewById(R.id.iv_select);

        view.findViewById(R.id.ll_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports index 1 and leaves the popup open.
                if (popuClickInterface != null) {
                    popuClickInterface.PopuClickListen(v, 1);

                }
            }
        });

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = !isSelect;
                // The icon follows the new state: common_form_radio when checked,
                // common_form_normal when not.
                iv_select.setImageResource(isSelect ? R.mipmap.common_form_radio : R.mipmap.common_form_normal);
            }
        });

        view.findViewById(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checked but no listener is set, nothing happens and the popup stays open.
                if (isSelect) {
                    if (isSelect && popuClickInterface != null) {
                        popuClickInterface.PopuClickListen(v, 0);
                        // Hides the popup only after the listener has been told about index 0.
                        hide();
                    }
                } else {
                    ToastImgUtil.showShort("请认真阅读并同意服务协议~");
                }

            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        return view;
    }

    public interface PopuClickInterface {
        void PopuClickListen(View view, int index);
    }
}
