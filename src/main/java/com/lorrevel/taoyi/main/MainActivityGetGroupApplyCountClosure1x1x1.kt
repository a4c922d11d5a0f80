/*
 * Coroutine body that stores the given group application count in ContactListView's static field
 * and only then calls the activity's contacts-text refresh.
 */
package com.lorrevel.taoyi.main

import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView

import kotlinx.coroutines.CoroutineScope

internal class MainActivityGetGroupApplyCountClosure1x1x1(
    private val count: Int,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContactListView.SApplyGroupCount = count;
        activity.setContactsText()
    }
}
