/*
 * Injectable view model with an empty body; all behaviour comes from BaseViewModel<Any>.
 */
package com.lorrevel.module_mine.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import javax.inject.Inject

class OrderCenterChildViewModel @Inject constructor() : BaseViewModel<Any>() {

}
