/*
 * Builds a QR business card for either a group or the logged-in user, and lets the card be saved
 * to the album or forwarded as an image message. initView reads the intent extras, encodes a URL
 * that carries the action and id, renders it into binding.qrcode and starts drawQRcode. drawQRcode
 * loads the avatar in the background, rounds it and overlays it as a watermark on the QR image on
 * the main thread. Share starts a forward-select screen with request code 17. On result 101,
 * onActivityResult makes sure the card image file named after userId exists, saving it first if
 * needed, and sends it to every selected conversation.
 */
package com.lorrevel.module_message.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.AvatarUtil
import com.lorrevel.common_base.util.FileUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivityQrCodeBinding
import com.lorrevel.module_message.viewmodel.QRcodeViewModel
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.watermark.androidwm_light.WatermarkBuilder
import com.watermark.androidwm_light.bean.WatermarkImage
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class QRcodeActivity : Hilt_QRcodeActivity<ActivityQrCodeBinding, QRcodeViewModel>() {
    @Inject
    protected override lateinit var viewModel: QRcodeViewModel
    /**
     * Pixel size of the displayed QR code, set in initView to screen width minus 30dp.
     */
    private var sizePix = 0
    private var isgroup = false
    private var userId: String? = null
    private var userAvatar: String? = null
    private var nickName: String? = null
    /**
     * type, width, height, margin, color_2 and background are read only by generateCode, which
     * passes them to ScanUtil.buildBitmap.
     */
    private var type = 0
    private val width = 700
    private var height = 700
    private val margin = 1
    private val color_2 = Color.BLACK

    private val background = Color.WHITE
    /**
     * Output of generateCode; left unchanged when encoding throws.
     */
    private var resultImage: Bitmap? = null
    /**
     * Avatar drawn in the QR centre, filled by drawQRcode from the loaded image or a text
     * fallback.
     */
    var bitmapAva: Bitmap? = null

    override fun getViewBinding(): ActivityQrCodeBinding {
        return ActivityQrCodeBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) { }
    }

    override fun initView() {

        if (intent != null) {
            isgroup = intent.getBooleanExtra("isgroup", false)
            userId = intent.getStringExtra("userid")
            userAvatar = intent.getStringExtra("userAvatar")
            nickName = intent.getStringExtra("nickName")
        }
        binding.layoutTop.tvTitle.text = "二维码名片"
        sizePix = AppUtil.screenWidth - AppUtil.dp2px(30f)
        val baseUrl = getString(R.string.base_url)
        // Base address without the trailing slash
        val substring = baseUrl.substring(0, baseUrl.length - 1)
        // For a group with id 42 this yields "<base>?action=group&id=42". The URL keeps the
        // extra's id even though the user branch below overwrites userId.
        val url = "${substring}?action=${if (isgroup) "group" else "user"}&id=${userId}"
        binding.tvName.text = nickName
        if (isgroup) {
            ImageLoader.load(this, userAvatar, binding.avatarImg)
            // A missing member_count extra shows as 0.
            binding.tvDesc.text = "${getIntent().getIntExtra("member_count", 0)}" + "人"
            // With group protection on, the protect notice is shown and the bottom bar is hidden.
            if (getIntent().getBooleanExtra("isOpenGroupProtect", false)) {
                binding.rlProtect.visibility = View.VISIBLE
                binding.llBottom.visibility = View.GONE
            }
        } else {
            val loginBean = Constants.sLoginbean
            if (loginBean != null) {
                // From here on, userId, which names the saved image file, is the login bean's
                // imNam rather than the intent extra.
                userId = loginBean.imNam
                ImageLoader.load(this, loginBean.headUrl, binding.avatarImg)
                binding.tvName.text = loginBean.nam
                binding.tvDesc.text = "ID:${loginBean.imNam}"
                binding.tvHint.text = "扫一扫二维码，加我酒友购好友"
            }
        }
        val createQRCode = ImageLoader.createQRCode(url, sizePix, sizePix)
        createQRCode?.let {
            binding.qrcode.setImageBitmap(it)
        }
        // Groups use the avatar from the extras and users the login bean's head URL; a null
        // becomes an empty string.
        drawQRcode(if (isgroup) userAvatar ?: "" else Constants.sLoginbean?.headUrl ?: "")

        binding.tvSave.setOnClickListener {
            saveImageToGallery()
        }
        binding.tvShare.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("fromCode", true)
            // Request code 17 is what onActivityResult matches to continue the share.
            TUICore.startActivity(this, "TUIForwardSelectActivity", bundle, 17)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code, such as a cancelled selection, is ignored.
        if (requestCode == 17 && resultCode == 101) {
            // Maps each selected conversation id to whether it is a group.
            val checkMap =
                data!!.getSerializableExtra("forward_select_conversation_key") as HashMap<String, Boolean>?
            if (checkMap != null && !checkMap.isEmpty()) {
                val fileName = "${userId}.jpg"

                // An image saved earlier under the same name is reused. Otherwise the card is
                // saved first, and sharing runs from the callback instead of showing the save
                // toast.
                if (!File(FileUtil.getImgFilePath(fileName)).exists()) {
                    saveImageToGallery(object : Callback {
                        override fun callback() {
                            shareImage(checkMap, fileName)
                        }
                    })
                } else {
                    shareImage(checkMap, fileName)
                }
            }
        }
    }

    private fun shareImage(checkMap: HashMap<String, Boolean>, fileName: String) {
        for (entry in checkMap.entries) {
            val id = entry.key
            val isGroup = entry.value
            val chatInfo = ChatInfo()
            chatInfo.id = id
            // Conversation type 2 marks a group and 1 a single chat.
            chatInfo.type = if (isGroup!!) 2 else 1
            // One image message is sent per selected conversation, all built from the same file
            // URI.
            ChatProvider.sendMessage(
                ChatMessageBuilder.buildImageMessage(
                    FileUtil.toUri(
                        this, FileUtil.getImgFilePath(fileName)
                    )
                ), chatInfo, 0, null
            )
        }
    }

    /**
     * Lets saveImageToGallery hand control to a follow-up step, here sharing, after the file is
     * written.
     */
    interface Callback {
        fun callback()
    }

    private fun createViewBitmap(v: View): Bitmap {
        // Needs a laid-out view, because Bitmap.createBitmap throws for a zero width or height.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    private fun drawQRcode(url: String) {
        // Loading runs on the IO dispatcher; only the watermark step switches back to Main to
        // touch views.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                ImageLoader.getBitmapCenterCrop(
                    this@QRcodeActivity,
                    url,
                    userId,
                    AppUtil.dp2px(40f),
                    AppUtil.dp2px(40f)
                ) {
                    bitmapAva = it
                }
            } catch (e: Exception) {
                // The text-avatar fallback built from nickName applies only to users; for groups,
                // bitmapAva keeps its previous value.
                if (!isgroup) {
                    val imageModels: MutableList<Any?> = java.util.ArrayList()
                    imageModels.add(nickName)
                    bitmapAva = AvatarUtil.getBuilder(this@QRcodeActivity).setShape(51).setList(imageModels)
                        .setTextSize(AppUtil.dp2px(40f)).setTextColor(R.color.white).setBitmapSize(AppUtil.dp2px(40f), AppUtil.dp2px(40f)).create()
                }
                ToastUtils.show("二维码头像加载失败")
            }
            // Rounds the avatar corners with a radius of 60.
            val circleBitmap = ImageLoader.getCircleBitmapByR(bitmapAva, 60f)
            withContext(Dispatchers.Main) {
                circleBitmap?.let {
                    // Position and size are relative values that place one fully opaque, unrotated
                    // avatar over the QR image.
                    val image = WatermarkImage(it).setImageAlpha(255)
                        .setPositionX(0.4).setPositionY(0.4).setRotation(0.0).setSize(0.2)
                    // Tile mode off gives a single overlay, and the result is written back into
                    // the same qrcode view.
                    WatermarkBuilder.create(this@QRcodeActivity, binding.qrcode).loadWatermarkImage(image).setTileMode(false)
                        .getWatermark().setToImageView(binding.qrcode)
                }
            }
        }
    }

    /**
     * Saves the current qrcode image through FileUtil.saveImageToGallery2 and offers it through a
     * system share chooser. If building the file URI throws, the intent is sent with a null
     * stream.
     */
    fun shareSingleImage() {
        val saveImageToGallery =
            FileUtil.saveImageToGallery2(this, WatermarkBuilder.create(this, binding.qrcode).getWatermark().outputImage, false)
        var uri: Uri? = null
        try {
            uri = Uri.fromFile(File(saveImageToGallery))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"
        startActivity(Intent.createChooser(intent, getString(R.string.toShare)))
    }

    /**
     * Both storage permissions must be granted before the card is captured. Without a callback a
     * toast confirms the save; with one, the callback runs instead.
     */
    private fun saveImageToGallery(callback: Callback? = null) {
        XXPermissions.with(this).permission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .request { permissions: List<String?>?, allGranted: Boolean ->
                if (allGranted) {
                    // Captures the whole card layout, avatar and name included, not only the QR
                    // image.
                    val bitmap = createViewBitmap(binding.llCode)
                    // Uses the same name that onActivityResult checks for, so a later share can
                    // reuse the file.
                    val fileName="${userId}.jpg"
                    FileUtil.addBitmapToAlbum(this, bitmap, fileName, Bitmap.CompressFormat.PNG)
                    if (callback == null) {
                        ToastUtils.show("保存成功")
                    } else {
                        callback.callback()
                    }
                } else {
                    ToastUtils.show("请同意授权")
                }
            }
    }

    /**
     * Generate the QR code bitmap for the given content.
     */
    private fun generateCode(qrContent: String) {
        // Builds a 700×700 black-on-white QR with a one-module margin; a WriterException is only
        // printed.
        val options = HmsBuildBitmapOption.Creator().setBitmapMargin(margin)
            .setBitmapColor(color_2).setBitmapBackgroundColor(background).create()
        try {
            //@param content   String content to be encoded.
            //@param type      Encoding code type.
            //@param width     Width of a built bitmap, in pixels.
            //@param height    Height of a built bitmap, in pixels.
            //@param parameter User-defined options, for example, bitmap color and blank space around the bitmap.
            resultImage = ScanUtil.buildBitmap(qrContent, type, width, height, options)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }


}
