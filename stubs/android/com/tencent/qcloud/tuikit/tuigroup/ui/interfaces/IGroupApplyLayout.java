// Stand-in for TUIKit TUIGroup's join-application page interface (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuigroup.ui.interfaces;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;

import java.util.List;

public interface IGroupApplyLayout {
    void onGroupApplyInfoListChanged(List<GroupApplyInfo> dataSource);

    void onDataSetChanged();

    Context getContext();
}
