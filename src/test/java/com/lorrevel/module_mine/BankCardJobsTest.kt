/*
 * Tests the wallet's notice screens and the bank card screens on the stub server. One test opens
 * recharge, withdrawal and bank agreement notes and waits until each shows the text from the
 * server's config. Another binds a card after an SMS code, checks the masked row in the card list,
 * then deletes it and waits until both server and list are empty. The last test fills
 * AddBankCardActivity with inputs that break one rule at a time and checks the toast for each,
 * then sends a wrong code and checks that no card is stored.
 */
package com.lorrevel.module_mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrevel.common_base.R as BaseR
import com.lorrevel.module_mine.ui.activity.AddBankCardActivity
import com.lorrevel.module_mine.ui.activity.BankCardActivity
import com.lorrevel.module_mine.ui.activity.SupportBankCardActivity
import com.lorrevel.module_mine.ui.activity.wallet.RechargeActivity
import com.lorrevel.module_mine.ui.activity.wallet.RechargeNoticeActivity
import com.lorrevel.module_mine.ui.activity.wallet.WithdrawalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Recharge and withdrawal notes, bank agreement; bank cards. */
class BankCardJobsTest : MineTest() {
    /**
     * Counts the adapter's data rather than laid-out rows, so it works before the RecyclerView has
     * been measured.
     */
    private fun cardRows(cards: BankCardActivity) = (cards.binding.rvBankCard.adapter as BaseQuickAdapter<*, *>).data.size

    @Test
    fun noticesShowRechargeWithdrawalAndBankTexts() {
        val tel = "13900002007"
        account(tel)
        val main = login(tel)
        // richUser sets up a verified user with a balance of 0; the notes need no card, so the
        // card it adds is left in place.
        richUser(tel, 0)
        val w = wallet(main, tel)
        click(w.binding.llRecharge)
        click(next(RechargeActivity::class.java).binding.tvAgree)
        val recharge = next(RechargeNoticeActivity::class.java)
        // The same notice activity serves all three notes, so each check waits for its own server
        // config text.
        waitFor("the recharge note") { recharge.binding.tvHint.text.toString() == server.config["recharge_message"] }
        assertEquals("充值须知", recharge.binding.layoutTop.tvTitle.text.toString())
        click(w.binding.tvWithdrawal)
        click(next(WithdrawalActivity::class.java).binding.tvAgree)
        val withdraw = next(RechargeNoticeActivity::class.java)
        waitFor("the withdrawal note") { withdraw.binding.tvHint.text.toString() == server.config["withdraw_message"] }
        click(w.binding.llBankCard)
        click(next(BankCardActivity::class.java).binding.layoutTop.ivRight)
        click(next(AddBankCardActivity::class.java).binding.tvAgree)
        val bank = next(RechargeNoticeActivity::class.java)
        waitFor("the bank agreement") { bank.binding.tvHint.text.toString() == server.config["bankAgreement"] }
    }

    @Test
    fun bankCardsAddWithSmsCodeListAndDelete() {
        val tel = "13900002008"
        account(tel)
        val main = login(tel)
        // The card richUser adds is cleared so the list starts empty and the new card is the only
        // row.
        richUser(tel, 0).cards.clear()
        val w = wallet(main, tel)
        click(w.binding.llBankCard)
        val cards = next(BankCardActivity::class.java)
        click(cards.binding.layoutTop.ivRight)
        val add = next(AddBankCardActivity::class.java)
        // The holder name is the real name richUser stored, loaded from the server.
        waitFor("the card holder") { add.binding.tvName.text.toString() == "张三" }
        click(add.binding.tvSupportBank)
        val banks = next(SupportBankCardActivity::class.java)
        // Ten supported banks are expected from the server's list.
        waitFor("the supported banks") { (banks.binding.rv.adapter?.itemCount ?: 0) == 10 }
        type(add.binding.etPhone, tel)
        smsCode(tel, add.binding.tvCode, add.binding.etCode)
        // After a code is sent, the button text changes to a countdown starting with "剩余".
        waitFor("the countdown") { add.binding.tvCode.text.startsWith("剩余") }
        type(add.binding.etCardCode, "6228480012345678903")
        click(add.binding.ivAgree)
        click(add.binding.tvSubmit)
        waitFor("the new card") { add.isFinishing }
        assertEquals("绑卡成功", toast())
        // Closing the add screen makes the card list reload; the wait ends once it holds the one
        // new card.
        waitFor("the refreshed list") { cardRows(cards) == 1 }
        val card = row(cards.binding.rvBankCard, 0)
        assertEquals("中国农业银行", card.findViewById<TextView>(R.id.tv_bank_name).text.toString())
        // Only the last four digits of 6228480012345678903 are shown, after three masked groups.
        assertEquals("**** **** **** 8903", card.findViewById<TextView>(R.id.tv_card_code).text.toString())

        click(card.findViewById(R.id.iv_delete))
        // Deleting asks for confirmation; the positive button sends the removal.
        click(dialogView(BaseR.id.positive))
        waitFor("the card removed") { server.user(tel).cards.isEmpty() && cardRows(cards) == 0 }
    }

    @Test
    fun addBankCardRules() {
        val tel = "13900002009"
        account(tel)
        login(tel)
        richUser(tel, 0).cards.clear()
        // Built directly with Robolectric so the form can be checked without going through the
        // wallet.
        val add = Robolectric.buildActivity(AddBankCardActivity::class.java).setup().get()
        val b = add.binding
        // Each rule breaks exactly one input while the others are valid, so the toast names that
        // input's check.
        for ((card, phone, code, agreed, msg) in listOf(
            Rule("6228480012345678904", tel, "1", true, "请输入正确的银行卡卡号"),
            Rule("6228480012345678903", "1390000", "1", true, "请输入正确的手机号"),
            Rule("6228480012345678903", tel, "", true, "请输入验证码"),
            Rule("6228480012345678903", tel, "1", false, "请先同意相关协议"))) {
            type(b.etCardCode, card); type(b.etPhone, phone); type(b.etCode, code)
            // The agree icon toggles on each click, so it is clicked only when its selected state
            // differs from the rule's.
            if (b.ivAgree.isSelected != agreed) click(b.ivAgree)
            click(b.tvSubmit)
            assertEquals(msg, toast())
        }
        // The card, phone and agreement are now valid; "000000" is a code the server did not send.
        type(b.etCode, "000000")
        // The last rule left the agreement unselected, so one click selects it again.
        click(b.ivAgree)
        click(b.tvSubmit)
        waitFor("the refused code") { toast() == "验证码错误" }
        // A refused code stores no card and keeps the screen open.
        assertTrue(server.user(tel).cards.isEmpty() && !add.isFinishing)
    }

    /**
     * A data class so each rule can be destructured in the for loop.
     */
    private data class Rule(val card: String, val phone: String, val code: String, val agreed: Boolean, val msg: String)
}
