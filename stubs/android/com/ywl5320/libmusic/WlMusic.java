/**
 * Stand-in for WlMusic (com.ywl5320.libmusic): the audio player singleton without any decoding or
 * sound. It keeps the player's state (source, prepared, playing/paused, position and duration in
 * seconds) and calls the listeners on the main thread: prePared() reports onLoad(true), onLoad(false)
 * and onPrepared on the next main-loop turn; while playing the position advances once a second with
 * onInfo, and at the duration onComplete is called (then, with setPlayCircle(true), playback goes on
 * from 0). The source's length cannot be known without decoding: it is 0 (unknown: no onInfo, no end)
 * unless set with setDuration.
 */
package com.ywl5320.libmusic;

import android.os.Handler;
import android.os.Looper;

import com.ywl5320.bean.TimeBean;
import com.ywl5320.listener.OnCompleteListener;
import com.ywl5320.listener.OnErrorListener;
import com.ywl5320.listener.OnInfoListener;
import com.ywl5320.listener.OnLoadListener;
import com.ywl5320.listener.OnPauseResumeListener;
import com.ywl5320.listener.OnPreparedListener;

public class WlMusic {

    private static final long TICK_MS = 1000;
    private static WlMusic instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnLoadListener onLoadListener;
    private OnInfoListener onInfoListener;
    private OnCompleteListener onCompleteListener;
    private OnPauseResumeListener onPauseResumeListener;

    private String source;
    private boolean playCircle;
    private boolean prepared;
    private boolean playing;
    private boolean paused;
    private boolean seeking;
    private int position;
    private int duration;
    /** Bumped by stop()/setSource() so that a pending prepare of an older source is dropped. */
    private int generation;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || paused) {
                return;
            }
            position++;
            if (duration > 0 && position >= duration) {
                position = duration;
                sendInfo();
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
                if (playCircle && playing) {
                    position = 0;
                } else {
                    playing = false;
                    return;
                }
            } else if (!seeking) {
                sendInfo();
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static synchronized WlMusic getInstance() {
        if (instance == null) {
            instance = new WlMusic();
        }
        return instance;
    }

    public void setSource(String source) {
        this.source = source;
        generation++;
        prepared = false;
    }

    public String getSource() {
        return source;
    }

    public void setPlayCircle(boolean playCircle) {
        this.playCircle = playCircle;
    }

    public boolean isPlayCircle() {
        return playCircle;
    }

    /** Stand-in only: the length in seconds the player assumes for the source (0 = unknown). */
    public void setDuration(int duration) {
        this.duration = Math.max(0, duration);
    }

    /** Length of the source in seconds (0 when unknown). */
    public int getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public boolean isPause() {
        return playing && paused;
    }

    /** Prepares the source asynchronously; onPrepared follows on the main thread. */
    public void prePared() {
        final int gen = generation;
        final String src = source;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation) {
                    return;
                }
                if (src == null || src.isEmpty()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(1001, "source is empty");
                    }
                    return;
                }
                if (onLoadListener != null) {
                    onLoadListener.onLoad(true);
                    onLoadListener.onLoad(false);
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    /** Plays the prepared source from the beginning. */
    public void start() {
        if (!prepared) {
            return;
        }
        handler.removeCallbacks(tick);
        position = 0;
        playing = true;
        paused = false;
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (playing && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
            if (onPauseResumeListener != null) {
                onPauseResumeListener.onPause(true);
            }
        }
    }

    public void resume() {
        if (playing && paused) {
            paused = false;
            handler.postDelayed(tick, TICK_MS);
            if (onPauseResumeListener != null) {
                onPauseResumeListener.onPause(false);
            }
        }
    }

    /** Stops and releases the source; prePared() is needed again before start(). */
    public void stop() {
        handler.removeCallbacks(tick);
        generation++;
        playing = false;
        paused = false;
        prepared = false;
        seeking = false;
        position = 0;
    }

    /**
     * Moves to secs. While seekingfinished is false (dragging) no position updates are sent;
     * showTime reports the new position at once.
     */
    public void seek(int secs, boolean seekingfinished, boolean showTime) {
        seeking = !seekingfinished;
        position = Math.max(0, duration > 0 ? Math.min(secs, duration) : secs);
        if (showTime) {
            sendInfo();
        }
    }

    private void sendInfo() {
        if (onInfoListener != null && duration > 0) {
            onInfoListener.onInfo(new TimeBean(position, duration));
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    public void setOnPauseResumeListener(OnPauseResumeListener listener) {
        onPauseResumeListener = listener;
    }
}
