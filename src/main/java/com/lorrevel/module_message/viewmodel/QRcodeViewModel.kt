/*
 * Declares an injectable view model that adds nothing to BaseViewModel.
 */
package com.lorrevel.module_message.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import javax.inject.Inject

class QRcodeViewModel @Inject constructor():BaseViewModel<Any>(){
}
