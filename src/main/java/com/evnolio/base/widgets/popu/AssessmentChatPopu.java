/*
 * Shows a centered popup that sums up an assessment in a chat: the doctor's name, office and
 * avatar, and the assessment's plan name, state, code and creation time, with a cancel button and
 * a start button. The constructor stores the parent view, both data objects and the listener
 * before it calls init, because init fills the layout through initView and that reads those fields
 * at once. init builds the view only when none exists yet and otherwise reshows it, then places
 * the window. The start button reports value 1 to the listener before it dismisses.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.evnolio.base.R;
import com.evnolio.base.bean.assessment.AssessmentDetail;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.utils.AssessmentUtil;

/*
* 项目聊天列表评估弹窗
* */

public class AssessmentChatPopu extends BasePopupWindow {
    protected LayoutInflater inflater;
    protected Activity mContext;
    private boolean isSelect = true;
    //初始化数据
    private AssessmentDetail.DataBean assessmentDetail; //评估详情
    private NurseInfo.DataBean doctorInfo; //医生信息

    //监听事件
    private PopuClickInterface listern;


    /**
     * Each argument must be assigned before init runs. Either data object may be null, and its
     * part of the layout is then left as inflated.
     */
    public AssessmentChatPopu(Activity context, View parentView, AssessmentDetail.DataBean assessmentDetail, NurseInfo.DataBean doctorInfo, PopuClickInterface listern) {
        super(context);
        mContext = context; //本页面
        this.parentView = parentView;
        this.assessmentDetail = assessmentDetail;
        this.doctorInfo = doctorInfo;
        this.listern = listern;
        init();
    }

    @Override
    protected void init() {
        // These flags are set before the view is built, so the 0.5 dimming and the window setup
        // below see them.
        showBackground = true;
        noBackColor = true;
        //背景出现位置
        gravity = Gravity.CENTER;
        //将要初始化的布局填充到view对象中
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated and bound only on the first init; a later init with a view
        // already present goes through show instead.
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            setParams(popuView, parentView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
        } else {
            show();
        }
        noTitle();
        canOutsideTouchable(true);
        // Measuring with unspecified specs (0, 0) gives the content's natural height, so content
        // 400px tall yields a y offset of -400 for the bottom-anchored showAtLocation.
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        int viewHeightSpace = -height;
        showAtLocation(parentView, Gravity.BOTTOM, 0, viewHeightSpace);
    }

    @Override
    public void show() {
        super.show();
        //测量布局窗口
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        int viewHeightSpace = -height;
        showAtLocation(parentView, Gravity.BOTTOM, 0, viewHeightSpace);
    }

    @Override
    protected View initView() {
        //填充布局 view 加入pupuView
        View view = inflater.inflate(R.layout.common_assessment_chat_popu, null);
        //加入popupwindow
        initView(view);
        //图片
        ImageView iv_image = view.findViewById(R.id.iv_image);
        //名字
        TextView tv_name = view.findViewById(R.id.tv_name);
        //医院
        TextView tv_org = view.findViewById(R.id.tv_org);
        //评估名称
        TextView tv_assessment_name = view.findViewById(R.id.tv_assessment_name);
        //评估状态
        View ll_content = view.findViewById(R.id.ll_content);
        //评估状态名称
        TextView tv_state = view.findViewById(R.id.tv_state);
        //评估编码
        TextView tv_number = view.findViewById(R.id.tv_number);
        //评估时间
        TextView tv_time = view.findViewById(R.id.tv_time);

        //医生信息
        if (doctorInfo != null) {
            // An empty photo string falls back to the bundled doctor avatar; any other value is
            // loaded as a rounded image.
            tv_name.setText(doctorInfo.getName()); //名称
            tv_org.setText(doctorInfo.getOfficeName()); //科室
            //头像
            if (StringUtils.isEmpty(doctorInfo.getPhoto())) {
                iv_image.setImageResource(R.mipmap.ic_doctor_photo);
            } else {
                GlideHelper.setRoundImage(doctorInfo.getPhoto(), iv_image);
            }
        }
        //评估详情
        if (assessmentDetail != null && assessmentDetail.getHead() != null) {
            tv_assessment_name.setText(assessmentDetail.getHead().getPlanName()); //评估名称
            //状态
            int back=R.mipmap.back_assessment_write;
            switch (assessmentDetail.getHead().getState()) {
                case 1:
                    back=R.mipmap.back_assessment_doing;
                    break;
                case 2:
                    back=R.mipmap.back_assessment_done;
                    break;
                default:
                    break;
            }
            ll_content.setBackgroundResource(back);
            //评估状态
            tv_state.setText(assessmentDetail.getHead().getTaskState());
            // The label text comes from getTaskState, while its color comes from the numeric state
            // through AssessmentUtil.
            tv_state.setTextColor(AssessmentUtil.getStateColor(assessmentDetail.getHead().getState()));
            //评估编号
            tv_number.setText("编号: " + assessmentDetail.getHead().getTaskCode());
            //评估时间
            tv_time.setText("创建: " + assessmentDetail.getHead().getCreateTime());
        }

        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener is not told.
                dismiss();
            }
        });
        //发起评估
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. When one is set it gets the clicked view and the fixed
                // value 1, and the popup closes either way.
                if (listern != null) {
                    listern.PopuClickListen(v, 1);
                }
                dismiss();
            }
        });

        return view;
    }


    /*
     * 点击事件接口
     * */
    public interface PopuClickInterface {
        /**
         * Called only by the start button, always with value 1.
         */
        void PopuClickListen(View v, int value);
    }

}
