package com.lorrevel.common_base.bus

import androidx.lifecycle.MutableLiveData

/**
 * 全局事件总线：每个 key 对应一个 LiveData
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData<Any>() }

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
