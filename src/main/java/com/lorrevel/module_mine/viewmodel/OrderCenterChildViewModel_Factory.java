/*
 * Dagger factory that constructs OrderCenterChildViewModel without arguments. Only the factory is
 * cached, so each get() returns a distinct view model while create() always returns the same
 * factory.
 */
package com.lorrevel.module_mine.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCenterChildViewModel_Factory implements Factory<OrderCenterChildViewModel> {
  @Override
  public OrderCenterChildViewModel get() {
    return newInstance();
  }

  public static OrderCenterChildViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderCenterChildViewModel newInstance() {
    return new OrderCenterChildViewModel();
  }

  private static final class InstanceHolder {
    private static final OrderCenterChildViewModel_Factory INSTANCE = new OrderCenterChildViewModel_Factory();
  }
}
