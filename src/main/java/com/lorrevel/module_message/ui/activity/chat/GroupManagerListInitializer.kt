/*
 * Factory that returns a new, empty list of strings on every call.
 */
package com.lorrevel.module_message.ui.activity.chat

internal object GroupManagerListInitializer : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList()
    }
}
