/*
 * Fragment form of the web host: it finds ll_container in the fragment's view, gives WebHelper the
 * host activity, and builds the web view in initView only when loadUrl is already non-empty.
 * Presenter setup and the result callbacks are empty, so subclasses only supply the two client
 * hooks, which initWeb runs before calling initWebVew. Unlike the activity version, this class
 * forwards no lifecycle events and has no back handling.
 */
package com.raldadex.commonui.base;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.helper.WebHelper;
import com.just.agentweb.AgentWeb;

public abstract class BaseWebFragment<T extends BaseContract.BasePresenter> extends BaseFragment<T> {

    protected LinearLayout mLinearLayout;
    protected WebHelper webHelper;

    protected WebHelper.AgentWebViewClient mWebViewClient = null;
    protected WebHelper.AgentWebChromeClient mWebChromeClient = null;
    protected AgentWeb mAgentWeb;
    protected String loadUrl = "";

    @Override
    protected void initView(View view) {
        mLinearLayout = view.findViewById(R.id.ll_container);
        webHelper = new WebHelper(getActivity(),mLinearLayout);
        if (!StringUtils.isEmpty(loadUrl)){
            initWeb();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void SuccessBack(int what, Object obj) {

    }

    @Override
    public void FailBack(int what, String msg) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The hooks run first so the client fields they set are not null when the helper gets them.
     */
    protected void initWeb() {
        initWebViewClient();
        initWebChromeClient();
        mAgentWeb = webHelper.initWebVew(loadUrl, mWebViewClient, mWebChromeClient);
    }

    protected abstract void initWebViewClient();

    protected abstract void initWebChromeClient();

}
