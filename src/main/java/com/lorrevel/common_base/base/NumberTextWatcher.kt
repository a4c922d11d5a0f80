/*
 * Limits an EditText to a money-style amount: no lone leading point, no leading zero before a
 * digit, at most five integer digits and two decimal digits. onTextChanged checks the field's full
 * text, and each fix calls setText, which fires the watcher again on the corrected text, then
 * moves the cursor to the end.
 */
package com.lorrevel.common_base.base

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

open class NumberTextWatcher(private val editText: EditText) : TextWatcher {
    private val POINTER_LENGTH = 2
    private val POINTER = "."
    private val ZERO = "0"
    /**
     * Maximum number of integer digits, checked both when the text has one point and when it has
     * none.
     */
    private val length: Int= 5
    private var curSelection: Int = 0
    private var number: String? = null 
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val string = editText.text.toString()
        // A lone point typed as the first character is cleared.
        if (string.length == 1){
            val substring = string.substring(0, 1)
            if (TextUtils.equals(substring,POINTER)){
                editText.setText("")
                return
            }
        }
        if (string.length > 1){
            val substring = string.substring(0, 1)
            if (TextUtils.equals(substring,ZERO)){
                val substring2 = string.substring(1, 2)
                // A leading zero may only be followed by the point, so "05" becomes "0".
                if (!TextUtils.equals(substring2,POINTER)){
                    editText.setText(string.substring(0,1))
                    editText.setSelection(editText.length())
                    return
                }
            }
        }

        val split: List<String> = string.split(".")
        if (split.size == 2){
            if (split[1].length > POINTER_LENGTH ){
                this.curSelection = editText.selectionEnd
                // Keeps the integer part, the point and two decimals, so "12.345" is cut to
                // 2+1+2=5 chars, giving "12.34".
                editText.setText(string.substring(0, (split[0].length + 1 + POINTER_LENGTH)))
                editText.setSelection(editText.text.length)
            }
            if (split[0].length > length ){
                this.curSelection = editText.selectionEnd
                // Removes the char at index five, so "123456.7" becomes "12345.7".
                editText.setText(string.substring(0, length) + string.substring(length + 1))
                editText.setSelection(editText.text.length)
            }
        }else{
            if (editText.length() > length ){
                val contains = string.contains(POINTER)
                // Text with several points skips the length cut.
                if (contains){
                    return
                }
                this.curSelection = editText.selectionEnd
                editText.setText(string.substring(0, length))
                editText.setSelection(editText.text.length)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }

}
