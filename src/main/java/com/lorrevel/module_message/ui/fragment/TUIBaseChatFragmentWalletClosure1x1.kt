/*
 * Fetches the current user's info and caches any returned data in Constants.sLoginbean. It returns
 * Unit when data arrived and null when it did not, so callers can tell the two cases apart.
 */
package com.lorrevel.module_message.ui.fragment

import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.net.ServiceCreators
import kotlinx.coroutines.CoroutineScope

class TUIBaseChatFragmentWalletClosure1x1(private val fragment: TUIBaseChatFragment) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val userInfo = ServiceCreators.getService().getUserInfo(fragment.encodeData()).data
        return if (userInfo != null) {
            Constants.sLoginbean = userInfo
            Unit
        } else null
    }
}
