/*
 * Lets a LifecycleOwner observe LiveData with a plain Kotlin lambda; the top-level form, named
 * observeWith for Java callers, forwards to the extension.
 */
package com.lorrevel.common_base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this, Observer { observer(it) })
}

@JvmName("observeWith")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) {
    owner.observe(liveData, observer)
}
