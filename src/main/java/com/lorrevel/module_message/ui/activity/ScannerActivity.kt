/*
 * Runs a QR-code scanning screen that shows the camera preview on a surface and hands frames to
 * ScanningQRCodeHandler, which calls back into handleDecode with each result. Text containing
 * action=user asks the view model for a friend, and the liveData observer opens
 * FriendProfileActivity. Text containing action=group looks up the group and its verification
 * state before opening the same screen. The camera opens in onResume once the preview surface
 * exists, through the SurfaceHolder callbacks, and onPause quits the handler and closes the
 * driver. An image picked from the gallery is stored as JPEG bytes and sent to the handler as a
 * decode_image message when initCamera next builds it.
 */
package com.lorrevel.module_message.ui.activity

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.camera.handler.ScanningQRCodeHandler
import com.lorrevel.module_message.camera.mangger.AmbientLightManager
import com.lorrevel.module_message.camera.mangger.BeepManager
import com.lorrevel.module_message.camera.mangger.CameraManager
import com.lorrevel.module_message.camera.widget.ViewfinderView
import com.lorrevel.module_message.databinding.ActivityScannerBinding
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class ScannerActivity : Hilt_ScannerActivity<ActivityScannerBinding, AddNewFriendViewModel>(), SurfaceHolder.Callback,
    View.OnClickListener {
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume reads it to decide whether
     * to open the camera at once or wait for the surface callback.
     */
    private var hasSurface: Boolean = false
    private var characterSet: String? = null
    /**
     * Built in initCamera only while null; onPause quits it and sets it back to null, so each
     * resume gets a fresh handler.
     */
    private var handler: ScanningQRCodeHandler? = null
    /**
     * Both this and characterSet are reset to null on every onResume and passed unchanged to the
     * handler's constructor.
     */
    private var decodeFormats: Collection<BarcodeFormat>? = null
    private var beepManager: BeepManager? = null
    private var ambientLightManager: AmbientLightManager? = null
    /**
     * Assigned in initView and then used in onResume, onPause and onClick; reading it before
     * initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var cameraManager: CameraManager
        private set
    private val surfaceHolder by lazy { binding.previewView.holder }

    @Inject
    override lateinit var viewModel: AddNewFriendViewModel

    /**
     * Returns null while paused, or before initCamera has created the handler.
     */
    fun getHandler(): Handler? {
        return handler
    }

    override fun getViewBinding(): ActivityScannerBinding {
        val binding = ActivityScannerBinding.inflate(layoutInflater)
        return binding
    }

    fun getViewfinderView(): ViewfinderView {
        return binding.viewfinderView
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A non-empty value is taken as the friend's chat id; an empty value is ignored and the
        // screen stays open.
        observe(viewModel.liveData) {
            if (it.isNotEmpty()) {
                val intent =
                    Intent(TUIContactService.getAppContext(), FriendProfileActivity::class.java)
                intent.putExtra("chatId", it)
                // The activity is started from the app context rather than from this activity, and
                // Android needs NEW_TASK for a start from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                TUIContactService.getAppContext().startActivity(intent)
                finish()
            }
        }
    }

    override fun initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.layoutTop.tvTitle.text = "扫一扫"
        binding.layoutTop.tvRight.text = "相册"
        binding.layoutTop.tvRight.setTextColor(Color.parseColor("#F84B4B"))
        binding.layoutTop.tvRight.setOnClickListener(this)
        cameraManager = CameraManager(application as Context)
        beepManager = BeepManager(this, true)
        ambientLightManager = AmbientLightManager(this)
        val viewfinderView = binding.viewfinderView
        viewfinderView.setCameraManager(cameraManager)
        val layoutParams = binding.tvFlash.layoutParams as RelativeLayout.LayoutParams
        // Places the flash toggle below the scan frame; with a 1080 px screen width the margin is
        // 648 px plus 127 dp converted to pixels.
        layoutParams.topMargin = (AppUtil.screenWidth * 0.6f).toInt() + AppUtil.dp2px(127f)
        binding.tvFlash.layoutParams = layoutParams
        binding.tvFlash.setOnClickListener(this)
        binding.tvImage.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Cleared so that initCamera builds a new handler for this resume.
        handler = null
        beepManager!!.updatePrefs()
        ambientLightManager!!.start(cameraManager)
        decodeFormats = null
        characterSet = null
        // When the surface survived the pause it can be used at once; otherwise surfaceCreated
        // opens the camera when the surface appears.
        if (hasSurface) {
            initCamera(surfaceHolder)
        } else {
            surfaceHolder.addCallback(this)
        }
    }

    override fun onPause() {
        // The handler is stopped before closeDriver so that decoding is shut down before the
        // camera is released.
        if (handler != null) {
            handler!!.quitSynchronously()
            handler = null
        }
        ambientLightManager!!.stop()
        beepManager!!.close()
        cameraManager.closeDriver()
        // The callback is removed only when no surface exists; when a surface exists it stays
        // registered, so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this)
        }
        super.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back reports RESULT_CANCELED and finishes, and the key event is still passed on
                // to super.
                setResult(RESULT_CANCELED)
                finish()
            }

            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard makes initCamera run once per surface lifetime, even if the system reports
        // creation more than once.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }


    /**
     * Request code that links the picker launched in onClick to the check in onActivityResult.
     */
    val RC_CHOOSE_PHOTO: Int = 2000
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked image is decoded and then re-encoded as JPEG at quality 100. If decodeStream
        // returns null, compress is skipped and datas becomes an empty array. Only
        // FileNotFoundException is caught.
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            val uri = data!!.data
            try {
                val bitmap =
                    BitmapFactory.decodeStream(contentResolver.openInputStream(uri!!))
                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                datas = baos.toByteArray()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the picked image's bytes until initCamera posts them to the handler.
     */
    private var datas: ByteArray? = null
    fun handleDecode(rawResult: Result, barcode: Bitmap?, scaleFactor: Float) {
        if (barcode != null) {
            // The beep and vibration play only when the handler supplies a barcode bitmap.
            beepManager!!.playBeepSoundAndVibrate()
        }
        if (rawResult.text.contains("action=user")) {
            val chatId = rawResult.text.split("?").getOrNull(1)?.split("&")?.getOrNull(1)?.split("=")?.getOrNull(1)
                ?: run { ToastUtils.show("未扫描出结果"); return }
            // The result comes back through viewModel.liveData, which is handled in
            // observeViewModel.
            viewModel.findFriend(chatId)
        } else if (rawResult.text.contains("action=group")) {
            val groupId = rawResult.text.split("?").getOrNull(1)?.split("&")?.getOrNull(1)?.split("=")?.getOrNull(1)
                ?: run { ToastUtils.show("未扫描出结果"); return }
            val groups = ArrayList<String>()
            groups.add(groupId)
            // The lookup receives a list holding only the parsed group id.
            ContactProvider.getGroupInfo(groups, object : IUIKitCallback<List<GroupInfo>> {
                override fun onSuccess(data: List<GroupInfo>?) {
                    data?.let {
                        if (it.isNotEmpty()) {
                            // Only the first returned group is used. An open verification shows a
                            // toast; otherwise the profile screen opens with invitation type "3".
                            // Both branches finish the activity.
                            viewModel.getGroupVerificationState(groupId, object :
                                GroupOptionViewModel.Callback {
                                override fun callback(isOpen: Boolean) {
                                    if (isOpen) {
                                        ToastUtils.show("该群已开启验证，禁止扫码进群！")
                                    } else {
                                        val intent = Intent()
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.putExtra("content", it[0])
                                        intent.putExtra("invitationType", "3")
                                        intent.putExtra("isFromGroupSearch", true)
                                        // The target is named by class-name string and started
                                        // from the app context, so NEW_TASK is set above.
                                        intent.component = ComponentName(
                                            TUIContactService.getAppContext(),
                                            "com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity"
                                        )
                                        TUIContactService.getAppContext().startActivity(intent)
                                    }
                                    finish()
                                }
                            })
                        } else {
                            // An empty result list shows a toast and closes; a null list does
                            // nothing and leaves scanning open.
                            ToastUtils.show("查询不到")
                            finish()
                        }
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String) {
                    // Shows the SDK's error message and closes the scanner.
                    ToastUtils.show(errMsg)
                    finish()
                }

            })
        } else {
            // Unrecognised text shows a toast and keeps the scanner open.
            ToastUtils.show("未扫描出结果")
        }
    }

    /**
     * Opens the camera and creates the decode handler; a picked image, if any, is sent to it for decoding.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        // A null holder is treated as a fatal state and throws IllegalStateException.
        if (surfaceHolder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        // If the camera is already open, the method returns early, so the second of two calls from
        // onResume and surfaceCreated opens nothing.
        if (cameraManager.isOpen) {
            return
        }
        try {
            cameraManager.openDriver(surfaceHolder)
            if (handler == null) {
                handler =
                    ScanningQRCodeHandler(
                        Looper.myLooper()!!,
                        this,
                        decodeFormats,
                        null,
                        characterSet,
                        cameraManager
                    )
                // The stored bytes travel as the message's obj under the decode_image id.
                datas?.let {
                    val message =
                        Message.obtain(handler, R.id.decode_image, it)
                    handler?.sendMessage(message)
                }

            }
        } catch (ioe: IOException) {
            // An IOException or RuntimeException from opening the camera shows the camera error
            // dialog.
            displayFrameworkBugMessageAndExit()
        } catch (e: RuntimeException) {
            displayFrameworkBugMessageAndExit()
        }
    }

    fun decodeImageFailed() {
        // The OK button has an empty listener, so it only dismisses the dialog and the screen
        // stays open.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("未发现二维码")
        builder.setPositiveButton(
            "确定"
        ) { dialog, which -> }
        builder.show()
    }

    /**
     * 显示相机出错提示
     */
    private fun displayFrameworkBugMessageAndExit() {
        // Neither the button nor the cancel listener does anything beyond dismissing, so the
        // activity stays open behind the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("很遗憾，Android 相机出现问题。你可能需要重启设备")
        builder.setPositiveButton(
            "确定"
        ) { dialog, which -> }
        builder.setOnCancelListener { }
        builder.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The title-bar "相册" text and the image button both open the gallery picker under
            // RC_CHOOSE_PHOTO.
            R.id.tv_right, R.id.tv_image -> {
                val photoPickerIntent = Intent(Intent.ACTION_PICK, null)
                photoPickerIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO)
            }

            R.id.tv_flash -> {
                // The torch is toggled from its current state, and the label is changed to name
                // the next action.
                if (cameraManager.torchState) {
                    binding.tvFlash.text = "开灯"
                    cameraManager.setTorch(false)
                } else {
                    binding.tvFlash.text = "关灯"
                    cameraManager.setTorch(true)
                }
            }

            else -> {}
        }
    }
}
