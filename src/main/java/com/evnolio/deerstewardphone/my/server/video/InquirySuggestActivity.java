/*
 * Shows a timeline of consultation suggestions for one person and service list, with titles and
 * row text chosen by an integer type read from the launching intent. initParam stores the intent
 * extras, initView sets both titles from the type, and initPresenter passes the type and ids to
 * the presenter, which requests the chat log list. The response comes back through SuccessBack
 * with request id 0, which stores the rows and calls initListView to show either the list or an
 * empty state. initView and initPresenter read the fields that initParam fills, so those must
 * already be set when they run.
 */
package com.evnolio.deerstewardphone.my.server.video;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.utils.TimeUtil;
import com.raldadex.commonui.widgets.SmartLoadLayout;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.service.GuidanceSuggestInfo;
import com.evnolio.base.bean.service.GuidanceSuggestList;
import com.evnolio.deerstewardphone.R;

import java.util.List;

/**
 *
 * description： 在线问诊建议
 */
public class InquirySuggestActivity extends BaseActivity<InquirySuggestPresenter> implements InquirySuggestContract.View{

    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.sll_list)
    SmartLoadLayout sllList;

    private String personId;
    private String servListId;
    /**
     * Null until the first successful response, then replaced by the rows of each response; the
     * row binder reads its size to find the last row.
     */
    private List<GuidanceSuggestInfo> guidaceList;
    /**
     * Selects the titles, the presenter's query and the type-2 text rule; values other than 1, 2
     * or 3 fall to the default titles.
     */
    private int type;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParam() {
        personId = getIntent().getStringExtra("personId");
        servListId = getIntent().getStringExtra("servListId");
        // A missing extra gives type 2, not 0.
        type = getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, getTitleByType(type));

        tvTypeTitle.setText(getTypeTitleByType(type));


    }

    /**
     * Called only from SuccessBack, so it runs once per response and rebinds the whole list each
     * time.
     */
    private void initListView() {
        //初始化列表视图,有数据就显示
        if (guidaceList != null && guidaceList.size() > 0) {
            clvList.setVisibility(View.VISIBLE);
            sllList.setVisibility(View.GONE);
            clvList.setData(0, R.layout.item_guidance_suggest, guidaceList,
                    new BaseAdapterListener() {
                        @Override
                        public void convert(int position, BaseViewHolder helper, Object item) {
                            GuidanceSuggestInfo info = (GuidanceSuggestInfo) item;
                            String createTime = info.getCreateTime();
                            helper.setText(R.id.tv_time, TimeUtil.getTimeToStr(createTime, 0));
                            // Only the first row, the newest going by the marker, shows the tv_new
                            // label.
                            helper.getView(R.id.tv_new).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
                            // Only rows whose chat type equals "5" show tv_other; a null chat type
                            // hides it.
                            helper.getView(R.id.tv_other).setVisibility("5".equals(info.getChatType()) ? View.VISIBLE : View.GONE);
                            //类型2下 isSync 为 "0" 的记录显示固定文案
                            helper.setText(R.id.tv_content, info.getRemark());
                            // The remark is written first on every bind, so a recycled row that
                            // earlier showed the fixed text gets its own remark back unless this
                            // rule applies again.
                            if (type == 2) {
                                if ("0".equals(info.getIsSync()))
                                    helper.setText(R.id.tv_content, "与健康指导师音视频问诊沟通");
                            }
                            // Timeline connectors: with 3 rows, row 0 hides its top line and row 2
                            // hides its bottom line, while row 1 shows both.
                            helper.getView(R.id.v_top).setVisibility(helper.getLayoutPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
                            helper.getView(R.id.v_bottom).setVisibility(helper.getLayoutPosition() == guidaceList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                            final View view = helper.getView(R.id.tv_content);
                            // The content height is known only after layout, so the bottom line is
                            // sized just before drawing; the listener removes itself so it runs
                            // once per bind.
                            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.v_bottom).getLayoutParams();
                                    // For example, content 60 px tall on a density-2 screen gives
                                    // 60 + 54 = 114 px. The cast needs v_bottom to sit inside a
                                    // LinearLayout, or it throws ClassCastException.
                                    layoutParams.height = view.getHeight() + ConvertUtils.dp2px(27);
                                    helper.getView(R.id.v_bottom).setLayoutParams(layoutParams);
                                    // Returning true lets the frame draw with the new height.
                                    return true;
                                }
                            });
                        }
                    });
        } else {
            clvList.setVisibility(View.GONE);
            sllList.setVisibility(View.VISIBLE);
            sllList.getViewByState(4);
            sllList.setEmptyImage(R.mipmap.ic_integral_empty);
            sllList.setEmptyText("暂无数据");
        }
    }


    /**
     * The presenter is created once; setType must come before getChatLogList because the request
     * reads the stored type, which would otherwise still be 0.
     */
    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new InquirySuggestPresenter(this);
        }
        mPresenter
                .setType(type)
                .getChatLogList(personId, servListId);
    }

    @Override
    public void FailBack(int requestId, String error) {

    }

    @Override
    public void SuccessBack(int requestId, Object response) {
        // Id 0 matches the tag the presenter sets on its chat log request.
        switch (requestId) {
            case 0:
                GuidanceSuggestList guidaceSuggest = (GuidanceSuggestList) response;
                // Missing data gives a null list, which initListView shows as the empty state.
                guidaceList = guidaceSuggest.getData() != null ? guidaceSuggest.getData().getRows() : null;
                initListView();
                break;
            default:
                break;
        }
    }

    /**
     * Toolbar title; for example type 3 gives the consultation title, and type 0 or 4 gives the
     * default.
     */
    private String getTitleByType(int type) {
        switch (type) {
            case 1:
                return "心理关爱与辅导";
            case 2:
                return "音视频时间轴";
            case 3:
                return "在线健康咨询";
            default:
                return "音视频问诊建议";
        }
    }

    /**
     * Header text above the list; type 2 and any unlisted type keep the default.
     */
    private String getTypeTitleByType(int type) {
        String title = "音视频问诊建议";
        switch (type) {
            case 1:
                title = "心理关爱建议";
                break;
            case 3:
                title = "实时咨询";
                break;
            default:
                break;
        }
        return title;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_suggest;
    }

}
