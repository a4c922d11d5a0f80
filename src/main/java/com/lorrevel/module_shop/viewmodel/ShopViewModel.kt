/*
 * Declares the shop module's view model, with no members beyond its BaseViewModel base.
 */
package com.lorrevel.module_shop.viewmodel

import com.lorrevel.common_base.base.BaseViewModel
import javax.inject.Inject

class ShopViewModel @Inject constructor() : BaseViewModel<Any>()
