/*
 * Supplies AddBankCardViewModel objects to Dagger through the no-argument constructor; get()
 * delegates to newInstance(), so each call yields a new view model.
 */
package com.lorrevel.module_mine.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddBankCardViewModel_Factory implements Factory<AddBankCardViewModel> {
  @Override
  public AddBankCardViewModel get() {
    return newInstance();
  }

  public static AddBankCardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddBankCardViewModel newInstance() {
    return new AddBankCardViewModel();
  }

  // The shared factory is built only when create() first loads this holder class.
  private static final class InstanceHolder {
    private static final AddBankCardViewModel_Factory INSTANCE = new AddBankCardViewModel_Factory();
  }
}
