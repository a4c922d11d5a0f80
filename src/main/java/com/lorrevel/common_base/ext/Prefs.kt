/*
 * Provides typed get and put wrappers over the default MMKV instance, which is fetched again on
 * each access; each getter returns the given default when the key is absent.
 */
package com.lorrevel.common_base.ext

import com.tencent.mmkv.MMKV

/**
 * key/value 存储（MMKV，BaseApplication 中初始化）
 */
object Prefs {
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * decodeString can yield null, so the elvis falls back to def and the result is never null.
     */
    fun getString(key: String, def: String = ""): String = mmkv.decodeString(key, def) ?: def

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, def: Boolean = false): Boolean = mmkv.decodeBool(key, def)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, def: Long = 0L): Long = mmkv.decodeLong(key, def)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
}
