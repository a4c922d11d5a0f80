// Stand-in for TUIKit TUIGroup's letter index bar (written from the project's callers; not TUIKit code).
// The project's member page layout holds one; it only needs to inflate, so it is a plain view.
package com.tencent.qcloud.tuikit.tuigroup.component.indexlib.IndexBar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndexBar extends View {
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
