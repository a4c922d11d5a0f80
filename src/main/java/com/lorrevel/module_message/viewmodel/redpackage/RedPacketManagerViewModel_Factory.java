/*
 * Builds RedPacketManagerViewModel objects for Dagger through its no-argument constructor, and
 * hands out one shared factory from create().
 */
package com.lorrevel.module_message.viewmodel.redpackage;

import dagger.internal.Factory;

public final class RedPacketManagerViewModel_Factory implements Factory<RedPacketManagerViewModel> {
  @Override
  public RedPacketManagerViewModel get() {
    return newInstance();
  }

  public static RedPacketManagerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RedPacketManagerViewModel newInstance() {
    return new RedPacketManagerViewModel();
  }

  /**
   * Loading this holder only on the first create() call makes the shared factory lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final RedPacketManagerViewModel_Factory INSTANCE = new RedPacketManagerViewModel_Factory();
  }
}
