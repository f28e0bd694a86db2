// Part of the stand-in for Tencent TRTC (SDK ships native code): the rooms' state, and the public entry with
// which a backend stand-in or a test plays the other party of a call (remoteUserEnter/remoteUserLeave ...)
// and looks at what the local user does (room, microphone, camera, views). Callbacks reach the local
// TRTCCloud's listener on the main thread, as the real SDK delivers them.
package com.tencent.trtc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class TRTCRoomStandIn {

    /** onEnterRoom/onError code for missing room parameters (room id <= 0 or no user id). */
    public static final int ERR_ENTER_ROOM_PARAM = -1;
    /** onExitRoom reason: the room was dismissed. */
    public static final int EXIT_REASON_ROOM_DISMISSED = 2;

    private static final Object LOCK = new Object();
    private static Handler mainHandler;

    /** room id -> remote users in it (user id -> audio/video state), in order of arrival. */
    private static final Map<Integer, LinkedHashMap<String, RemoteUser>> rooms = new HashMap<>();

    private static TRTCCloud localCloud;
    private static int localRoomId;
    private static String localUserId;
    private static boolean localAudio;
    private static boolean localAudioMuted;
    private static boolean frontCamera = true;
    private static TXCloudVideoView localPreviewView;
    private static final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    private TRTCRoomStandIn() {
    }

    private static final class RemoteUser {
        final String userId;
        boolean audio = true;
        boolean video = true;

        RemoteUser(String userId) {
            this.userId = userId;
        }
    }

    // ------------------------------------------------------------------ the other party

    /**
     * The other party enters room roomId with its camera and microphone on. A local user already in that
     * room gets onRemoteUserEnterRoom, onUserAudioAvailable(true) and onUserVideoAvailable(true); one who
     * enters later gets them right after its onEnterRoom.
     */
    public static void remoteUserEnter(int roomId, String userId) {
        TRTCCloud cloud;
        synchronized (LOCK) {
            LinkedHashMap<String, RemoteUser> room = rooms.get(roomId);
            if (room == null) {
                room = new LinkedHashMap<>();
                rooms.put(roomId, room);
            }
            if (room.containsKey(userId)) {
                return;
            }
            room.put(userId, new RemoteUser(userId));
            cloud = localRoomId == roomId ? localCloud : null;
        }
        if (cloud != null) {
            final RemoteUser user = new RemoteUser(userId);
            post(cloud, l -> announce(l, user));
        }
    }

    /**
     * The other party leaves room roomId. A local user in that room gets onUserVideoAvailable(false),
     * onUserAudioAvailable(false) (for what was on) and onRemoteUserLeaveRoom(userId, 0).
     */
    public static void remoteUserLeave(int roomId, String userId) {
        TRTCCloud cloud;
        RemoteUser user;
        synchronized (LOCK) {
            LinkedHashMap<String, RemoteUser> room = rooms.get(roomId);
            user = room == null ? null : room.remove(userId);
            if (user == null) {
                return;
            }
            if (room.isEmpty()) {
                rooms.remove(roomId);
            }
            cloud = localRoomId == roomId ? localCloud : null;
            if (cloud != null) {
                remoteViews.remove(userId);
            }
        }
        if (cloud != null) {
            final RemoteUser gone = user;
            post(cloud, l -> {
                if (gone.video) {
                    l.onUserVideoAvailable(gone.userId, false);
                }
                if (gone.audio) {
                    l.onUserAudioAvailable(gone.userId, false);
                }
                l.onRemoteUserLeaveRoom(gone.userId, 0);
            });
        }
    }

    /** The room is dismissed (by the server): everyone is out; a local user in it gets onExitRoom(2). */
    public static void dismissRoom(int roomId) {
        TRTCCloud cloud;
        synchronized (LOCK) {
            rooms.remove(roomId);
            cloud = localRoomId == roomId ? localCloud : null;
        }
        if (cloud != null) {
            leave(cloud, EXIT_REASON_ROOM_DISMISSED);
        }
    }

    // ------------------------------------------------------------------ what the local user does

    /** Room the local user is in, 0 when in none. */
    public static int getLocalRoomId() {
        synchronized (LOCK) {
            return localRoomId;
        }
    }

    /** User id the local user entered its room with, null when in none. */
    public static String getLocalUserId() {
        synchronized (LOCK) {
            return localRoomId == 0 ? null : localUserId;
        }
    }

    public static boolean isLocalAudioStarted() {
        synchronized (LOCK) {
            return localAudio;
        }
    }

    public static boolean isLocalAudioMuted() {
        synchronized (LOCK) {
            return localAudioMuted;
        }
    }

    public static boolean isFrontCamera() {
        synchronized (LOCK) {
            return frontCamera;
        }
    }

    /** View the local camera previews into, null when the preview is stopped. */
    public static TXCloudVideoView getLocalPreviewView() {
        synchronized (LOCK) {
            return localPreviewView;
        }
    }

    /** View the remote user's stream is shown in, null when none. */
    public static TXCloudVideoView getRemoteView(String userId) {
        synchronized (LOCK) {
            return remoteViews.get(userId);
        }
    }

    /** Forgets all rooms and local state (between tests). Pending callbacks still run. */
    public static void reset() {
        synchronized (LOCK) {
            rooms.clear();
            localCloud = null;
            localRoomId = 0;
            localUserId = null;
            localAudio = false;
            localAudioMuted = false;
            frontCamera = true;
            localPreviewView = null;
            remoteViews.clear();
        }
    }

    // ------------------------------------------------------------------ called by TRTCCloud

    static void enter(TRTCCloud cloud, TRTCCloudDef.TRTCParams params) {
        final long start = SystemClock.elapsedRealtime();
        if (params == null || params.roomId <= 0 || params.userId == null || params.userId.isEmpty()) {
            post(cloud, l -> {
                l.onError(ERR_ENTER_ROOM_PARAM, "enterRoom: room id and user id are required", null);
                l.onEnterRoom(ERR_ENTER_ROOM_PARAM);
            });
            return;
        }
        final List<RemoteUser> present = new ArrayList<>();
        synchronized (LOCK) {
            localCloud = cloud;
            localRoomId = params.roomId;
            localUserId = params.userId;
            remoteViews.clear();
            LinkedHashMap<String, RemoteUser> room = rooms.get(params.roomId);
            if (room != null) {
                for (RemoteUser user : room.values()) {
                    if (!user.userId.equals(params.userId)) {
                        RemoteUser copy = new RemoteUser(user.userId);
                        copy.audio = user.audio;
                        copy.video = user.video;
                        present.add(copy);
                    }
                }
            }
        }
        post(cloud, l -> {
            l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            for (RemoteUser user : present) {
                announce(l, user);
            }
        });
    }

    static void leave(TRTCCloud cloud, int reason) {
        synchronized (LOCK) {
            if (localCloud != cloud || localRoomId == 0) {
                return;
            }
            localRoomId = 0;
            localUserId = null;
            localAudio = false;
            localPreviewView = null;
            remoteViews.clear();
        }
        post(cloud, l -> l.onExitRoom(reason));
    }

    static void setLocalAudio(boolean started) {
        synchronized (LOCK) {
            localAudio = started;
        }
    }

    static void setLocalAudioMuted(boolean muted) {
        synchronized (LOCK) {
            localAudioMuted = muted;
        }
    }

    static void setLocalPreview(TXCloudVideoView view, boolean front) {
        synchronized (LOCK) {
            localPreviewView = view;
            frontCamera = front;
        }
    }

    static void setRemoteView(String userId, TXCloudVideoView view) {
        synchronized (LOCK) {
            if (view == null) {
                remoteViews.remove(userId);
            } else {
                remoteViews.put(userId, view);
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void announce(TRTCCloudListener l, RemoteUser user) {
        l.onRemoteUserEnterRoom(user.userId);
        if (user.audio) {
            l.onUserAudioAvailable(user.userId, true);
        }
        if (user.video) {
            l.onUserVideoAvailable(user.userId, true);
        }
    }

    /** Runs the callback on the main thread with the listener the cloud has then. */
    private static void post(TRTCCloud cloud, Consumer<TRTCCloudListener> callback) {
        Handler handler;
        synchronized (LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(() -> {
            TRTCCloudListener listener = cloud.getListener();
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }
}
