// Stand-in for TUIKit's conversation DraftInfo: the unsent text of a conversation.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

public class DraftInfo implements Serializable {
    private final String draftText;
    private final long draftTime;

    public DraftInfo(String draftText, long draftTime) {
        this.draftText = draftText;
        this.draftTime = draftTime;
    }

    public String getDraftText() {
        return draftText;
    }

    /** seconds */
    public long getDraftTime() {
        return draftTime;
    }
}
