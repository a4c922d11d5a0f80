/*
 * Gives Dagger a new RedPacketViewModel on each get() call, while all callers share one factory
 * object.
 */
package com.lorrevel.module_message.viewmodel.redpackage;

import dagger.internal.Factory;

public final class RedPacketViewModel_Factory implements Factory<RedPacketViewModel> {
  @Override
  public RedPacketViewModel get() {
    return newInstance();
  }

  public static RedPacketViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RedPacketViewModel newInstance() {
    return new RedPacketViewModel();
  }

  /**
   * The JVM builds INSTANCE once, thread-safely, the first time create() reads this class.
   */
  private static final class InstanceHolder {
    private static final RedPacketViewModel_Factory INSTANCE = new RedPacketViewModel_Factory();
  }
}
