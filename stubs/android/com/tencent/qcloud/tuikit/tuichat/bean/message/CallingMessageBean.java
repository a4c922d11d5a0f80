// Stand-in for TUIKit TUIChat's call record bean (written from the project's callers; not TUIKit code).
// No calling module exists here, so nothing builds these; the project only casts to it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class CallingMessageBean extends TUIMessageBean {
    private int callType;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // callType is never set in this stub, so this always gives [语音通话]; TUIKit reads the call
        // type from the message.
        setExtra(callType == 2 ? "[视频通话]" : "[语音通话]");
    }

    /** 1 audio, 2 video. */
    public int getCallType() {
        return callType;
    }
}
