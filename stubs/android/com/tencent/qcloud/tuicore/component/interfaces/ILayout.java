// Stand-in for TUIKit's ILayout: a page or view with a title bar.
package com.tencent.qcloud.tuicore.component.interfaces;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;

public interface ILayout {
    TitleBarLayout getTitleBar();

    void setParentLayout(Object parent);
}
