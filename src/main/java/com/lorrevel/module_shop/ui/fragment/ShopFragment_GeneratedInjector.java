/*
 * Declares the ShopFragment inject method that FragmentC takes on by implementing this interface.
 */
package com.lorrevel.module_shop.ui.fragment;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
