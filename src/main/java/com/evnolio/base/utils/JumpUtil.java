/*
 * Navigation helpers: most methods open an in-app page through ARouter, many of them the shared
 * web container route, given a page address built from the base web URL plus the stored token and
 * a person or task id. bannerJumpTo and scanJump dispatch on substrings of an incoming link or
 * scanned code, testing them in order so the first match wins. Methods returning String only build
 * an address, so their matching to* method and other callers share one format. Token, user id and
 * phone are read from DataHelper at call time.
 */
package com.evnolio.base.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.evnolio.base.URLS;
import com.evnolio.base.helper.DataHelper;

import java.util.Date;

/**
 * des:页面跳转工具类
 */


public class JumpUtil {


    /**
     * Opens the health record page for a person id; the current time in milliseconds is added as
     * date, and name is inserted without encoding.
     */
    public static void toHealthH5(String id, String name) {
        ARouter.getInstance()
                .build("/app/app_web")
                .withString("url", URLS.BASE_WEB_URL + String.format("h5/health/index.html#/health/?token=%s&personId=%s&date=%s&nickname=%s&scence=person", DataHelper.getToken(), id, new Date().getTime(), name))
                .withString("title", "健康档案")
                .navigation();
    }


    /**
     * Builds the assessment list address for a person id; toAssessmentList opens it.
     */
    public static String getAssessmentListUrl(String id) {
        return URLS.BASE_WEB_URL + String.format("h5/FollowUp/views/assessmentManagement/healthAssessment.html?token=%s&personId=%s", DataHelper.getToken(), id);
    }

    /**
     * Builds the assessment share detail address from a task code and the current token.
     */
    public static String getAssessmentDetailUrl(String taskCode) {
        return URLS.BASE_WEB_URL + String.format("h5/FollowUp/views/assessmentManagement/shareDetail.html?token=%s&taskCode=%s", DataHelper.getToken(), taskCode);
    }

    public static void toAssessmentList(String id) {
        ARouter.getInstance()
                .build("/app/app_web")
                .withString("url", getAssessmentListUrl(id))
                .withString("title", "健康评估")
                .navigation();
    }

    /**
     * title, img and content go through Uri.encode because they may hold spaces or reserved
     * characters; taskCode and token are inserted as they are. shareDes receives content and
     * shareImg receives img.
     */
    public static void toAssessmentReport(String taskCode, String title, String content, String img) {
        ARouter.getInstance()
                .build("/app/app_web")
                .withString("url", URLS.BASE_WEB_URL + String.format("h5/report/index.html?taskCode=%s&token=%s&shareTitle=%s&shareImg=%s&shareDes=%s", taskCode, DataHelper.getToken(), Uri.encode(title), Uri.encode(img), Uri.encode(content)))
                .withString("title", "风险评估报告")
                .navigation();
    }

    /**
     * Opens the questionnaire; personId here is the logged-in user's id, not a passed-in person.
     */
    public static void toAssessmentWrite(String taskCode, String type) {
        ARouter.getInstance()
                .build("/app/app_web")
                .withString("url", URLS.BASE_WEB_URL + String.format("h5/FollowUp/views/assessmentManagement/evaluationQuestionnaire.html?taskCode=%s&type=%s&personId=%s&token=%s", taskCode, type, DataHelper.getUserId(), DataHelper.getToken()))
                .withString("title", "风险评估报告")
                .navigation();
    }

    /**
     * Builds the user base-info address; like toAssessmentWrite, it takes personId from the
     * logged-in user.
     */
    public static String getAssessmentUserUrl(String taskCode, String type, String code) {
        return URLS.BASE_WEB_URL + String.format("h5//FollowUp/views/assessmentManagement/userBaseInfo.html?taskCode=%s&type=%s&personId=%s&code=%s&token=%s", taskCode, type, DataHelper.getUserId(), code, DataHelper.getToken());
    }

    public static void toAssessmentUser(String taskCode, String type, String code) {
        ARouter.getInstance()
                .build("/app/app_web")
                .withString("url", getAssessmentUserUrl(taskCode, type, code))
                .withString("title", "风险评估报告")
                .navigation();
    }


    /**
     * 进入特定页面->webview  /  商品列表等
     */
    public static void bannerJumpTo(String url, String weburl, String webTitle) {
        // Checks run top to bottom with contains, so a link holding several keywords follows the
        // first matching branch; for example, a link containing both goodsList and orderDetail
        // opens the goods list. Unmatched links do nothing, and a null url throws.
        if (url.contains("goodsDetail")) {//商品详情
            ARouter.getInstance().build("/app/app_goods_detail")
                    .withString("productId", StringUtil.getParam(url, "productid"))
                    .navigation();
        } else if (url.contains("artDetail")) {//文章详情
            ARouter.getInstance().build("/app/app_infomation_detail")
                    .withString("artId", StringUtil.getParam(url, "artid"))
                    .navigation();
        } else if (url.contains("doctorGuidanceDetail")) {//健康问答详情
            ARouter.getInstance().build("/app/app_illness_detail")
                    .withString("artId", StringUtil.getParam(url, "artid"))
                    .navigation();
        } else if (url.contains("goodsList")) {//商城首页
            ARouter.getInstance().build("/app/app_goods_list").navigation();
        } else if (url.contains("servicePackage")) {//服务套餐首页
            ARouter.getInstance().build("/app/app_service_info").navigation();
        } else if (url.contains("activityPoints")) {//积分活动页
            ARouter.getInstance().build("/app/app_integral_activity").navigation();
        } else if (url.contains("measuring")) {//全部测量
            // Builds the measurement statistics page from the link's active and personid
            // parameters, plus the current token and timestamp.
            ARouter.getInstance().build("/app/app_web")
                    .withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", StringUtil.getParam(url, "active"), DataHelper.getToken(), StringUtil.getParam(url, "personid"), new Date().getTime()))
                    .withString("title", "全部测量")
                    .navigation();
        } else if (url.contains("homepage")) {//首页
            // Going home opens no page here: two events are posted on the bus, first type 4 for
            // the /app route, then type 6 for /app/app_main with result 0.
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app").setType(4));
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_main").setType(6).setResult(0));
        } else if (url.contains("webview")) {//跳转指定url地址
            // Only this branch uses weburl and webTitle; the one-argument overload passes empty
            // strings for both.
            ARouter.getInstance().build("/app/app_web")
                    .withString("url", weburl)
                    .withString("title", webTitle)
                    .navigation();
        } else if (url.contains("orderDetail")) {//跳转订单详情
            ARouter.getInstance().build("/app/app_order_detail").withString("orderId", StringUtil.getParam(url, "orderid")).navigation();
        } else if (url.contains("writeNotice")) {//填写通知
            // The target address is taken whole from the link's url parameter, not built from the
            // base web URL.
            ARouter.getInstance().build("/app/app_web")
                    .withString("url", StringUtil.getParam(url, "url"))
                    .withString("title", "填写通知")
                    .navigation();
        } else if (url.contains("updateNotice")) {//更新h5通知
            ARouter.getInstance().build("/app/app_web")
                    .withString("url", StringUtil.getParam(url, "url"))
                    .withString("title", "更新通知")
                    .navigation();
        } else if (url.contains("sportNotice")) {//更新运动任务通知
            ARouter.getInstance().build("/app/app_recond_sports_plan").withString("taskCode", StringUtil.getParam(url, "taskCode")).navigation();
        } else if (url.contains("DailyInspectionNotice")) {//更新常规检查通知
            ARouter.getInstance().build("/app/update_notice").withString("taskCode", StringUtil.getParam(url, "taskCode")).navigation();
        }
    }

    /**
     * Overload for links that need no explicit address; a webview link passed here opens an empty
     * url.
     */
    public static void bannerJumpTo(String url) {
        bannerJumpTo(url, "", "");
    }

    public static void scanJump(String result) {
        // The code separates parameters with |, so it is changed to & before id is read; for
        // example, ...?userRoyaltyCode=doctor|id=7 gives id 7, sent as guide with isDivide 1.
        if (result.contains("userRoyaltyCode=doctor")) {//分成商城二维码
            String id = StringUtil.getParam(result.replace("|", "&"), "id");
            ARouter.getInstance().build("/app/app_goods_list").withString("isDivide", "1").withString("guide", id).navigation();
        } else if (result.contains("userRoyaltyCode=offline")) {//扫描线下医生
            ARouter.getInstance().build("/app/app_goods_list").navigation();
        } else if (result.contains("native/user")) {//扫描邀请二维码
            ARouter.getInstance().build("/app/app_family_add").withString("phone", StringUtil.getParam(result, "phone")).navigation();
        } else {
            // Any other content shows a one-button error dialog on the application context; its
            // listener does nothing, so the dialog only informs.
            DialogUtil.getInstance().showTopImageDlg(BaseApplication.getmInstance().getContext(),
                    -1, "提示", "二维码格式错误，请仔细检查后再扫描～", "好的", "", 1,
                    new OnClickListener() {
                        @Override
                        public void click(View v, int which) {
                        }
                    });
        }
    }

    /**
     * Returns true when a phone number is stored. Otherwise it shows a two-button dialog and
     * returns false at once, without waiting for the user, so the caller should stop its action.
     */
    public static boolean checkPhone(Context mContext) {
        if (StringUtils.isEmpty(DataHelper.getPhone())) {
            DialogUtil.getInstance().showTopImageDlg(mContext,
                    -1, "提示", "请先绑定登录手机号!", "去绑定", "", 2,
                    new OnClickListener() {
                        @Override
                        public void click(View v, int which) {
                            // A which value below 1 is taken as the confirm button and opens the
                            // phone edit page with type 1; other values do nothing here.
                            if (which < 1) {//绑定手机号
                                ARouter.getInstance().build("/app/app_my_edit_phone")
                                        .withInt("type", 1)
                                        .navigation();
                            }
                        }
                    });
            return false;
        } else {
            return true;
        }
    }

    //华为商城
    public static void toHWShopWeb(String url, String token) {
        // Acts only when the link has both TYPE=100 and a url= part; otherwise nothing happens.
        if (url.contains("TYPE=100") && url.contains("url=")) {
            // Everything after the first url= is kept, including its own query; for example,
            // ...&url=page?a=1 gives page?a=1.
            String linkUrl = url.substring(url.indexOf("url=") + 4, url.length());
            // The suffix starts with &, so it is joined onto the embedded link's existing query,
            // adding the token and the last known longitude and latitude.
            String realPath = String.format("%s&token=%s&longitude=%s&latitude=%s", linkUrl, token, ComDataHelper.currentLng + "", ComDataHelper.currentLat + "");
            ARouter.getInstance().build("/app/shop_web")
                    .withString("url", realPath)
                    .withString("title", "")
                    .navigation();
        }
    }

    public static String gethronicDiseaseSurveyUrl(String id) {
        return URLS.BASE_WEB_URL + String.format("h5/chronicResearch/chronicResearch.html?token=%s&personId=%s", DataHelper.getToken(), id);
    }

    /**
     * Uses the notice web container route rather than the plain web one.
     */
    public static void toChronicDiseaseSurvey(String id) {
        ARouter.getInstance()
                .build("/app/app_web_notice")
                .withString("url", gethronicDiseaseSurveyUrl(id))
                .withString("title", "慢病普查")
                .navigation();
    }

    public static void toHighRiskScreening(String id) {

        ARouter.getInstance()
                .build("/app/app_web_notice")
                .withString("url", URLS.BASE_WEB_URL + String.format("h5/highRiskResearch/highRiskResearch.html?token=%s&personId=%s", DataHelper.getToken(), id))
                .withString("title", "高危筛查")
                .navigation();
    }

    public static void toServiceInfo() {
        // Only the dxh channel shows the agreement as a web page; every other channel opens the
        // native page. appChannel must not be null here.
        if (ComDataHelper.appChannel.equals("dxh")) {
            ARouter.getInstance()
                    .build("/app/app_web")
                    .withString("url",URLS.BASE_WEB_URL + "h5/treaty/service2021926.html")
                    .withString("title", "用户服务协议")
                    .navigation();

        } else {
            ARouter.getInstance()
                    .build("/app/app_my_service_info")
                    .navigation();
        }
    }
}
