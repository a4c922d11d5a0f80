/*
 * Provides WalletRecordViewModel to Dagger. The view model has no injected dependencies, so get()
 * simply builds a new one through newInstance(), and create() returns a shared factory.
 */
package com.lorrevel.module_mine.viewmodel.wallet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRecordViewModel_Factory implements Factory<WalletRecordViewModel> {
  @Override
  public WalletRecordViewModel get() {
    return newInstance();
  }

  public static WalletRecordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletRecordViewModel newInstance() {
    return new WalletRecordViewModel();
  }

  private static final class InstanceHolder {
    private static final WalletRecordViewModel_Factory INSTANCE = new WalletRecordViewModel_Factory();
  }
}
