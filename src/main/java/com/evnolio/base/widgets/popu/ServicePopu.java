/*
 * Shows a centered customer-service popup with a WeChat ID and a phone number. Tapping the WeChat
 * row copies the ID. Tapping the phone row hides this popup and offers a bottom menu to copy or
 * dial the number. The close icon hides the popup. The constructor stores its arguments and runs
 * the overridden init(), which builds the view only once, dims the window behind it and places the
 * popup relative to parentView. The phone menu is kept in popu so it can be shown again.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.raldadex.commonui.widgets.popup.BottomSelectPopu;
import com.evnolio.base.R;

import java.util.Arrays;

/**
 * 客服
 */
public class ServicePopu extends BasePopupWindow {
    protected LayoutInflater inflater;
    protected Activity mContext;
    protected PopuClickInterface popuClickInterface;

    /**
     * Created on the first tap of the phone row and reused on later taps.
     */
    private BottomSelectPopu popu;

    private static final String WX_NUMBER = "ExampleService";
    private static final String PHONE_NUMBER = "4000000000";

    public ServicePopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        init();
    }

    @Override
    protected void init() {
        // These flags are set before the view is built, so setParams and the background dimming
        // see them.
        showBackground = true;
        noBackColor = true;
        gravity = Gravity.CENTER;
        // The inflater has to exist before initView() runs, because initView() inflates the layout
        // with it.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // popuView is null only on the first init. On later calls the existing view is shown again
        // instead of being inflated a second time.
        if (popuView == null) {
            //对整个页面填充
            popuView = initView();
            initView(popuView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);
        } else {
            this.show();
        }
        noTitle();
        canOutsideTouchable(true);

        // measure(0, 0) passes UNSPECIFIED specs, so the height is the content's natural height.
        // Passing its negative as the y offset with Gravity.BOTTOM lifts the popup by its own
        // height.
        getContentView().measure(0, 0);
        int measuredHeight = getContentView().getMeasuredHeight();
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, -measuredHeight);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_service_popu, null);
        initView(view);

        TextView tv_wx = view.findViewById(R.id.tv_wx);
        tv_wx.setText(WX_NUMBER);
        TextView tv_call = view.findViewById(R.id.tv_call);
        tv_call.setText(PHONE_NUMBER);

        view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the ID on the clipboard under the label "text" and confirms with a toast.
                ClipBoardUtil.push("text", WX_NUMBER);
                ToastUtils.showShort("微信号复制成功");
            }
        });

        view.findViewById(R.id.ll_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap the menu is built with index 0 to copy and index 1 to dial, and
                // titled with the number. Later taps just call show() on the same menu.
                if (popu == null) {
                    String[] arr = new String[]{"复制电话", "拨打电话"};
                    popu = new BottomSelectPopu(mContext, parentView, new BottomSelectPopu.PopuClickInterface() {
                        @Override
                        public void PopuClickListen(View view, int selectIndex, int tag) {
                            if (selectIndex == 0) {
                                ClipBoardUtil.push("text", PHONE_NUMBER);
                                ToastUtils.showShort("电话复制成功");
                            } else if (selectIndex == 1) {
                                CallUtil.call(mContext, PHONE_NUMBER);
                            }
                            // Inside this anonymous listener, hide() resolves to the enclosing
                            // ServicePopu, not to the bottom menu.
                            hide();
                        }
                    }, Arrays.asList(arr), 1);

                    popu.setTitle(PHONE_NUMBER);
                } else {
                    popu.show();
                }
                // Runs on every tap of the phone row, whether the menu was just built or shown
                // again.
                hide();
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
        void PopuClickListen(View view);
    }
}
