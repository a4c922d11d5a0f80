/*
 * Robolectric UI tests of adding friends and joining groups. Users are found by search, groups by
 * number, and either by QR cards scanned from pictures. The tests also cover the friend profile's
 * remark, black list, delete and chat actions. Native graphics mode gives bitmaps real pixels,
 * which lets the tests decode saved cards with ZXing and sample their centre colour. Scanning is
 * simulated by answering the scanner's gallery request with a picture file and forwarding the
 * scanner's result to the hub. Error cases are checked through the toasts the pages show.
 */
package com.lorrevel.module_message

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.lorrevel.common_base.util.FileUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.ui.activity.AddMoreActivity
import com.lorrevel.module_message.ui.activity.AddNewFriendActivity
import com.lorrevel.module_message.ui.activity.QRcodeActivity
import com.lorrevel.module_message.ui.activity.ScannerActivity
import com.lorrevel.module_message.ui.activity.SearchFriendActivity
import com.lorrevel.module_message.ui.activity.chat.C2CChatActivity
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.lorrevel.module_message.ui.activity.chat.GroupChatActivity
import com.lorrevel.module_message.ui.activity.chat.GroupInfoActivity
import com.lorrevel.module_message.ui.fragment.TUIGroupChatFragment
import com.lorrevel.module_message.ui.activity.chat.GroupInfoChangeActivity
import com.lorrevel.module_message.ui.fragment.AddressBookFragment
import com.lorrevel.taoyi.AppTest
import com.lorrevel.taoyi.main.MainActivity
import com.tencent.imsdk.v2.ImStore
import com.tencent.qcloud.tuikit.tuicontact.R
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.GroupListActivity
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Adding friends (search, group search, QR scan), the friend profile, QR cards; two accounts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendJobsTest : AppTest() {

    /** Contacts tab → "+" → the add-friend hub. */
    private fun addHub(main: MainActivity): AddNewFriendActivity {
        // Switches to the contacts tab before looking for its fragment, whose right button opens
        // the hub.
        click(main.binding.tvContacts)
        val tab = main.supportFragmentManager.fragments.first { it is AddressBookFragment }
        click(tab.requireView().findViewById(R.id.iv_right))
        return next(AddNewFriendActivity::class.java)
    }

    /**
     * Opens the search page from the hub, types the key and fires the IME search action, which
     * starts the lookup.
     */
    private fun search(hub: AddNewFriendActivity, key: String): SearchFriendActivity {
        click(hub.binding.llSearch)
        return next(SearchFriendActivity::class.java).apply {
            type(binding.etContent, key)
            binding.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    /**
     * Waits until the search shows a user card, then opens that user's profile page.
     */
    private fun profileFound(search: SearchFriendActivity): FriendProfileActivity {
        waitFor("the user card") { search.binding.rlUser.visibility == View.VISIBLE }
        click(search.binding.rlUser)
        return next(FriendProfileActivity::class.java)
    }

    /** Scan on the hub: ScanKit's screen, the picture picked from the gallery, the answer back to the hub. */
    private fun scan(hub: AddNewFriendActivity, picture: File) {
        // Camera permission is granted first; without it the scan button only shows a toast, as
        // addFriendRulesAndErrors checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(hub.binding.rlScan)
        val scanner = next(ScanKitActivity::class.java)
        // ScanKit's gallery request is answered with the picture's file Uri, and ScanKit's result
        // is then forwarded to the hub. Both hand-offs are done with receiveResult.
        val pick = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(hub).receiveResult(scanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /**
     * Reads the toggle inside a tuicore line view, used for the black list line.
     */
    private fun switchOf(line: View) = line.findViewById<CompoundButton>(com.tencent.qcloud.tuicore.R.id.core_line_switch)

    @Test
    fun addFriendBySearchThenRemarkBlacklistChatAndDelete() {
        val a = account("13830000001")
        val b = account("13830000002")
        val c = account("13830000003")
        // c makes an empty group first, so that a can later find it by gid and join.
        val gid = login("13830000003").let { call { createGroup(body("groupName" to "酒友群", "imNames" to JSONArray())) }.data!!["gid"]!! }
        val hub = addHub(login("13830000001"))
        // The first search is by phone number. b is not a friend yet, so the profile shows the add
        // button and a greeting field.
        var profile = profileFound(search(hub, "13830000002"))
        waitFor("the add button") { profile.binding.addFriendSendBtn.visibility == View.VISIBLE }
        type(profile.binding.addWordingEdit, "你好")
        click(profile.binding.addFriendSendBtn)
        waitFor("added") { toast() == "添加成功" }
        assertTrue(ImStore.isFriend(a, b))

        // Later searches use b's id. A friend's profile shows the delete button instead of the add
        // button.
        profile = profileFound(search(hub, b))
        waitFor("a friend's profile") { profile.binding.btnDelete.visibility == View.VISIBLE }
        click(profile.binding.remark)
        next(GroupInfoChangeActivity::class.java).apply {
            type(binding.etInfo, "老B")
            click(binding.btnSave)
            shadowOf(profile).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
        }
        assertEquals("老B", ImStore.getRemark(a, b))
        // The same switch toggles the black list on, then off again.
        click(switchOf(profile.binding.blackList))
        assertTrue(ImStore.isInBlackList(a, b))
        click(switchOf(profile.binding.blackList))
        assertFalse(ImStore.isInBlackList(a, b))
        // Deleting needs the positive button of the confirm dialog.
        click(profile.binding.btnDelete)
        click(ShadowDialog.getLatestDialog().findViewById(com.lorrevel.common_base.R.id.positive))
        waitFor("deleted") { !ImStore.isFriend(a, b) }

        ImStore.makeFriends(a, b)
        profile = profileFound(search(hub, b))
        waitFor("a friend's profile") { profile.binding.btnChat.visibility == View.VISIBLE }
        click(profile.binding.btnChat)
        assertEquals(b, next(C2CChatActivity::class.java).intent.getStringExtra("chatId"))

        // The group search shows the group's name for the gid. Its details open a profile page
        // whose add button joins the group, and the join is recorded with type 2.
        click(hub.binding.rlSearchGroup)
        val groupSearch = next(AddMoreActivity::class.java)
        type(groupSearch.binding.searchEdit, gid)
        click(groupSearch.binding.searchButton)
        assertEquals("酒友群", groupSearch.binding.friendNickName.text.toString())
        click(groupSearch.binding.friendDetailArea)
        waitFor("the group's page") { shadowOf(app).peekNextStartedActivity() != null }
        profile = next(FriendProfileActivity::class.java)
        click(profile.binding.addFriendSendBtn)
        waitFor("joined") { ImStore.getGroup(gid).isMember(a) }
        assertEquals("2", server.store().groups[gid]!!.joins[server.user("13830000001").uid]!!.type)
    }

    /** The text of the QR code in a saved picture. */
    private fun decode(file: File): String {
        // Decodes the saved file into a Bitmap and copies all its pixels as ARGB ints, width times
        // height of them, for ZXing's RGBLuminanceSource.
        val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer and MultiFormatReader locate and read the code. decode throws
        // NotFoundException when the picture holds none, which fails the test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** The card's avatar (one colour, as the backend stand-in draws it) watermarked over the code's centre. */
    private fun avatarDrawn(card: QRcodeActivity) =
        (card.binding.qrcode.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) == 0xFF9AA5B1.toInt() }

    @Test
    fun myAndGroupQrCardsSavedWithWatermarkAndScannedByAnotherAccount() {
        val a = account("13830000011")
        val b = account("13830000012")
        // The group's face is set to a's head URL, so the group card also draws an avatar.
        val main = login("13830000011")
        val gid = call { createGroup(body("groupName" to "扫码群", "imNames" to JSONArray())) }.data!!["gid"]!!
        ImStore.setGroupFaceUrl(gid, server.user("13830000011").headUrl)
        val hub = addHub(main)
        click(hub.binding.layoutTop.ivRight)
        val card = next(QRcodeActivity::class.java)
        assertEquals("ID:$a", card.binding.tvDesc.text.toString())
        // The first save, before storage permissions are granted, only asks for them. The save
        // after granting writes <id>.jpg under FileUtil's image path.
        click(card.binding.tvSave)
        assertEquals("请同意授权", toast())
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        waitFor("my avatar drawn over the code's centre") { avatarDrawn(card) }
        click(card.binding.tvSave)
        assertEquals("保存成功", toast())
        val mine = File(FileUtil.getImgFilePath("$a.jpg"))
        // a's saved card decodes to the user link with a's id. The group card below decodes to the
        // group link with the gid.
        assertEquals("http://127.0.0.1:8000/imapi?action=user&id=$a", decode(mine))

        val tab = main.supportFragmentManager.fragments.first { it is AddressBookFragment }
        click(tab.requireView().findViewById(R.id.ll_group))
        val list = next(GroupListActivity::class.java).findViewById<ContactListView>(R.id.contact_list).getChildAt(0) as RecyclerView
        // Laid out by hand so that the first group's row is bound before it is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val chat = next(GroupChatActivity::class.java)
        click((chat.supportFragmentManager.fragments.first { it is TUIGroupChatFragment } as TUIGroupChatFragment).chatView!!.titleBar.rightGroup)
        val info = next(GroupInfoActivity::class.java)
        waitFor("group info") { info.mGroupInfo != null }
        click(info.binding.llGroupQr)
        waitFor("the group's card") { shadowOf(app).peekNextStartedActivity() != null }
        val groupCard = next(QRcodeActivity::class.java)
        assertEquals("扫码群", groupCard.binding.tvName.text.toString())
        // A group card shows the group's name and member count, here 1 for a group created with no
        // other members.
        assertEquals("1人", groupCard.binding.tvDesc.text.toString())
        waitFor("the group's avatar drawn over the code's centre") { avatarDrawn(groupCard) }
        click(groupCard.binding.tvSave)
        assertEquals("http://127.0.0.1:8000/imapi?action=group&id=$gid", decode(File(FileUtil.getImgFilePath("$gid.jpg"))))

        // b scans a's saved card, and the user code opens a's profile. b then scans the group
        // card, and that page's add button joins the group, recorded with type 3 instead of the
        // search's 2.
        val otherMain = login("13830000012")
        scan(addHub(otherMain), mine)
        waitFor("A's profile") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(a, next(FriendProfileActivity::class.java).binding.friendAccount.text.toString())
        scan(addHub(otherMain), File(FileUtil.getImgFilePath("$gid.jpg")))
        waitFor("the group's page") { shadowOf(app).peekNextStartedActivity() != null }
        click(next(FriendProfileActivity::class.java).binding.addFriendSendBtn)
        waitFor("B joined by the code") { ImStore.getGroup(gid).isMember(b) }
        assertEquals("3", server.store().groups[gid]!!.joins[server.user("13830000012").uid]!!.type)
        // No toast about a failed QR avatar load may have been shown at any point in the test.
        assertFalse(ShadowToast.showedToast("二维码头像加载失败"))
    }

    /** A picture of a QR code holding text, as a photo in the gallery. */
    private fun qrPicture(text: String): File = File(app.cacheDir, "qr${text.hashCode()}.png").also { file ->
        file.outputStream().use { ImageLoader.createQRCode(text, 300, 300)!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun addFriendRulesAndErrors() {
        val a = account("13830000021")
        account("13830000022")
        // The second account makes a group and sets its verification state to 0. It then
        // blacklists a while still logged in, because getLoginUser is read at that moment.
        val gid = login("13830000022").let { call { createGroup(body("groupName" to "验证群", "imNames" to JSONArray())) }.data!!["gid"]!! }
        call { setGroupVerificationState(body("gid" to gid, "groupVerificationState" to 0)) }
        ImStore.addToBlackList(ImStore.getLoginUser(), listOf(a))
        val hub = addHub(login("13830000021"))
        // A number with no account only shows a toast. Adding the account that blacklisted a is
        // refused.
        search(hub, "13899999999")
        waitFor("no such user") { toast() == "用户不存在" }
        val profile = profileFound(search(hub, "13830000022"))
        click(profile.binding.addFriendSendBtn)
        waitFor("refused") { toast() == "您已被对方拉黑" }

        // Before CAMERA is granted the scan button only shows a toast; scan() grants it
        // afterwards.
        click(hub.binding.rlScan)
        assertEquals("请先授权相机权限", toast())
        // A valid code for this group is refused by its verification rule. A code holding an
        // unrelated URL gives no result.
        scan(hub, qrPicture("http://127.0.0.1:8000/imapi?action=group&id=$gid"))
        waitFor("the verification rule") { toast() == "该群已开启验证，禁止扫码进群！" }
        scan(hub, qrPicture("https://example.com/"))
        assertEquals("未扫描出结果", toast())

        // An empty group number only shows a toast; an unknown number shows the not-found tip.
        click(hub.binding.rlSearchGroup)
        val groupSearch = next(AddMoreActivity::class.java)
        click(groupSearch.binding.searchButton)
        assertEquals("请输入群号", toast())
        type(groupSearch.binding.searchEdit, "404404")
        click(groupSearch.binding.searchButton)
        assertEquals(View.VISIBLE, groupSearch.binding.notFoundTip.visibility)
    }

    @Test
    fun inAppScannerFindsAUserInAPickedPicture() {
        val a = account("13830000031")
        account("13830000032")
        login("13830000032")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // ScannerActivity is built and set up directly rather than reached through the hub.
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        // The picture button's gallery request is answered with a picture holding a user code.
        click(scanner.binding.tvImage)
        val pick = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(qrPicture("http://127.0.0.1:8000/imapi?action=user&id=$a"))))
        val preview = scanner.binding.previewView
        // Each callback registered on the preview's fake surface holder is given surfaceCreated by
        // hand before the test waits for the profile page.
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        waitFor("A's profile") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(a, next(FriendProfileActivity::class.java).binding.friendAccount.text.toString())
    }
}
