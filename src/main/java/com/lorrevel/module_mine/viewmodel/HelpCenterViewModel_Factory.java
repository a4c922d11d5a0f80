/*
 * Provides HelpCenterViewModel for Dagger with no dependencies to inject; get() and newInstance()
 * both construct a fresh object, and create() reuses one factory.
 */
package com.lorrevel.module_mine.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  @Override
  public HelpCenterViewModel get() {
    return newInstance();
  }

  public static HelpCenterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpCenterViewModel newInstance() {
    return new HelpCenterViewModel();
  }

  // Holder idiom: INSTANCE is initialized on the first use of create().
  private static final class InstanceHolder {
    private static final HelpCenterViewModel_Factory INSTANCE = new HelpCenterViewModel_Factory();
  }
}
