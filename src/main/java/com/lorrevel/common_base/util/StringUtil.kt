/*
 * Static string helpers for reading text from a stream, null and blank checks, trimming, number,
 * phone and date formatting, URL query building, strike-through spans, and mobile, ID card and
 * bank card checks. The functions are mostly independent, and no call order is required. Several
 * build on isEmpty, isBlank and trim. getUrlParams reads the shared login state in
 * Constants.sLoginbean. isIDCard shows toasts as a side effect besides returning its result.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.lorrevel.common_base.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan

import com.lorrevel.common_base.constants.Constants
import com.hjq.toast.ToastUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONObject

class StringUtil {
    /**
     * Everything lives in the companion object, so callers use StringUtil.name without creating an
     * instance.
     */
    companion object {
        /**
         * Same sentinel that String.indexOf returns on a miss; addParam2Url compares against it.
         */
        const val INDEX_NOT_FOUND = -1
        const val EMPTY = ""


        /**
         * 从输入流中读取字符串
         *
         * @throws IOException
         */
        @Throws(IOException::class)
        fun getString(stream: InputStream): String {
            // Decodes as UTF-8. Neither the reader nor the stream is closed here, so closing stays
            // with the caller.
            val bufferedReader = BufferedReader(InputStreamReader(stream, "utf-8"))
            val stringBuilder = StringBuilder()
            var line = bufferedReader.readLine()
            while (line != null) {
                // readLine strips "\n" and "\r\n", so every line, including the last, comes back
                // with a single "\n"; "a\r\nb" becomes "a\nb\n".
                stringBuilder.append(line).append("\n")
                line = bufferedReader.readLine()
            }
            return stringBuilder.toString()
        }

        /**
         * 判断字符串是否为空
         */
        fun isEmpty(str: String?): Boolean {
            return str == null || str.isEmpty()
        }

        fun isNotEmpty(str: String?): Boolean {
            return !isEmpty(str)
        }

        /**
         * (1) 不为null (2) 不为""(empty) (3) 不为所有空白字符或Unicode空白字符，例如空格、\t、全角空格等 <br></br>
         * ```
         * StringUtil.isBlank(null)      = true
         * StringUtil.isBlank("")        = true
         * StringUtil.isBlank(" ")       = true
         * StringUtil.isBlank("  ")      = true
         * StringUtil.isBlank(" 　 ")    = true
         * StringUtil.isBlank(" \t  ")   = true
         * StringUtil.isBlank(" 张三")    = false
         * StringUtil.isBlank(" 张 三 ")  = false
         * ```
         *
         * @param str 被检测的字符串
         * @return 如果为空, 返回`true`
         */
        fun isBlank(str: String?): Boolean {
            // Uses Character.isWhitespace on each char, so tabs and the full-width space count as
            // blank, while trim below only strips chars up to ' '.
            if (str != null && str.isNotEmpty()) {
                var length = str.length
                if (length > 0) {
                    var index: Int = 0
                    do {
                        if (!Character.isWhitespace(str.get(index))) {
                            return false
                        }
                    } while (index++.inc() < length)

                    return true
                }
            }

            return true
        }

        fun isNotBlank(str: String?): Boolean {
            return !isBlank(str)
        }

        /**
         * Only checks that the array is non-null and has at least one element; the elements
         * themselves may be blank.
         */
        fun isNotBlank(str: Array<String>?): Boolean {
            if (str == null || str.size <= 0) {
                return false
            }
            return true
        }

        fun trim(str: String?): String? {
            return if (str == null) null else str.toString().trim { it <= ' ' }
        }

        fun trimToNull(str: String?): String? {
            val trimmed: String? = trim(str)
            // "  " trims to "" and so becomes null; null input also gives null.
            return if (isEmpty(trimmed)) null else trimmed
        }

        /**
         * 对密码长度判断
         * 6到15位
         */
        fun pwLengthOK(pw: String): Boolean {
            // Bounds are inclusive: lengths 6 through 15 pass.
            return pw.length >= 6 && pw.length <= 15
        }


        fun trimToEmpty(str: String?): String {
            var str = str
            var result: String? = EMPTY
            // Null becomes EMPTY, so the result is never null; "  x " gives "x".
            str = if (str == null) result else str.trim { it <= ' ' }
            if (str != null) {
                result = str
            }

            return result!!
        }


        fun equal(a: String?, b: String?): Boolean {
            // Null-safe: two nulls are equal, and a single null is never equal to a string.
            return if (a == null) b == null else a == b
        }


        fun length(str: String?): Int {
            return if (str == null) 0 else str.length
        }

        fun contains(a: String?, b: String?): Boolean {
            // A null a gives false, but a non-null a with a null b throws NullPointerException
            // from the !! assertion.
            return if (a == null) false else a.contains(b!!)
        }

        fun getFloatNoMoreThanTwoDigits(number: Double): String {
            val df = DecimalFormat("#.##")
            // FLOOR rounds toward negative infinity and "#.##" drops trailing zeros: 3.149 gives
            // "3.14", 2.50 gives "2.5", and -1.234 gives "-1.24".
            df.roundingMode = RoundingMode.FLOOR;
            return df.format(number)
        }

        /**
         * 给url加上参数，判断url中是否已包含'?',若存在则补充上&否则补充上?
         */
        fun addParam2Url(url: String, param: String): String {
            var url = url
            if (StringUtil.isNotBlank(url)) {
                // Blank urls come back unchanged; param is appended as given, without encoding:
                // ("a?x=1", "y=2") gives "a?x=1&y=2".
                url += if (url.indexOf("?") != StringUtil.INDEX_NOT_FOUND) '&' else '?'
                url += param
            }
            return url
        }

        /**
         * 规定长度分割字符串
         */
        fun split(data: String, splitCount: Int): String {
            val sb = StringBuffer()
            val length = data.length // 获取字符串的长度
            if (length > 0) {
                var i = 0
                do {
                    val temp = i + 1
                    sb.append(data[i])
                    // A space goes in after every splitCount chars, but only if more than
                    // splitCount chars remain after index i: "12345678" with 4 gives "1234 5678",
                    // with no trailing space. A splitCount of 0 throws ArithmeticException from
                    // the modulo.
                    if (temp % splitCount == 0 && length - i > splitCount) { // 每splitCount位添加一个空格
                        sb.append(" ")
                    }
                    i = temp
                } while (i < length)
            }
            return sb.toString()
        }

        fun replaceBlank(str: String?): String {
            var str = str
            var dest = ""
            if (str != null) {
                // \s already covers tab, CR and LF, so every whitespace char is removed; "a b\tc"
                // gives "abc". Null input gives "".
                val p = Pattern.compile("\\s*|\t|\r|\n")
                val m = p.matcher(str)
                str = m.replaceAll("")
                dest = str
            }
            return dest
        }


        private const val HTML_REGEX = "^<\\w*>.+"

        /**
         * 处理html字符串标识
         */
        fun processHtml(str: String): String {
            // matches() needs the whole string to fit, and '.' does not cross line breaks, so only
            // single-line text opening with a tag like "<p>" is returned untouched.
            return if (Pattern.compile(HTML_REGEX).matcher(str).matches()) {
                /*html数据*/
                str
            } else {
                // "\r\n" is replaced first so each such pair becomes one "<br />" rather than
                // leaving a stray "\r".
                str.replace("\r\n".toRegex(), "<br />").replace("\n".toRegex(), "<br />")
            }
        }

        fun getUrlParams(url: String, params: String, action: String): String {
            // userId is always the first query parameter; without a logged-in user its value is
            // the literal text "userId".
            var urls = url + "?userId="
            if (Constants.sLoginbean == null) {
                urls += "userId"
            } else {
                urls += Constants.sLoginbean!!.uid
            }
            // Params not starting with '{' or '[' are ignored. A malformed object makes the
            // JSONObject constructor throw JSONException.
            if (params.startsWith("{") || params.startsWith("[")) {
                if (params.startsWith("{")) {
                    val jsObj = JSONObject(params)
                    val keys: Iterator<*> = jsObj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next() as String
                        // Each key becomes "&key=value" without URL encoding; {"a":"1"} adds
                        // "&a=1".
                        urls = urls + "&" + key + "=" + jsObj.getString(key)
                    }
                } else {
                    // A JSON array is not parsed and is appended whole as the product value.
                    urls += "&product=$params"
                }
            }
            return urls
        }

        /**
         * 验证手机号码是否符合规则
         *
         * @param mobiles 手机号码
         */
        fun isMobile(mobiles: String): Boolean {
            // Exactly 11 digits with a leading 1, for example "13812345678".
            val telRegex = "[1][0123456789]\\d{9}"
            return if (TextUtils.isEmpty(mobiles)) false else mobiles.matches(telRegex.toRegex())
        }

        fun isIDCard(idCard: String): Boolean {
            if (StringUtil.isEmpty(idCard)) {
                ToastUtils.show("请输入身份证号码")
                return false
            }
            val telRegex =
                "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"
            // The first alternative matches 18-char numbers with a birth year of 18xx, 19xx or
            // 20xx and a final digit or X. The second matches 15 digits.
            if (idCard.matches(telRegex.toRegex())) {
                // Only 18-char numbers get the checksum test; a matching 15-digit number reaches
                // the final return false with no toast.
                if (idCard.length == 18) {
                    try {
                        //输入的身份证号码
                        val chars = idCard.toCharArray()
                        //加权因子
                        val valnum = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
                        //校验码
                        val verify = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
                        //最后一位校验位
                        val check: Char
                        //求和
                        var sum = 0
                        //前17位*加权因子，进行加权求和
                        for (i in 0..16) {
                            // The first 17 chars are digits by the regex, so parseInt succeeds.
                            // The weighted sum mod 11 then picks the expected check char from
                            // verify.
                            sum += Integer.parseInt(chars[i].toString()) * valnum[i]
                        }
                        //取模11
                        val remainder = sum % 11
                        //如果校验位相同返回true，否则给出错误提示
                        check = chars[17]
                        // Both sides are upper-cased so a final 'x' is accepted like 'X'.
                        if (verify[remainder].toUpperCase(Locale.getDefault()) == check.toString()
                                .toUpperCase(Locale.getDefault())
                        ) {
                            return true
                        } else {
                            ToastUtils.show("请输入正确的身份证号码")
                            return false
                        }
                    } catch (e: Exception) {
                        // 异常
                        e.printStackTrace()
                    }
                }
                return false
            } else {
                return false
            }
        }


        /**
         * 检查银行卡号
         */
        fun checkBankCard(bankCard: String): Boolean {
            // 银行卡号在15到19位之间
            return if (!(bankCard.length < 15 || bankCard.length > 19)) {
                // 根据规则取的校验位
                val code = getBankCardCheckCode(
                    bankCard
                        .substring(0, bankCard.length - 1)
                )
                // 对比银行卡号中的校验位与校验获取到的校验位
                if (code == 'N') {
                    // 'N' means the part before the last digit was empty or not all digits.
                    // Otherwise the last char must equal the computed Luhn check digit.
                    false
                } else bankCard[bankCard.length - 1] == code
            } else false
        }

        /**
         * 获取bankCard的校验码
         */
        private fun getBankCardCheckCode(nonCheckCodeBankCard: String?): Char {
            // This guard is what lets the loop below treat every char as a digit 0 to 9.
            if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim { it <= ' ' }.length == 0
                || !nonCheckCodeBankCard.matches("\\d+".toRegex())
            ) {
                // 如果传的不是数据返回N
                return 'N'
            }
            val chs = nonCheckCodeBankCard.trim { it <= ' ' }
                .toCharArray()
            var luhmSum = 0
            var i = chs.size - 1
            var j = 0
            while (i >= 0) {
                var k = chs[i] - '0'
                // Starting from the rightmost digit of the body (j = 0), every other digit is
                // doubled, and two-digit results are reduced by adding their digits: 8 gives 16,
                // then 7.
                if (j % 2 == 0) {
                    k *= 2
                    k = k / 10 + k % 10
                }
                luhmSum += k
                i--
                j++
            }
            // For body "7992739871" the sum is 67, and 10 - 7 gives '3'; a sum that is already a
            // multiple of 10 gives '0'.
            return if (luhmSum % 10 == 0) '0' else (10 - luhmSum % 10 + '0'.toInt()).toChar()
        }


        /**
         * 将手机号中间四位替换为*
         */
        fun formatPhoneNumber(phoneNumber: String): String {
            // Masks the middle four of every 3+4+4 digit run: "13812345678" gives "138****5678".
            // Shorter strings stay unchanged.
            return phoneNumber.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        }

        /**
         * 字符串转Date
         */
        fun strToDateLong(strDate: String?): Date {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val pos = ParsePosition(0)
            // Parsing with a ParsePosition returns null instead of throwing on bad input. Null,
            // empty or malformed text therefore yields the current time.
            return formatter.parse(strDate ?: "", pos) ?: Date()
        }

        /**
         * 日期转星期
         */
        fun getWeek(date: Date): String {

            //一周的第几天
            val weekIndex = date.day
            // Date.day uses the default time zone, and 0 is Sunday. 6, and any other value, maps
            // to Saturday.
            return when (weekIndex) {
                0 -> {
                    "周日"
                }
                1 -> {
                    "周一"
                }
                2 -> {
                    "周二"
                }
                3 -> {
                    "周三"
                }
                4 -> {
                    "周四"
                }
                5 -> {
                    "周五"
                }
                else -> {
                    "周六"
                }
            }
        }

        /**
         * 字符串长度超过length时去掉前length个字符
         */
        fun contentLength(value: String, length: Int): String {
            var value = value
            if (StringUtil.isEmpty(value)) {
                return value
            } else {
                if (StringUtil.length(value) > length) {
                    // Drops the first length chars, so the tail remains: ("abcdef", 2) gives
                    // "cdef". Strings no longer than length are returned whole.
                    value = value.substring(length)
                }
            }
            return value
        }

        /**
         * 给文字加删除线
         */
        fun setStrikethrough(spanStrBuilder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
            val strikethroughSpan = StrikethroughSpan()
            // The given builder itself is changed and returned. EXCLUSIVE_EXCLUSIVE keeps text
            // inserted later at either edge unstruck.
            spanStrBuilder.setSpan(
                strikethroughSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spanStrBuilder
        }


        fun nullToEmpty(str: String?): String {
            // Same result as trimToEmpty for null, but non-null strings keep their whitespace.
            return if (str == null) "" else str
        }
    }
}
