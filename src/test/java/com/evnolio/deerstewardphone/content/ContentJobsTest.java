/*
 * Drives the app's content screens end to end under a Robolectric runner: each test logs in
 * through AppTestSupport, reaches a screen by tapping or by route, and uses idleUntil to wait for
 * the screen's asynchronous answers. Assertions check the shown texts and the backend's stored
 * per-account article JSON (read, liked, likes, shares, clicks), which is parsed fresh for each
 * check. The helpers walk view trees to find visible views, tappable ancestors and video players.
 * They also register a WeChat package with the shadow package manager, and rebuild share requests
 * from the intents recorded in app.external. Tests that start a lesson video wait for its delayed
 * play report to reach the backend before ending, so that the click counts stay in the test that
 * caused them.
 */
package com.evnolio.deerstewardphone.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.evnolio.base.URLS;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.home.illnessinfo.detail.IllnessInfoDetailActivity;
import com.evnolio.deerstewardphone.home.illnessinfo.list.IllnessInfoListActivity;
import com.evnolio.deerstewardphone.home.infomation.detail.InfomationDetailActivity;
import com.evnolio.deerstewardphone.home.infomation.list.InfomationListActivity;
import com.evnolio.deerstewardphone.home.video.VideoPlayActivity;
import com.evnolio.deerstewardphone.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import cn.bingoogolapple.bgabanner.BGABanner;
import standin.host.AppRunner;

/** The health lectures feed, reading an article, the guidance lessons and the video screen. */
@RunWith(AppRunner.class)
public class ContentJobsTest {

    /**
     * Separate account for the reading test, so its likes, shares and daily task count are kept
     * apart from the default account's.
     */
    private static final String OTHER = "13800000002";
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own support
     * object.
     */
    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void healthLecturesTabListsTheArticlesAndItsBannerOpensOne() {
        app.login();
        // tap climbs from the label to the nearest ancestor with a click listener, so the tab
        // itself receives the click.
        tap("资讯");

        app.idleUntil(() -> app.shows("冬季如何管理血压"));
        // The text list is passed as the failure message, so a failed check prints everything that
        // was on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("健康讲堂", "冬季如何管理血压", "高血压", "120 阅读",
                "血糖监测的正确方法", "老年人如何科学运动")));
        // This lesson title belongs to a sickness's guidance list; its absence shows that the feed
        // holds only articles.
        assertFalse("lessons of a sickness are not lectures", app.shows("认识高血压"));

        // The banner's pages arrive in a separate answer, so tappableInside returns null until one
        // of them is shown and clickable.
        app.idleUntil(() -> tappableInside(onScreen(BGABanner.class)) != null); // the banner comes in an answer of its own
        app.click(tappableInside(onScreen(BGABanner.class)));
        // The first detail screen is kept so that the next tap can be checked to open a different
        // instance.
        InfomationDetailActivity detail = app.waitFor(InfomationDetailActivity.class);
        app.idleUntil(() -> app.shows("冬季如何管理血压"));
        app.back();

        tap("老年人如何科学运动");
        assertTrue(app.waitFor(InfomationDetailActivity.class) != detail);
        app.idleUntil(() -> app.shows("运动"));
        // Opening an article marks it read in the backend for the logged-in account.
        assertTrue(article("a3").get("read").getAsBoolean());

        // the route-only list of the same articles
        app.go("/app/app_infomation_list");
        app.waitFor(InfomationListActivity.class);
        app.idleUntil(() -> app.shows("血糖监测的正确方法"));
        assertTrue(app.shows("小鹿资讯"));
    }

    @Test
    public void readingAnArticleShowsItsPageAndLikesUnlikesAndSharesIt() {
        // an account of its own, whose reading count of today the other tests leave alone
        app.login(OTHER, AppTestSupport.PASSWORD);
        weChatInstalled();
        tap("资讯");
        app.idleUntil(() -> app.shows("冬季如何管理血压"));
        tap("冬季如何管理血压");
        app.waitFor(InfomationDetailActivity.class);
        app.idleUntil(() -> app.shows("点赞 · 15"));

        // getLastLoadData returns the HTML the screen passed to loadData. The screen wraps the
        // article body in its own page with user scaling off and with no header element.
        String page = shadowOf((WebView) app.view(R.id.wv_web)).getLastLoadData().data;
        assertTrue(page, page.contains("user-scalable=no") && page.contains("请坚持每天定时测量") && !page.contains("<header>"));

        // Each press toggles the like, so the count goes 15 to 16 and back to 15. The backend's
        // liked flag follows each press.
        app.press(R.id.ll_good_count);
        app.idleUntil(() -> app.shows("点赞 · 16"));
        assertTrue(article(OTHER, "a1").get("liked").getAsBoolean());
        app.press(R.id.ll_good_count);
        app.idleUntil(() -> app.shows("点赞 · 15"));
        assertFalse(article(OTHER, "a1").get("liked").getAsBoolean());

        // The baseline of this task counter is read just before sharing, because the share raises
        // it by exactly one.
        int read = app.backend().tasksToday(OTHER, "5");
        app.press(R.id.ll_share);
        tap("微信好友");
        // The share leaves the app as an intent to the WeChat package; weChatRequests reads it
        // back from app.external.
        app.idleUntil(() -> !weChatRequests().isEmpty());
        assertEquals(read + 1, app.backend().tasksToday(OTHER, "5"));
        SendMessageToWX.Req req = weChatRequests().get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The shared link is the public H5 page for the article id, with no login token in it.
        assertEquals(URLS.BASE_WEB_URL + "h5/infoDetails/index.html?artId=a1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("冬季如何管理血压", req.message.title);

        // The share count changes only after WeChat reports success back through WXEntryActivity.
        weChatAnswersShare();
        app.idleUntil(() -> app.shows("分享 · 4"));
        assertEquals(4, article(OTHER, "a1").get("shares").getAsInt());
    }

    @Test
    public void previousAndNextSwitchTheArticleInPlaceUnlessThePackageHidesThem() {
        app.login();
        // a2 is the middle article, so both its previous and its next neighbour are shown.
        app.go(app.route("/app/app_infomation_detail").withString("artId", "a2"));
        app.idleUntil(() -> app.shows("血糖监测的正确方法") && app.shows("上一讲: 冬季如何管理血压") && app.shows("下一讲: 老年人如何科学运动"));

        app.clickText("下一讲: 老年人如何科学运动");
        app.idleUntil(() -> app.shows("老年人如何科学运动") && app.shows("上一讲: 血糖监测的正确方法"));
        assertFalse("the last article has no next one", app.texts().toString().contains("下一讲"));
        // Switching to the next article reloads the same screen instead of starting another one,
        // so only one detail activity exists.
        assertEquals(1, app.activities().stream().filter(a -> a instanceof InfomationDetailActivity).count());

        // a service package's article (state 1) shows no previous and next
        app.go(app.route("/app/app_infomation_detail").withString("artId", "a2").withInt("state", 1));
        app.idleUntil(() -> app.shows("血糖监测的正确方法"));
        // The extra half second lets a late neighbours answer arrive, so the absence check below
        // cannot pass merely because it ran too early.
        app.idleFor(500);
        // The fragment matches both the previous and the next label at once.
        assertFalse(app.texts().toString(), app.texts().toString().contains("一讲"));
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsItsMessage() {
        app.login();
        app.go(app.route("/app/app_infomation_detail").withString("artId", "gone"));
        app.idleUntil(() -> app.toast() != null);

        assertEquals("文章不存在", app.toast());
        assertTrue(app.current() instanceof InfomationDetailActivity);
        // Without the like row, nothing of the missing article was rendered, although the screen
        // stays open.
        assertFalse(app.texts().toString().contains("点赞 ·"));
    }

    @Test
    public void guidanceLessonsListPlaysALessonAndCountsThePlay() {
        app.login();
        // The list route takes both the sickness id and its display name.
        app.go(app.route("/app/app_illness_list").withString("sicknessId", "s1").withString("sickness", "高血压"));
        app.waitFor(IllnessInfoListActivity.class);
        app.idleUntil(() -> app.shows("认识高血压"));
        // Baselines are read from the backend rather than fixed, because plays counted by other
        // tests change them.
        int v1 = article("v1").get("clicks").getAsInt(), v2 = article("v2").get("clicks").getAsInt();
        // The header shows the lesson count 2 and the total plays v1 + v2. Each row shows its own
        // count.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("高血压", "2", String.valueOf(v1 + v2), "王建华简介", "主任医师",
                "第1讲", "认识高血压", "播放量 " + v1 + "次", "第2讲", "高血压的日常用药", "播放量 " + v2 + "次")));

        tap("认识高血压");
        app.waitFor(IllnessInfoDetailActivity.class);
        app.idleUntil(() -> app.shows("点赞 · 6") && app.shows("下一讲: 高血压的日常用药")); // the lesson and its neighbours (two answers)
        assertTrue(app.texts().containsAll(Arrays.asList("名医指导", "第1讲", "王建华", "高血压的定义、分级与危害。", "下一讲: 高血压的日常用药")));
        VideoView video = videoOf(app.view(R.id.detail_player));
        // The video address is the backend's image base plus file/show/ and the lesson's file
        // name.
        assertEquals(app.backend().imageUrl() + "file/show/v1.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        // the play is counted once it has run five seconds
        app.idleUntil(() -> article("v1").get("clicks").getAsInt() == v1 + 1);

        // 下一讲 shows that lesson and plays its video
        app.click(R.id.tv_next);
        // The same VideoView instance now holds v2's address, so the lesson is switched in place.
        app.idleUntil(() -> app.shows("第2讲") && app.shows("高血压的日常用药") && app.shows("上一讲: 认识高血压"));
        assertEquals(app.backend().imageUrl() + "file/show/v2.mp4", shadowOf(video).getVideoURIString());
        app.idleUntil(() -> article("v2").get("clicks").getAsInt() == v2 + 1);
        app.back();
        app.waitFor(IllnessInfoListActivity.class);
        // Back on the list, the counts are reloaded: v1 shows one more play, and the total shows
        // two more, one for each lesson played.
        app.idleUntil(() -> app.shows("播放量 " + (v1 + 1) + "次") && app.shows(String.valueOf(v1 + v2 + 2)));
    }

    @Test
    public void aLessonIsLikedOnceAndSharedToMoments() {
        app.login();
        weChatInstalled();
        int plays = article("v2").get("clicks").getAsInt();
        app.go(app.route("/app/app_illness_detail").withString("artId", "v2").withString("sicknessId", "s1").withString("sickness", "高血压"));
        app.idleUntil(() -> app.shows("点赞 · 2") && app.shows("上一讲: 认识高血压")); // the lesson and its neighbours (two answers)
        assertTrue(app.shows("上一讲: 认识高血压"));

        // The icon and the count text both like the lesson. The second press is refused with a
        // toast, and the stored likes stay at 3.
        app.press(R.id.iv_good);
        app.idleUntil(() -> app.shows("点赞 · 3"));
        assertTrue(article("v2").get("liked").getAsBoolean());
        app.press(R.id.tv_good_count);
        app.idleUntil(() -> "您已经点过赞了".equals(app.toast()));
        assertEquals(3, article("v2").get("likes").getAsInt());

        app.press(R.id.ll_share);
        tap("朋友圈");
        // Unlike the article share, a lesson's share count rises without a WeChat answer being
        // played back.
        app.idleUntil(() -> app.shows("分享 · 1"));
        assertEquals(1, article("v2").get("shares").getAsInt());
        SendMessageToWX.Req req = weChatRequests().get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(URLS.BASE_WEB_URL + "h5/infoDetails/index.html?artId=v2", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // the screen reports the play 5 s after it started; let it arrive here, not in the next test
        app.idleUntil(() -> article("v2").get("clicks").getAsInt() == plays + 1);
    }

    @Test
    public void aLessonLeftWithinFiveSecondsCountsItsOwnPlay() {
        app.login();
        // Leaving v1 through 下一讲 before its five seconds are up must still count v1's play, and
        // exactly once.
        int v1 = article("v1").get("clicks").getAsInt(), v2 = article("v2").get("clicks").getAsInt();
        app.go(app.route("/app/app_illness_detail").withString("artId", "v1").withString("sicknessId", "s1").withString("sickness", "高血压"));
        app.idleUntil(() -> app.shows("下一讲: 高血压的日常用药"));
        app.click(R.id.tv_next);
        app.idleUntil(() -> app.shows("上一讲: 认识高血压"));

        // The one-second idle after v2's count arrives lets any duplicate report land, so the
        // exact equalities below would catch a double count.
        app.idleUntil(() -> article("v2").get("clicks").getAsInt() >= v2 + 1);
        app.idleFor(1000);
        assertEquals(v1 + 1, article("v1").get("clicks").getAsInt());
        assertEquals(v2 + 1, article("v2").get("clicks").getAsInt());
    }

    @Test
    public void videoScreenPlaysTheArticlesVideoAndCountsOnePlayPerVisit() {
        app.login();
        app.go(app.route("/app/app_video_play").withString("artId", "v2"));
        app.waitFor(VideoPlayActivity.class);
        // The player receives its address only after the article answer, so the test waits for a
        // non-null URI.
        app.idleUntil(() -> shadowOf(videoOf(app.view(R.id.detail_player))).getVideoURIString() != null);
        VideoView video = videoOf(app.view(R.id.detail_player));
        assertEquals(app.backend().imageUrl() + "file/show/v2.mp4", shadowOf(video).getVideoURIString());
        int clicks = article("v2").get("clicks").getAsInt();

        // the platform player has the video ready: one play is counted, a restart counts none
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        app.idleUntil(() -> article("v2").get("clicks").getAsInt() == clicks + 1);
        // A second onPrepared stands in for a restart. The idle lets a wrongly sent extra count
        // reach the backend before the count is checked.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        app.idleFor(500);
        assertEquals(clicks + 1, article("v2").get("clicks").getAsInt());

        // an article without a video
        app.go(app.route("/app/app_video_play").withString("artId", "a3"));
        // a3 has no video. The new screen shows a toast and leaves its player without an address.
        app.idleUntil(() -> "暂无视频".equals(app.toast()));
        assertEquals(null, shadowOf(videoOf(app.view(R.id.detail_player))).getVideoURIString());
    }

    // ------------------------------------------------------------------ helpers

    /** The view of the class the user sees on the screen (not one on a page of a pager out of sight). */
    private <T extends View> T onScreen(Class<T> type) {
        // Checks each root in the order app.roots returns them, and returns the first visible
        // match.
        for (View root : app.roots()) {
            View v = find(root, type);
            if (v != null) return type.cast(v);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + app.describe());
    }

    private static View find(View v, Class<?> type) {
        // Prunes a subtree when it or any ancestor is not visible, or when it is entirely clipped
        // off screen, as a pager page out of sight is.
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the shown text's row, cell or tab (the nearest view that listens for taps). */
    private void tap(String text) {
        app.click(clickable(app.viewWithText(text)));
    }

    private static View clickable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** The first shown view inside that listens for taps (a banner's page). */
    private static View tappableInside(View v) {
        // Depth first in child order. A listening parent is returned before any of its children
        // are looked at.
        if (v.isShown() && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = tappableInside(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private static VideoView videoOf(View v) {
        // Unlike find, this ignores visibility and returns the first VideoView under v, or null
        // when there is none.
        if (v instanceof VideoView) return (VideoView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                VideoView f = videoOf(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private JsonObject article(String id) {
        // Reads the article as seen by the default account.
        return article(AppTestSupport.PHONE, id);
    }

    private JsonObject article(String phone, String id) {
        // The backend returns the article as a JSON string; fields such as read and liked depend
        // on the account.
        return JsonParser.parseString(app.backend().article(phone, id)).getAsJsonObject();
    }

    /** WeChat is on the phone (its signature is not checked: the app creates its API with checkSignature false). */
    private void weChatInstalled() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        // Registers the package with Robolectric's package manager, so the app's check that WeChat
        // is installed succeeds.
        shadowOf(app.app().getPackageManager()).installPackage(wx);
    }

    /** The share requests the app handed to WeChat, oldest first. */
    private java.util.List<SendMessageToWX.Req> weChatRequests() {
        java.util.List<SendMessageToWX.Req> out = new java.util.ArrayList<>();
        // Only intents aimed at the WeChat package that carry extras are kept; the SDK request is
        // rebuilt from those extras.
        for (Intent i : app.external) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals("com.tencent.mm") && i.getExtras() != null) {
                out.add(new SendMessageToWX.Req(i.getExtras()));
            }
        }
        return out;
    }

    /** WeChat answers the share as sent, calling back the app's WXEntryActivity as it does. */
    private void weChatAnswersShare() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // An errCode of 0 is the SDK's success code, so the app treats the share as sent.
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp";
        // The checksum extra is computed from the same content, SDK version and package as the
        // other extras, so the three must stay in step.
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent i = new Intent().setClassName(app.app(), WXEntryActivity.class.getName()).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
        // Starting WXEntryActivity with this intent hands it the response, and idle lets it
        // process the response before the test continues.
        app.open(i);
        app.idle();
    }
}
