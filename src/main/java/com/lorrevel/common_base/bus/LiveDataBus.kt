/*
 * Gives each string key one shared LiveData, created on first request. Observers are wrapped so
 * they skip the value held when they subscribe and receive only later values.
 */
package com.lorrevel.common_base.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 全局事件总线：每个 key 对应一个 LiveData；订阅者只收到订阅之后发送的事件
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    /**
     * Synchronized so concurrent first requests for a key share one instance.
     */
    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { BusLiveData() }

    private class BusLiveData : MutableLiveData<Any>() {
        private val wrappers = HashMap<Observer<in Any>, Observer<in Any>>()
        private var version = 0

        override fun setValue(value: Any?) {
            version++
            super.setValue(value)
        }

        /** Wraps an observer so that it only sees values set after this call. */
        private fun wrap(observer: Observer<in Any>): Observer<in Any> {
            val start = version
            // Example: subscribing at version 3 ignores the current value, while the next setValue
            // raises the version to 4 and is delivered.
            return Observer<Any> { if (version > start) observer.onChanged(it) }.also { wrappers[observer] = it }
        }

        override fun observeForever(observer: Observer<in Any>) {
            super.observeForever(wrap(observer))
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
            super.observe(owner, wrap(observer))
        }

        override fun removeObserver(observer: Observer<in Any>) {
            // Looks up the wrapper for a caller's observer; a wrapper passed directly is removed
            // as is and dropped from the map by value.
            super.removeObserver(wrappers.remove(observer) ?: observer.also { wrappers.values.remove(it) })
        }
    }

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
