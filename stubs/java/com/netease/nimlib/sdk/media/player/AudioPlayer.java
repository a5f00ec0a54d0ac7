// Stand-in for the IM SDK's com.netease.nimlib.sdk.media.player.AudioPlayer: plays a voice message's file
// through android.media.MediaPlayer on the stream asked for.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayer {
    private final Context context;
    private final OnPlayListener listener;
    private String path;
    private MediaPlayer player;

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.context = context;
        this.path = path;
        this.listener = listener;
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void start(int audioStreamType) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setLegacyStreamType(audioStreamType == AudioManager.STREAM_VOICE_CALL
                            ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC)
                    .build());
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> {
                release();
                if (listener != null) listener.onCompletion();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                if (listener != null) listener.onError("error " + what);
                return true;
            });
            mediaPlayer.prepare();
            if (listener != null) listener.onPrepared();
            mediaPlayer.start();
            if (listener != null) listener.onPlaying(mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            release();
            if (listener != null) listener.onError(String.valueOf(e.getMessage()));
        }
    }

    public void stop() {
        if (player != null) {
            release();
            if (listener != null) listener.onInterrupt();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
