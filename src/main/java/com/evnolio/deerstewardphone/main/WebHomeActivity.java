/*
 * Entry screen for wake-up links: it reads the intent's data string, picks a target screen by
 * which path fragment the string contains, starts that screen and finishes. Home links open
 * LoadPageActivity. Web links open WebActivity with a decoded url parameter. Assessment-detail
 * links open AssessmentDetailActivity, passing the taskCode value as code. The presenter and view
 * callbacks do nothing here.
 */
package com.evnolio.deerstewardphone.main;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.base.URLS;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.assessment.detail.AssessmentDetailActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * @ClassName WebHomeActivity
 * @Description 外部链接唤起APP的引导页，根据链接跳转到对应页面后关闭
 */
public class WebHomeActivity extends BaseActivity<WebHomePresenter> implements WebHomeContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initParam() {
        // With no intent or an empty link there is nothing to route, so it returns before starting
        // any screen.
        if (getIntent() == null || StringUtils.isEmpty(getIntent().getDataString())) {
            return;
        }
        Intent intent = new Intent();

        // The checks use contains and run in this order, so a link holding both the home and web
        // fragments goes to LoadPageActivity.
        if (getIntent().getDataString().contains("wakeup/home")) {//首页
            intent.setClass(this, LoadPageActivity.class);
            startActivity(intent);
        } else if (getIntent().getDataString().contains("wakeup/web")) {//网页
            try {
                intent.setClass(this, WebActivity.class);
                String strUrl = StringUtil.getParam(getIntent().getDataString(), "url");
                // The url parameter arrives percent-encoded, so it is decoded before the app-url
                // check and the parameter edits below.
                strUrl = URLDecoder.decode(strUrl, "UTF-8");
                // Only the app's own web pages open here, as they get the token and the user id.
                if (!URLS.isAppWebUrl(strUrl)) {
                    finish();
                    return;
                }
                // Only a url that already has a token= parameter gets the stored token filled in;
                // other urls are passed on without it.
                if (strUrl.contains("token=")) {
                    strUrl = StringUtil.replaceParam(strUrl, "token=", DataHelper.getToken());
                }
                if (strUrl.contains("assessmentManagement/healthAssessment.html")) {
                    // Adds the stored user id as a personId parameter after the existing query of
                    // the health assessment page.
                    strUrl = strUrl + "&personId=" + DataHelper.getUserId();
                }
                intent.putExtra("url", strUrl);
                startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (getIntent().getDataString().contains("wakeup/assessmentDetail")) {//问卷详情
            intent.setClass(this, AssessmentDetailActivity.class);
            String strCode = StringUtil.getParam(getIntent().getDataString(), "taskCode");
            intent.putExtra("code", strCode);
            startActivity(intent);
        }
        // The home, web and assessment branches all close this screen here, except when a web link
        // already finished on the app-url check.
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new WebHomePresenter(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void FailBack(int type, String msg) {

    }

    @Override
    public void SuccessBack(int type, Object data) {

    }
}
