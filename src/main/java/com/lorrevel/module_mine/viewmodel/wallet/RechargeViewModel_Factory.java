/*
 * Builds RechargeViewModel objects for Dagger with the empty constructor; create() shares one
 * factory while get() never reuses a view model.
 */
package com.lorrevel.module_mine.viewmodel.wallet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RechargeViewModel_Factory implements Factory<RechargeViewModel> {
  @Override
  public RechargeViewModel get() {
    return newInstance();
  }

  public static RechargeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RechargeViewModel newInstance() {
    return new RechargeViewModel();
  }

  // JVM class initialization creates INSTANCE once, on first access.
  private static final class InstanceHolder {
    private static final RechargeViewModel_Factory INSTANCE = new RechargeViewModel_Factory();
  }
}
