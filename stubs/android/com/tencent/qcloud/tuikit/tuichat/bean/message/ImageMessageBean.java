// Stand-in for TUIKit TUIChat's image message bean (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getImageElem() != null) {
            path = v2TIMMessage.getImageElem().getPath();
        }
        setExtra("[图片]");
    }

    /** Local path, content uri or url of the picture. */
    public String getPath() {
        return path;
    }
}
