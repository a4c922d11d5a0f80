/*
 * Gives Dagger a new RedPackageRecordViewModel on each get() call, while every caller shares one
 * factory object.
 */
package com.lorrevel.module_message.viewmodel.redpackage;

import dagger.internal.Factory;

public final class RedPackageRecordViewModel_Factory implements Factory<RedPackageRecordViewModel> {
  @Override
  public RedPackageRecordViewModel get() {
    return newInstance();
  }

  public static RedPackageRecordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RedPackageRecordViewModel newInstance() {
    return new RedPackageRecordViewModel();
  }

  private static final class InstanceHolder {
    private static final RedPackageRecordViewModel_Factory INSTANCE = new RedPackageRecordViewModel_Factory();
  }
}
