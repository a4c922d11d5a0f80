/*
 * Base fragment that, once its view exists, builds a loading dialog, calls the subclass's
 * initView, and then may tie the view model's loading status to that dialog. A one-time lazyLoad
 * runs on the first resume while the fragment is visible. setToolbar pushes a header view below
 * the status bar and sets its title.
 */
package com.lorrevel.common_base.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.dialog.LoadingDialog
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.AppUtil

abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment() {
    /**
     * Set after the first lazyLoad so later resumes do not load again.
     */
    private var isLoaded = false
    open lateinit var viewModel: VM
    var mLoadDialog: LoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no context, mLoadDialog stays null and every later ?. call on it does
        // nothing.
        if(context!=null) mLoadDialog = LoadingDialog(context!!,false)
        initView()
        observeViewModel()
    }

    abstract fun initView()

    //因为大部分界面采用一个继承和一个base的viewmodel，这里写一个默认方法 部分界面不需要传{false}
    open fun isObserveLoading() = false

    @SuppressLint("RestrictedApi")
    open fun observeViewModel() {
        if (!isObserveLoading()) {
            return
        }
        // The subclass must assign viewModel before this point whenever isObserveLoading returns
        // true.
        observe(viewModel.loading) {
            when (it) {
                LoadingStatue.LOADING -> {
                    mLoadDialog?.showDialog(requireContext(),false)
                }
                LoadingStatue.SUCCESS -> {
                    mLoadDialog?.dismissDialog()
                }
                LoadingStatue.FAILED -> {
                    mLoadDialog?.dismissDialog()
                }
                else -> {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If the fragment is hidden at its first resume, the load waits for a later resume where
        // it is visible.
        if (!isLoaded && !isHidden) {
            lazyLoad()
            isLoaded = true
        }
    }

    open fun lazyLoad() {}

    open fun setToolbar(topView: View, titleText: TextView, title: String) {
        activity?.let {
            // This 28dp fallback is used when getIdentifier finds no such dimen and returns 0.
            var statusBarHeight = AppUtil.dp2px(28F)
            val resourceId =
                it.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = it.resources.getDimensionPixelSize(resourceId)
            }
            val linearParams = topView.layoutParams
            (linearParams as LinearLayout.LayoutParams).topMargin = statusBarHeight
        }
        // The title is set even when the fragment has no activity.
        titleText.text = title
    }


}
