/*
 * Gives empty bodies to the two TextWatcher callbacks that run before and during a change, so a
 * subclass only has to write afterTextChanged.
 */
package com.lorrevel.common_base.base

import android.text.TextWatcher

/**
 * 只需实现 afterTextChanged 的 TextWatcher
 */
abstract class BaseTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
