/*
 * Dagger factory for PersonalInfoViewModel, which needs no injected arguments; every get() builds
 * a new view model, and create() returns a factory kept in a lazily loaded holder class.
 */
package com.lorrevel.module_mine.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalInfoViewModel_Factory implements Factory<PersonalInfoViewModel> {
  @Override
  public PersonalInfoViewModel get() {
    return newInstance();
  }

  public static PersonalInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalInfoViewModel newInstance() {
    return new PersonalInfoViewModel();
  }

  private static final class InstanceHolder {
    private static final PersonalInfoViewModel_Factory INSTANCE = new PersonalInfoViewModel_Factory();
  }
}
