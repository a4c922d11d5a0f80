/*
 * Dagger factory for BillListViewModel. newInstance() can also be called directly to build one
 * without the factory, and get() does exactly that on each request.
 */
package com.lorrevel.module_mine.viewmodel.bill;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillListViewModel_Factory implements Factory<BillListViewModel> {
  @Override
  public BillListViewModel get() {
    return newInstance();
  }

  public static BillListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillListViewModel newInstance() {
    return new BillListViewModel();
  }

  private static final class InstanceHolder {
    private static final BillListViewModel_Factory INSTANCE = new BillListViewModel_Factory();
  }
}
