// Stand-in for TUIKit TUIContact's profile view interface (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuicontact.ui.interfaces;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

public interface IFriendProfileLayout {
    void onDataSourceChanged(ContactItemBean bean);
}
