/*
 * Holds an injectable repository that builds the shop service through ServiceCreators when it is
 * constructed and keeps it private.
 */
package com.lorrevel.module_shop.repository

import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.module_shop.net.ApiService
import javax.inject.Inject

class Repository @Inject constructor(){
    private val service: ApiService = ServiceCreators.create(ApiService::class.java)

}
