/*
 * Shows the doctors the user can contact and lets the user filter them by a phone number typed
 * into the search field. The presenter's getDoctors runs once when the presenter is set up and
 * again on each press of the search button. Its result comes back through SuccessBack with tag 0,
 * which stores the list and rebuilds the screen in initListView. The assessment read from the
 * launching intent is passed to the chat screen opened from each row.
 */
package com.evnolio.deerstewardphone.doctor.searchlist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;
import com.evnolio.base.bean.assessment.AssessmentDetail;
import com.evnolio.base.bean.im.DoctorList;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class SearchListActivity extends BaseActivity<SearchListPresenter> implements SearchListContract.View {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    private List<NurseInfo.DataBean> doctorList;

    @BindView(R.id.ll_empty)
    View llEmpty;
    private AssessmentDetail.DataBean assessmentDetail;

    @Override
    protected void initParam() {
        // Null when the launching intent carries no "assessmentInfo" extra, and then null is what
        // each chat button passes on.
        assessmentDetail = (AssessmentDetail.DataBean) getIntent().getSerializableExtra("assessmentInfo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "选择联系医生");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new SearchListPresenter(this);
        }
        // query is still the empty string here, so the first request sends an empty phone value.
        mPresenter.getDoctors(query);
    }

    /**
     * Last text submitted from the search field; initListView reads it to decide whether an empty
     * result also gets the no-doctors dialog.
     */
    private String query = "";

    private void initListView() {
        if (doctorList != null && doctorList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            clvList.setVisibility(View.VISIBLE);
            // convert fills each row from one NurseInfo.DataBean taken from doctorList.
            clvList.setData(0, R.layout.item_doctor_search, doctorList, new BaseAdapterListener() {
                @Override
                public void convert(int position, BaseViewHolder helper, Object item) {
                    NurseInfo.DataBean bean = (NurseInfo.DataBean) item;
                    // Without a photo URL the bundled default avatar is shown; otherwise the photo
                    // is loaded as a rounded image.
                    if (StringUtils.isEmpty(bean.getPhoto())) {
                        helper.setImageResource(R.id.iv_image, R.mipmap.ic_user_photo);
                    } else {
                        GlideHelper.setRoundImage(bean.getPhoto(), helper.getView(R.id.iv_image));
                    }
                    helper.setText(R.id.tv_name, bean.getName());
                    helper.setText(R.id.tv_org, bean.getOfficeName());
                    helper.getView(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // bean is the row's own item, so each chat button opens a chat with
                            // that row's doctor and the current assessment.
                            ChatActivity.startChatAcitivity(SearchListActivity.this, bean, assessmentDetail);
                        }
                    });

                }
            });
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            clvList.setVisibility(View.GONE);
            // The dialog appears only when the empty list came from an empty query, such as the
            // first load; a search that matches nobody only shows the empty view.
            if (StringUtils.isEmpty(query)) {
                DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "您暂时还没有签约管理医生哦～", "我知道了", "", 1, new OnClickListener() {
                    @Override
                    public void click(View v, int tag) {

                    }
                });
            }
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        if (tag == 0) {
            // The response's data is cast without a type check to the list the adapter reads.
            doctorList = (List) ((DoctorList) data).getData();
            initListView();

        }
    }

    @Override
    public void FailBack(int tag, String error) {

    }

    @Override
    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search) {
            // The text is stored before the request so that initListView sees the query that
            // produced the result.
            query = etPhone.getText().toString();
            mPresenter.getDoctors(query);
        }
        super.onViewClicked(view);
    }
}
