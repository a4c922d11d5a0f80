// Stand-in for TUIKit TUIChat's emoji helper (written from the project's callers; not TUIKit code).
// No emoji set is bundled: the text is shown as typed.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.widget.TextView;

public class FaceManager {
    /** Shows the text; returns whether it held emoji images (never, here). */
    public static boolean handlerEmojiText(TextView textView, String text, boolean typing) {
        textView.setText(text);
        return false;
    }
}
