/*
 * Gives Dagger a new TransferDetailViewModel on each get() call, while every caller shares one
 * factory object.
 */
package com.lorrevel.module_message.viewmodel.redpackage;

import dagger.internal.Factory;

public final class TransferDetailViewModel_Factory implements Factory<TransferDetailViewModel> {
  @Override
  public TransferDetailViewModel get() {
    return newInstance();
  }

  public static TransferDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferDetailViewModel newInstance() {
    return new TransferDetailViewModel();
  }

  private static final class InstanceHolder {
    private static final TransferDetailViewModel_Factory INSTANCE = new TransferDetailViewModel_Factory();
  }
}
