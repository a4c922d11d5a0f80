/*
 * Coroutine body that only calls the activity's contacts-text refresh and leaves the stored group
 * application count unchanged.
 */
package com.lorrevel.taoyi.main

import kotlinx.coroutines.CoroutineScope

internal class MainActivityGetGroupApplyCountClosure1x2(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setContactsText()
    }
}
