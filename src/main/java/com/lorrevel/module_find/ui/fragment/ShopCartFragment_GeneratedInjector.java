/*
 * Declares the hook through which a ShopCartFragment receives its injected members.
 */
package com.lorrevel.module_find.ui.fragment;

public interface ShopCartFragment_GeneratedInjector {
  void injectShopCartFragment(ShopCartFragment shopCartFragment);
}
