// Stand-in for TUIKit TUIChat's reply-quote view base (written from the project's callers; not TUIKit code).
// The project only names these classes from its reply beans; no reply quote is drawn.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class TUIReplyQuoteView extends FrameLayout {
    public TUIReplyQuoteView(Context context) {
        super(context);
    }
}
