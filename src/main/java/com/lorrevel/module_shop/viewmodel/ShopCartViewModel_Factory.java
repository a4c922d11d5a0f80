/*
 * Creates ShopCartViewModel instances through the no-argument constructor, and shares one factory
 * object through a holder class.
 */
package com.lorrevel.module_shop.viewmodel;

import dagger.internal.Factory;

public final class ShopCartViewModel_Factory implements Factory<ShopCartViewModel> {
  @Override
  public ShopCartViewModel get() {
    return newInstance();
  }

  public static ShopCartViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopCartViewModel newInstance() {
    return new ShopCartViewModel();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the factory is built
   * lazily and once, under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ShopCartViewModel_Factory INSTANCE = new ShopCartViewModel_Factory();
  }
}
