// Stand-in for TUIKit's ITitleBarLayout: where a title goes in a TitleBarLayout.
package com.tencent.qcloud.tuicore.component.interfaces;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }
}
