// Stand-in for TUIKit TUIGroup's member-area listener (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

public interface IGroupMemberListener {
    void forwardListMember(GroupInfo info);

    void forwardAddMember(GroupInfo info);

    void forwardDeleteMember(GroupInfo info);
}
