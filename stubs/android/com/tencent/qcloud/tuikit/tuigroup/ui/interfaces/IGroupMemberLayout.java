// Stand-in for TUIKit TUIGroup's group page interface (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

import com.tencent.qcloud.tuicore.component.interfaces.ILayout;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

public interface IGroupMemberLayout extends ILayout {
    void onGroupInfoChanged(GroupInfo dataSource);

    /** type: 1 name, 2 notice, 3 join type, 17 my name card. */
    void onGroupInfoModified(Object value, int type);
}
