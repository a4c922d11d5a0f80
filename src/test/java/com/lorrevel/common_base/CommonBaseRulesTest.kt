/*
 * Pins StringUtil's field checks, BaseRepository.request's mapping of result codes and
 * AESEncrypt's round trip under Robolectric, with no server involved.
 */
package com.lorrevel.common_base

import com.lorrevel.common_base.base.BaseRepository
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.util.AESEncrypt
import com.lorrevel.common_base.util.StringUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules register, real-name, add-card and every HTTP call rest on. */
@RunWith(RobolectricTestRunner::class)
class CommonBaseRulesTest {

    @Test
    fun phoneIdCardBankCardAndPasswordChecks() {
        // The accepted number has 11 digits starting with 1; a leading 2 or a dropped digit makes
        // it fail.
        assertTrue(StringUtil.isMobile("13800138000"))
        assertFalse(StringUtil.isMobile("23800138000"))
        assertFalse(StringUtil.isMobile("1380013800"))
        // The two ID numbers differ only in the last character, so that character is checked; a
        // lowercase x passes and an empty string fails.
        assertTrue(StringUtil.isIDCard("11010519491231002x"))
        assertFalse(StringUtil.isIDCard("110105194912310021"))
        assertFalse(StringUtil.isIDCard(""))
        // These card numbers also differ only in the final digit, so that digit is checked against
        // the others.
        assertTrue(StringUtil.checkBankCard("6222021234567890128"))
        assertFalse(StringUtil.checkBankCard("6222021234567890127"))
        assertFalse(StringUtil.checkBankCard("62220212345678"))
        // Length 6 passes while 5 and 16 fail.
        assertTrue(StringUtil.pwLengthOK("123456"))
        assertFalse(StringUtil.pwLengthOK("12345"))
        assertFalse(StringUtil.pwLengthOK("1234567890123456"))
    }

    @Test
    fun repositoryPassesSuccessAndThrowsByCode() = runBlocking {
        val repository = BaseRepository()
        // Code 200 returns the HttpResult itself; 401 and 404 map to their own exception types,
        // and another code such as 10007 becomes a plain Exception carrying msg.
        assertEquals("ok", repository.request { HttpResult(200, "", "ok") }.data)
        assertThrows(BaseRepository.TokenInvalidException::class.java) {
            runBlocking { repository.request { HttpResult<String>(401, "token") } }
        }
        assertThrows(BaseRepository.NotFoundException::class.java) {
            runBlocking { repository.request { HttpResult<String>(404, "missing") } }
        }
        val other = assertThrows(Exception::class.java) {
            runBlocking { repository.request { HttpResult<String>(10007, "appeal") } }
        }
        assertEquals("appeal", other.message)
    }

    @Test
    fun transportCipherRoundTripsAndRejectsPlainAnswers() {
        val json = """{"code":200,"msg":"成功","data":{"id":1}}"""
        val cipher = AESEncrypt.encrypt(json)
        // The cipher text has no line breaks, and decrypting plain JSON throws instead of
        // returning it.
        assertFalse(cipher.contains("\n"))
        assertEquals(json, AESEncrypt.decrypt(cipher))
        assertThrows(Exception::class.java) { AESEncrypt.decrypt(json) }
    }
}
