/*
 * Produces a new ShopViewModel on every get() through the no-argument constructor, while create()
 * always returns the same factory held in InstanceHolder.
 */
package com.lorrevel.module_shop.viewmodel;

import dagger.internal.Factory;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  @Override
  public ShopViewModel get() {
    return newInstance();
  }

  public static ShopViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopViewModel newInstance() {
    return new ShopViewModel();
  }

  private static final class InstanceHolder {
    private static final ShopViewModel_Factory INSTANCE = new ShopViewModel_Factory();
  }
}
