package com.evnolio.avkit.controller;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.evnolio.avkit.R;

/**
 * Plays the call sounds from the module's raw resources (R.raw.avchat_ring for an incoming call). Only
 * one sound plays at a time: play replaces whatever is playing, stop ends it. The ring loops until stopped
 * and stays silent while the phone is in silent or vibrate mode.
 */
public class SoundPlayer {

    private static final String TAG = "AVKIT";

    public enum RingerTypeEnum {
        /** Incoming call ring, repeated until stop. */
        RING
    }

    private static SoundPlayer instance;

    private MediaPlayer player;

    private SoundPlayer() {
    }

    public static synchronized SoundPlayer instance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        Context context = Utils.getApp();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (type == RingerTypeEnum.RING && audioManager != null
                && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            // silent or vibrate mode: no ring
            return;
        }
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(type == RingerTypeEnum.RING
                        ? AudioAttributes.USAGE_NOTIFICATION_RINGTONE
                        : AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        int sessionId = audioManager != null ? audioManager.generateAudioSessionId() : 0;
        MediaPlayer mediaPlayer;
        try {
            mediaPlayer = MediaPlayer.create(context, rawOf(type), attributes, sessionId);
        } catch (RuntimeException e) {
            Log.w(TAG, "ring not playable: " + e);
            mediaPlayer = null;
        }
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(type == RingerTypeEnum.RING);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            Log.w(TAG, "ring not playable: " + e);
            mediaPlayer.release();
            return;
        }
        player = mediaPlayer;
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet or already stopped
            }
            player.release();
            player = null;
        }
    }

    private static int rawOf(RingerTypeEnum type) {
        switch (type) {
            case RING:
            default:
                return R.raw.avchat_ring;
        }
    }
}
