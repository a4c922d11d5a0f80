/*
 * Dagger factory for SetPayPwViewModel: get() calls newInstance(), which constructs a new view
 * model with no arguments, and create() returns the singleton factory from InstanceHolder.
 */
package com.lorrevel.module_mine.viewmodel.wallet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPayPwViewModel_Factory implements Factory<SetPayPwViewModel> {
  @Override
  public SetPayPwViewModel get() {
    return newInstance();
  }

  public static SetPayPwViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetPayPwViewModel newInstance() {
    return new SetPayPwViewModel();
  }

  private static final class InstanceHolder {
    private static final SetPayPwViewModel_Factory INSTANCE = new SetPayPwViewModel_Factory();
  }
}
