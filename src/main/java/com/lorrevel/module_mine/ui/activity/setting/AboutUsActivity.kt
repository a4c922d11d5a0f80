/*
 * Builds the about screen: initView sets the title and the version label, then gives each row its
 * own click action. The agreement and privacy rows pass a title and a URL string resource to
 * PageJumpUtil under the same web route. The site row opens an external view intent, and the
 * update row calls MineViewModel.updateVersion. The rating row opens a centered dialog that closes
 * only once a rating is given.
 */
package com.lorrevel.module_mine.ui.activity.setting

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityAboutUsBinding
import com.lorrevel.module_mine.viewmodel.MineViewModel
import com.hjq.toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity<ActivityAboutUsBinding, MineViewModel>() {

    @Inject
    override lateinit var viewModel: MineViewModel

    override fun getViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }


    override fun initView() {
        binding.layoutTop.tvTitle.text = "关于我们"
        // The version name goes into the hint with a leading V, so a version name of 1.2.0 shows
        // as V1.2.0.
        binding.llUpdate.hint = "V" + AppUtil.appVersionName

        binding.llUpdate.setOnClickListener {
            viewModel.updateVersion(this)
        }
        binding.llFw.setOnClickListener {
            // The web route receives two string entries, title and url, and each web row below
            // builds the same pair with its own values.
            val param = LinkedHashMap<String, String>()
            param["title"] = "示例商城用户协议"
            param["url"] = getString(R.string.agreement_url)
            PageJumpUtil.startActivity("/module_message/web", param)
        }
        binding.llYs.setOnClickListener {
            val param = LinkedHashMap<String, String>()
            param["title"] = "隐私政策"
            param["url"] = getString(R.string.privacy_url)
            PageJumpUtil.startActivity("/module_message/web", param)
        }
        binding.llGw.setOnClickListener {
            // A plain VIEW intent with an https URI lets the system choose which installed app
            // handles the link.
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse("https://www.company.example/")
            intent.data = content_url
            startActivity(intent)
        }
        binding.llPj.setOnClickListener {
            // A new dialog is built on each tap, sized to wrap its content and centered, and both
            // views are looked up in that dialog's inflated layout.
            val dialog =
                DialogUtil.showGravityDialog(
                    this@AboutUsActivity,
                    R.layout.dailog_rating,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            val confirm = dialog.findViewById<View>(R.id.btn_confirm)
            val rb = dialog.findViewById<RatingBar>(R.id.rating)

            confirm.setOnClickListener {
                // Any rating below 0.5 counts as no rating. A rating of 0.0 shows a prompt and
                // keeps the dialog open, while 0.5 or more thanks the user and dismisses it.
                if (rb.rating < 0.5) {
                    ToastUtils.show("请给出你的评分")
                } else {
                    ToastUtils.show("感谢评分")
                    dialog.dismiss()
                }
            }
            dialog.show()

        }
        binding.tvFw.setOnClickListener {
            val param = LinkedHashMap<String, String>()
            param["title"] = "服务协议"
            param["url"] = getString(R.string.agreement_url)
            PageJumpUtil.startActivity("/module_message/web", param)
        }
        binding.tvYs.setOnClickListener {
            val param = LinkedHashMap<String, String>()
            param["title"] = "隐私政策"
            param["url"] = getString(R.string.privacy_url)
            PageJumpUtil.startActivity("/module_message/web", param)
        }
    }
}
