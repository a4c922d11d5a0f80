/*
 * Shows one image, whose address arrives in the launching intent's "url" extra, on a black screen
 * with a white title and back icon, sizing the image view as a square as wide as the screen. It is
 * typed with a plain BaseViewModel<Any> and returns false from isObserveLoading, and the image is
 * loaded straight from the intent rather than through a view model.
 */
package com.lorrevel.module_message.ui.activity

import androidx.core.content.ContextCompat
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.StatusBarUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivityBigImageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BigImageActivity : Hilt_BigImageActivity<ActivityBigImageBinding, BaseViewModel<Any>>() {
    override fun getViewBinding(): ActivityBigImageBinding {
        return ActivityBigImageBinding.inflate(layoutInflater)
    }

    override fun isObserveLoading(): Boolean {
        return false
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.black)
        binding.layoutTop.tvTitle.text="头像"
        binding.layoutTop.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.layoutTop.rlToolbar.setBackgroundResource(R.color.black)
        binding.layoutTop.ivLeft.setImageResource(R.drawable.icon_back_white)

        // square image area: height follows the screen width
        var params=binding.iv.layoutParams
        // The params object is changed and then assigned back, because assigning layoutParams is
        // what makes the view lay itself out again with the new height.
        params.height = AppUtil.screenWidth
        binding.iv.layoutParams=params
        // The extra may be null if the caller left it out, and it is passed to ImageLoader
        // unchanged.
        var url=intent.getStringExtra("url")
        ImageLoader.load(this,url,binding.iv)
    }

}
