/*
 * Shows an update notice built from a message passed in the intent, with the title plus a fixed
 * suffix as content and the message body as hint. A bottom area with a confirm button appears only
 * when pageType is 1. Tapping confirm parses the message's ext JSON and opens the web page route
 * with the report URL, the user token appended, and the title.
 */
package com.evnolio.deerstewardphone.msg.info;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.bean.msg.PersonMsgInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.Map;

public class NoticeLookActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private int pageType;
    private PersonMsgInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_look;
    }

    @Override
    protected void initParam() {
        // When no pageType extra is given, it defaults to 2, which hides the bottom area.
        pageType = getIntent().getIntExtra("pageType", 2);
        info = (PersonMsgInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "更新通知");
        // Only pageType 1 shows the bottom area that holds the confirm button.
        ll_bottom.setVisibility(pageType == 1 ? View.VISIBLE : View.GONE);
        tv_content.setText(info.getTitle() + "已更新");
        tv_hint.setText(info.getContent());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        // refresh has an empty body, so starting the presenter loads no data.
        refresh();
    }

    public void refresh() {
    }

    @Override
    @OnClick({R.id.tv_ture})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_ture:
                // ext is cast to String and read as a JSON object into a raw Map.
                Map extMap = GsonUtil.gson().fromJson((String) info.getExt(),Map.class);
                // A null map stops here, so nothing is opened.
                if (extMap == null) break;
                //跳转H5
                ARouter.getInstance().build("/app/app_web")
                        .withString("url", (String) extMap.get("reportDetailsUrl") + "&token=" + DataHelper.getToken())
                        .withString("title", info.getTitle())
                        .navigation();

                break;
        }
    }

    @Override
    public void FailBack(int tag, String message) {
    }

    @Override
    public void SuccessBack(int tag, Object data) {
    }

}
