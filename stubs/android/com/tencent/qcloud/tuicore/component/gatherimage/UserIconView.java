// Stand-in for TUIKit's UserIconView: an avatar showing the first of its urls (the default avatar when empty).
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;

import java.util.List;

public class UserIconView extends ShadeImageView {
    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconUrls(List<Object> iconUrls) {
        GlideEngine.loadUserIcon(this, iconUrls == null || iconUrls.isEmpty() ? null : iconUrls.get(0));
    }
}
