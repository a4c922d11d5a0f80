/*
 * Creates OrderCenterViewModel for Dagger: get() forwards to the static newInstance(), which calls
 * the empty constructor, and create() returns the single factory held in InstanceHolder.
 */
package com.lorrevel.module_mine.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCenterViewModel_Factory implements Factory<OrderCenterViewModel> {
  @Override
  public OrderCenterViewModel get() {
    return newInstance();
  }

  public static OrderCenterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderCenterViewModel newInstance() {
    return new OrderCenterViewModel();
  }

  private static final class InstanceHolder {
    private static final OrderCenterViewModel_Factory INSTANCE = new OrderCenterViewModel_Factory();
  }
}
