/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of showing an
 * image or playing a video or audio on a TV; a launch answers with a MediaLaunchObject.
 */
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

public interface MediaPlayer {
    /** Answers a MediaLaunchObject. */
    interface LaunchListener extends ResponseListener<Object> {
    }

    /** The session of the launched media and the control that steers it. */
    class MediaLaunchObject {
        public LaunchSession launchSession;
        public MediaControl mediaControl;

        public MediaLaunchObject(LaunchSession launchSession, MediaControl mediaControl) {
            this.launchSession = launchSession;
            this.mediaControl = mediaControl;
        }
    }

    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);
}
