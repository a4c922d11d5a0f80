/*
 * Declares the ShopCartFragment inject method that FragmentC takes on by implementing this
 * interface.
 */
package com.lorrevel.module_shop.ui.fragment;

public interface ShopCartFragment_GeneratedInjector {
  void injectShopCartFragment(ShopCartFragment shopCartFragment);
}
