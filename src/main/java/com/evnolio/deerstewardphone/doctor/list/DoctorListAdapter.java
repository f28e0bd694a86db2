/*
 * Fills each doctor list row from a NurseInfo.DataBean: a photo or a sex-based default image, the
 * name, job, intro text chosen by doctor type, office name, service tag and unread-message dot.
 * Rows whose doctor type is exactly "3" hide call and video. Taps on the row, photo, video, call,
 * chat and navigation views are registered here and handled by whoever sets the item-child
 * listener.
 */
package com.evnolio.deerstewardphone.doctor.list;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.helper.GlideHelper;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.deerstewardphone.R;

public class DoctorListAdapter extends BaseQuickAdapter<NurseInfo.DataBean, BaseViewHolder> {

    public DoctorListAdapter() {
        // Passing null starts the adapter with no rows. Every row inflates item_doctor_list.
        super(R.layout.item_doctor_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NurseInfo.DataBean item) {
        // A non-empty photo URL takes priority. Without one, sex "1" picks the male image and any
        // other value, null included, picks the female one.
        if (!StringUtils.isEmpty(item.getPhoto())) {
            GlideHelper.setDefaultImage(item.getPhoto(), (ImageView) helper.getView(R.id.riv_photo));
        } else if ("1".equals(item.getSex())) {  //1男
            ((RadiusImageView) helper.getView(R.id.riv_photo)).setImageResource(R.mipmap.ic_doctor_man);
        } else {  //2女
            ((RadiusImageView) helper.getView(R.id.riv_photo)).setImageResource(R.mipmap.ic_doctor_women);
        }
        helper.getView(R.id.riv_photo).setTransitionName("photo");
        helper.getView(R.id.tv_name).setTransitionName("name");

        // Types "2" and "3" add a team suffix to the name. "1,2" gets no suffix because only exact
        // matches count.
        helper.setText(R.id.tv_name, item.getName() + ("2".equals(item.getDocTypeNum()) || "3".equals(item.getDocTypeNum()) ? "团队" : ""));
        helper.setText(R.id.tv_job, item.getDoctorType());
        helper.setText(R.id.stv_info, getDoctorInfo(item.getDocTypeNum()));

        // Only the exact value "3" hides the call and video actions and their dividers. A type
        // like "1,3" keeps them.
        if (item.getDocTypeNum().equals("3")) {
            helper.getView(R.id.tv_call).setVisibility(View.GONE);
            helper.getView(R.id.tv_video).setVisibility(View.GONE);
            helper.getView(R.id.v_1).setVisibility(View.GONE);
            helper.getView(R.id.v_2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_call).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_2).setVisibility(View.VISIBLE);
        }

        //判空串
        helper.getView(R.id.iv_service_lab).setVisibility(View.VISIBLE);
        // The service tag and the right-hand image appear only when the item has a service list
        // code. The tag is made visible just before this check so that a recycled row which hid it
        // shows it again.
        if(!StringUtils.isEmpty(item.getServiceListCode())){
            helper.setImageResource(R.id.iv_service_lab,R.mipmap.ic_doctor_list_tag);
            helper.setVisible(R.id.iv_right_pic,true);
        }else{
            helper.setVisible(R.id.iv_right_pic,false);
            helper.getView(R.id.iv_service_lab).setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_call).setVisibility(item.getDocTypeNum().equals("3") ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_video).setVisibility(item.getDocTypeNum().equals("3") ? View.GONE : View.VISIBLE);

        // Registering these ids lets the fragment's item-child listener receive these taps
        // together with the row position.
        helper.addOnClickListener(R.id.ll_main, R.id.riv_photo, R.id.tv_video, R.id.tv_call, R.id.tv_chat, R.id.tv_navigation);
        // The red dot follows the unread count that IMHelper holds for the item's IM account. The
        // fragment also toggles it live through bus events.
        if (IMHelper.getInstance().getIMMsgCount(item.getImAccount()) > 0) {
            helper.getView(R.id.v_im_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_im_new).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_office, "机构: " + item.getOfficeName());
    }

    /**
     * Maps the doctor type string to intro text by exact match. An unknown type or another order
     * such as "2,1" falls through to the last, family-doctor text. "2" and "2,3" share one text.
     */
    private String getDoctorInfo(String docType) {
        if (docType.equals("2")) {
            return "我是您的私人健康管理师，一对一健康指导，定制化健康改善计划，健康问题可以随时问我!";
        } else if (docType.equals("3") || docType.equals("3")) {
            return "我是您的小鹿咨询师，健康问题可以随时问我!";
        } else if (docType.equals("1,2")) {
            return "我是您的社区家庭医生和健康管理师、慢病健康问题可以随时咨询我!";
        } else if (docType.equals("1,3")) {
            return "我是您的社区家庭医生和小鹿咨询师、慢病健康问题可以随时咨询我!";
        } else if (docType.equals("2,3")) {
            return "我是您的私人健康管理师，一对一健康指导，定制化健康改善计划，健康问题可以随时问我!";
        } else if (docType.equals("1,2,3")) {
            return "我是您的社区家庭医生、健康管理师、小鹿咨询师，慢病健康问题可以随时咨询我!";
        } else {
            return "我是您的社区家庭医生，慢病健康问题可以随时咨询我!";
        }
    }
}
