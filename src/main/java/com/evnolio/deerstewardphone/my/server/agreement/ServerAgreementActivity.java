/*
 * Shows an agreement page in a web view, using the url, title, service id and type passed by the
 * caller. A type of 0 means activating a service package. Its button asks for confirmation and
 * then calls activateService, and a successful reply posts an "action" event and finishes. Any
 * other type skips the network call, posts a "server_action" event and finishes at once.
 */
package com.evnolio.deerstewardphone.my.server.agreement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseWebActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.evnolio.deerstewardphone.R;

public class ServerAgreementActivity extends BaseWebActivity<ServerAgreementPresenter> implements ServerAgreementContract.View {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    private String title;
    private String serviceId;
    private int type;

    @Override
    protected void initParam() {
        // loadUrl belongs to BaseWebActivity, so it must be set here, before that class uses it.
        loadUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        serviceId = getIntent().getStringExtra("serviceId");
        // If the "type" extra is missing, type defaults to 0, which selects the activation flow.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to the contact_title string when no title is passed or it is empty.
        toolBarHelper.setTitleBarType(1, StringUtils.isEmpty(title) ?getString(R.string.contact_title):title);
        tvBtn.setText(type == 0 ? "我已阅读并同意，立刻激活":"我已阅读并同意，继续");
    }

    @Override
    protected void initPresenter() {
        if(mPresenter == null) mPresenter = new ServerAgreementPresenter(this);
    }

    @Override
    protected void initWebViewClient() {
    }

    @Override
    protected void initWebChromeClient() {
    }

    /**
     * The tag is not checked; only activateService runs through this presenter, so any success is
     * treated as a completed activation.
     */
    @Override
    public void SuccessBack(int tag, Object o) {
        BusManager.getBus().post(new ActivityEvent().setRouterValue("action").setType(5));
        finish();
    }


    @Override
    public void FailBack(int tag, String error) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_agreement;
    }


    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        if(type == 0){
            DialogUtil.getInstance().showTopImageDlg(this, R.mipmap.ic_dialog_warning, "", "确认立即激活服务包？", "立即激活", "", 2, new OnClickListener() {
                @Override
                public void click(View v, int type) {
                    // This type parameter shadows the field and holds the dialog button index;
                    // only an index below 1 starts the activation.
                    if (type < 1) mPresenter.activateService(serviceId);
                }
            });

        }else {
            // Without a type of 0, no request is made; the event uses a different router value so
            // that listeners can tell it apart from a finished activation.
            BusManager.getBus().post(new ActivityEvent().setRouterValue("server_action").setType(5));
            finish();
        }
    }
}
