package com.lorrevel.common_base.net

import com.lorrevel.common_base.BaseApplication

/** Minimal BaseApplication for the HTTP-layer tests until RootApplication is built (the start issue removes it). */
class TestApplication : BaseApplication() {
    override fun unBindUserID(userId: String) {}
    override fun bindUserID(userId: String) {}
    override fun initPush() {}
    override fun initIm() {}
    override fun unInitPush() {}
}
