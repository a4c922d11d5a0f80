// Stand-in for TUIKit TUIChat's voice player (written from the project's callers; not TUIKit code).
// The stand-in has no voice messages, so there is never anything playing to stop.
package com.tencent.qcloud.tuikit.tuichat.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; TUIKit's AudioPlayer stops the voice message that is playing.
     */
    public void stopPlay() {
    }
}
