// Stand-in for TUIKit TUIContact's new-friends page interface (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuicontact.ui.interfaces;

import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

import java.util.List;

public interface INewFriendActivity {
    void onDataSourceChanged(List<FriendApplicationBean> dataSource);
}
