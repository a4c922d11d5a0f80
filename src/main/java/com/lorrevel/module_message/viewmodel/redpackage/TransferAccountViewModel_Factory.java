/*
 * Builds TransferAccountViewModel objects for Dagger through its no-argument constructor, and
 * hands out one shared factory from create().
 */
package com.lorrevel.module_message.viewmodel.redpackage;

import dagger.internal.Factory;

public final class TransferAccountViewModel_Factory implements Factory<TransferAccountViewModel> {
  @Override
  public TransferAccountViewModel get() {
    return newInstance();
  }

  public static TransferAccountViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferAccountViewModel newInstance() {
    return new TransferAccountViewModel();
  }

  /**
   * Loading this holder only on the first create() call makes the shared factory lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final TransferAccountViewModel_Factory INSTANCE = new TransferAccountViewModel_Factory();
  }
}
