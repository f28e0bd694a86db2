package com.evnolio.deerstewardphone.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evnolio.avkit.activity.AVChatActivity;
import com.evnolio.avkit.helper.VideoFloatViewHelper;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.R;
import com.tencent.imsdk.IMServerStandIn;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.trtc.TRTCRoomStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSettings;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A doctor's video call reaches the app over IM (the invitation names the TRTC room), the call screen
 * answers it in the TRTC stand-in's room, and closing it tells the doctor over IM and dismisses the room at the backend.
 * The doctor is played through IMServerStandIn (IM) and TRTCRoomStandIn (the room).
 */
@RunWith(FreshImRunner.class)
public class CallJobsTest {

    private static final int ROOM = 8801;

    private final AppTestSupport app = new AppTestSupport();

    @Test
    public void aDoctorsCallIsAnsweredHeardAndHungUp() throws Exception {
        app.login();
        String me = DataHelper.getIMAccount();
        // Waits until the IM SDK reports the app's own IM account as the logged-in user before the
        // doctor calls.
        app.idleUntil(() -> me.equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()));

        invite("videoCall");
        app.waitFor(AVChatActivity.class);
        assertTrue(app.describe(), app.shows("邀请您视频问诊"));

        app.click(R.id.ll_wait_answer);
        app.idleUntil(() -> TRTCRoomStandIn.getLocalRoomId() == ROOM);
        assertEquals(me, TRTCRoomStandIn.getLocalUserId());
        assertTrue(TRTCRoomStandIn.isLocalAudioStarted());
        // Plays the doctor joining, after which the app must attach a remote view for doc_d1.
        TRTCRoomStandIn.remoteUserEnter(ROOM, "doc_d1");
        app.idleUntil(() -> TRTCRoomStandIn.getRemoteView("doc_d1") != null);
        assertTrue(TRTCRoomStandIn.getLocalPreviewView() != null);

        app.click(R.id.ll_call_voice);
        assertTrue(TRTCRoomStandIn.isLocalAudioMuted());
        app.click(R.id.ll_call_camera);
        assertFalse(TRTCRoomStandIn.isFrontCamera());

        app.click(R.id.ll_call_hang_up);
        app.idleUntil(() -> !(app.current() instanceof AVChatActivity));
        // A local room id of 0 means the app has left the room.
        assertEquals(0, TRTCRoomStandIn.getLocalRoomId());
        // The state message carries messageBody as JSON text nested inside the data, so it is
        // parsed a second time to read roomId.
        JSONObject state = lastStateTo("doc_d1");
        assertEquals("videoHangUp", state.getString("messageType"));
        assertEquals(String.valueOf(ROOM), new JSONObject(state.getString("messageBody")).getString("roomId"));
        // dismissedRooms holds the request bodies sent to the backend; the match looks for the
        // fragment "roomId":"8801".
        app.idleUntil(() -> app.backend().dismissedRooms().contains("\"roomId\":\"" + ROOM + "\""));
    }

    @Test
    public void aRefusedCallTellsTheDoctorAndEndsTheRoom() throws Exception {
        app.login();
        invite("videoCall");
        app.waitFor(AVChatActivity.class);

        // Hanging up while the call still rings refuses it instead of ending an answered call.
        app.click(R.id.ll_wait_hang_up);
        app.idleUntil(() -> !(app.current() instanceof AVChatActivity));

        assertEquals("videoRefuse", lastStateTo("doc_d1").getString("messageType"));
        assertEquals(0, TRTCRoomStandIn.getLocalRoomId());
        app.idleUntil(() -> app.backend().dismissedRooms().contains("\"roomId\":\"" + ROOM + "\""));
    }

    @Test
    public void theCallScreenClosesWhenTheDoctorCancelsOrLeavesTheRoom() throws Exception {
        app.login();
        invite("videoCall");
        app.waitFor(AVChatActivity.class);
        invite("videoCancel"); // the doctor gives up before the answer
        app.idleUntil(() -> app.current() instanceof MainActivity);

        // A second invitation after the cancel checks that the screen opens again and that the
        // answer still joins ROOM.
        invite("videoCall");
        app.waitFor(AVChatActivity.class);
        app.click(R.id.ll_wait_answer);
        TRTCRoomStandIn.remoteUserEnter(ROOM, "doc_d1");
        app.idleUntil(() -> TRTCRoomStandIn.getRemoteView("doc_d1") != null);
        TRTCRoomStandIn.remoteUserLeave(ROOM, "doc_d1"); // the doctor hangs up on the room
        app.idleUntil(() -> app.current() instanceof MainActivity);
        assertEquals(0, TRTCRoomStandIn.getLocalRoomId());
    }

    @Test
    public void aRingingCallShrinksToAFloatingWindowOnlyWithTheOverlayPermission() throws Exception {
        app.login();
        invite("videoCall");
        app.waitFor(AVChatActivity.class);

        // With overlay drawing denied, shrinking shows a permission prompt and no float window;
        // the prompt is cancelled before permission is granted.
        ShadowSettings.setCanDrawOverlays(false);
        app.click(R.id.iv_retract);
        assertTrue(app.describe(), app.shows("悬浮窗权限未开启"));
        assertFalse(VideoFloatViewHelper.getInstance().getFloatWindowManager().isFloatWindowShowing());
        app.clickText("取消");

        ShadowSettings.setCanDrawOverlays(true);
        app.click(R.id.iv_retract);
        app.idleUntil(() -> VideoFloatViewHelper.getInstance().getFloatWindowManager().isFloatWindowShowing());
        assertSame(VideoFloatViewHelper.getVideoView(), TRTCRoomStandIn.getRemoteView("doc_d1"));
        assertTrue(app.describe(), app.current() instanceof MainActivity);
    }

    // ------------------------------------------------------------------ the doctor's side

    /** Doctor d1 sends a call state (videoCall invites to ROOM, videoCancel withdraws) over IM. */
    private void invite(String messageType) throws Exception {
        // System.nanoTime() gives each message its own id so repeated invitations stay distinct;
        // messageBody is itself JSON text with roomId as a string.
        JSONObject data = new JSONObject().put("id", "c" + System.nanoTime()).put("messageType", messageType)
                .put("desc", "[视频通话]").put("messageBody", new JSONObject().put("roomId", String.valueOf(ROOM)).toString());
        IMServerStandIn.deliverCustomFromPeer("doc_d1", data.toString(), "[视频通话]");
        // Lets the app handle the delivered message before the caller goes on.
        app.idle();
    }

    /** The last state message (custom data) the app sent to the peer. */
    private static JSONObject lastStateTo(String peer) throws Exception {
        // Takes the newest message sent to the peer, failing if there is none, and reads its first
        // element as custom data decoded as UTF-8 JSON; any other element type fails the cast.
        List<TIMMessage> sent = IMServerStandIn.sentTo(peer);
        assertFalse("nothing sent to " + peer, sent.isEmpty());
        TIMCustomElem e = (TIMCustomElem) sent.get(sent.size() - 1).getElement(0);
        return new JSONObject(new String(e.getData(), StandardCharsets.UTF_8));
    }
}
