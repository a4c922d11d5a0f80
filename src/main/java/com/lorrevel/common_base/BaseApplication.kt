/*
 * Abstract application base that keeps itself in a companion field and, in onCreate, sets up the
 * key/value store, router, permission and toast libraries, and has the image selector load
 * pictures through Glide. Subclasses supply the push, IM and user-binding hooks.
 */
package com.lorrevel.common_base

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav

abstract class BaseApplication : Application() {

    companion object {
        /**
         * Set only in onCreate, so getContext throws if it is called before the application's
         * onCreate has run.
         */
        private lateinit var context: BaseApplication

        fun getContext(): BaseApplication {
            return context
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        //MMKV key/value 存储工具初始化
        MMKV.initialize(this)
        //ARouter路由库初始化
        ARouter.init(this)
        //权限管理库分区存储初始化
        XXPermissions.setScopedStorage(true)
        //toast库初始化
        ToastUtils.init(this)
        //glide图片加载
        ISNav.getInstance().init { context, url, imageView ->
            Glide.with(context).load(url).into(imageView)
        }

    }

    abstract fun unBindUserID(userId:String)
    abstract fun bindUserID(userId:String)

    abstract fun initPush()
    abstract fun initIm()
    abstract fun unInitPush()


}
