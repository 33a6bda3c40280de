/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of controlling
 * the media a TV plays: play, pause, stop, rewind, fast forward, seek, and reading the position,
 * the duration and the play state.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    enum PlayStateStatus {
        Buffering, Playing, Paused, Finished
    }

    /** Answers the play state, a PlayStateStatus; a subscription answers each change. */
    interface PlayStateListener extends ResponseListener<Object> {
    }

    /** Answers the position in milliseconds, a Long. */
    interface PositionListener extends ResponseListener<Object> {
    }

    /** Answers the duration in milliseconds, a Long. */
    interface DurationListener extends ResponseListener<Object> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void subscribePlayState(PlayStateListener listener);
}
