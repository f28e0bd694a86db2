/*
 * Shows a bottom-anchored notice for two kinds of business event: type 0 for a pending follow-up
 * and type 1 for an alert. Construction inflates the layout and wires the views. setData must then
 * be called to fill them, to choose which buttons appear and to set the type that clicks report. A
 * click on cancel, confirm, send-message or call goes to the listener with the current type, an
 * action value and the tag given at construction, and then to the base onClick.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.base.R;

/*
*
* 业务通知
*
* */


public class BottomMainTipPopu extends BasePopupWindow implements View.OnClickListener {

    //业务类型
    private int type; //0 待回访 1 预警消息
    /**
     * These view references are filled in initView, so setData works only after construction has
     * finished.
     */
    private TextView tv_title; //预警标题
    private ImageView iv_image; //图片
    private TextView tv_value; //预警值
    private TextView tv_unit; //单位
    private TextView tv_name; //姓名
    private TextView tv_time; //时间
    private TextView tv_send; //发消息

    private View ll_call; //拨打电话

    //点击事件
    protected PopuClickInterface popuClickInterface;


    /**
     * code is stored as the inherited tag and passed back unchanged in every callback.
     */
    public BottomMainTipPopu(Activity context, View parentView, PopuClickInterface listern, int code) {
        super(context);
        mContext = context; //本页面
        this.parentView = parentView;
        this.popuClickInterface = listern;
        this.tag = code;
        init();
    }

    @Override
    protected void init() {
        showBackground = true;
        noBackColor = true;
        //背景出现位置
        gravity = Gravity.BOTTOM;
        //将要初始化的布局填充到view对象中
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            setParams(popuView, parentView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
        } else {
            show();
        }
        noTitle();
        //触摸取消
        canOutsideTouchable(true);
        getContentView().measure(0, 0);
        int measuredHeight = getContentView().getMeasuredHeight();
        // Anchors to the activity's decor view rather than parentView, moved up by the measured
        // content height.
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, -measuredHeight);

    }

    @Override
    protected View initView() {
        //填充布局 view 加入pupuView
        View view = inflater.inflate(R.layout.common_main_tip_popu, null);
        //加入popupwindow
        initView(view);
        //预警标题
        tv_title = view.findViewById(R.id.tv_title);
        //预警图片
        iv_image = view.findViewById(R.id.iv_image);
        //预警数值
        tv_value = view.findViewById(R.id.tv_value);
        //单位
        tv_unit = view.findViewById(R.id.tv_unit);
        //名字
        tv_name = view.findViewById(R.id.tv_name);
        //时间
        tv_time = view.findViewById(R.id.tv_time);
        //发消息
        tv_send = view.findViewById(R.id.tv_send);
        //拨打电话
        ll_call = view.findViewById(R.id.ll_call);
        //点击事件
        tv_send.setOnClickListener(this);
        // tv_sure and tv_cancel are inherited fields that this class never assigns, so they must
        // already hold views when these listeners are attached.
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        ll_call.setOnClickListener(this);
        return view;
    }

    /*
     * 页面填充
     * type 弹窗类型
     * title 标题
     * imageRes 图标
     * level 业务状态 0 正常 大于1 异常
     * value 值
     * unit 单位
     * name 名字
     * time 时间
     * */
    public void setData(String title, int type, int imageRes, int level, String value, String unit, String name, String time) {
        // Type 0 shows confirm and hides the call row. Type 1 hides confirm and shows the call
        // row. Any other type leaves the buttons as they were but is still stored for callbacks.
        switch (type) {
            case 0: //待回访
                ((TextView) tv_cancel).setText("下次再说");
                ((TextView) tv_sure).setText("立即分配");
                tv_sure.setVisibility(View.VISIBLE);
                ll_call.setVisibility(View.GONE);
                break;
            case 0x1: //预警
                //取消 忽略
                ((TextView) tv_cancel).setText("暂时不用，我很好");
                tv_sure.setVisibility(View.GONE);
                ll_call.setVisibility(View.VISIBLE);
                break;
        }
        this.type = type;
        tv_title.setText(title);
        // -1 means no image: the icon is hidden and keeps its previous drawable.
        if (imageRes != -1) {
            iv_image.setImageResource(imageRes);
        }
        iv_image.setVisibility(imageRes != -1 ? View.VISIBLE : View.GONE);
        //颜色
        int color = ContextCompat.getColor(mContext, level >= 1 ? R.color.text_color_red : R.color.text_color_main);
        tv_value.setTextColor(color);
        tv_unit.setTextColor(color);
        tv_value.setText(value);
        tv_unit.setText(unit);
        tv_name.setText(name);
        // Concatenating with "" turns a null time into the text "null".
        tv_time.setText("" + time);
    }

    @Override
    public void onClick(View v) {
        //点击事件判断
        if (v.getId() == R.id.tv_cancel) {
            // The action values are -1 for cancel, 1 for confirm, 2 for send message and 3 for
            // call. type is whatever setData stored last, or 0 if setData was never called.
            // popuClickInterface is called without a null check.
            popuClickInterface.PopuClickListen(v, type, -1, tag);
        } else if (v.getId() == R.id.tv_sure) {
            popuClickInterface.PopuClickListen(v, type, 1, tag);
        } else if (v.getId() == R.id.tv_send) {
            //发消息
            popuClickInterface.PopuClickListen(v, type, 2, tag);
        } else if (v.getId() == R.id.ll_call) {
            popuClickInterface.PopuClickListen(v, type, 3, tag);
        }
        // The base onClick runs after the listener on every click, including ids not matched
        // above.
        super.onClick(v);
    }

    /*
     * 点击事件接口
     * */

    public interface PopuClickInterface {
        void PopuClickListen(View v, int type, int value, int code);
    }

}
