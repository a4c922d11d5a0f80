/*
 * Callback that appends the id of each returned contact item to ConversationProvider's static
 * join-group id collection.
 */
package com.lorrevel.taoyi.main

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider

class MainActivityGetJoinGroupDataClosure internal constructor() : IUIKitCallback<List<ContactItemBean>> {
    override fun onSuccess(data: List<ContactItemBean>?) {
        // A null list adds nothing, and duplicates are appended as they come.
        if (data != null) {
            for (i in data.indices) {
                ConversationProvider.SJoinGroupId.add(data[i].id)
            }
        }
    }

    /**
     * Errors are dropped, leaving the collection as it was.
     */
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
    }
}
