/*
 * Provides an injectable view model typed on Any for the cart fragment.
 */
package com.lorrevel.module_find.viewmodel

import com.lorrevel.common_base.base.BaseViewModel

import javax.inject.Inject

class ShopCartViewModel @Inject constructor() : BaseViewModel<Any>() {

}
