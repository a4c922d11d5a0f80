/*
 * Supplies new BillDetailViewModel objects to Dagger through the no-argument constructor, one per
 * get() call.
 */
package com.lorrevel.module_mine.viewmodel.bill;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillDetailViewModel_Factory implements Factory<BillDetailViewModel> {
  @Override
  public BillDetailViewModel get() {
    return newInstance();
  }

  public static BillDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillDetailViewModel newInstance() {
    return new BillDetailViewModel();
  }

  // Loaded on the first create() call, so the single factory instance is made only when needed.
  private static final class InstanceHolder {
    private static final BillDetailViewModel_Factory INSTANCE = new BillDetailViewModel_Factory();
  }
}
