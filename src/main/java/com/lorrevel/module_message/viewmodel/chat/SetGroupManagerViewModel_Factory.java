/*
 * Gives Dagger a new SetGroupManagerViewModel on each get() call, while all callers share one
 * factory object.
 */
package com.lorrevel.module_message.viewmodel.chat;

import dagger.internal.Factory;

public final class SetGroupManagerViewModel_Factory implements Factory<SetGroupManagerViewModel> {
  @Override
  public SetGroupManagerViewModel get() {
    return newInstance();
  }

  public static SetGroupManagerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetGroupManagerViewModel newInstance() {
    return new SetGroupManagerViewModel();
  }

  /**
   * The JVM creates INSTANCE once, thread-safely, the first time create() reads this holder class.
   */
  private static final class InstanceHolder {
    private static final SetGroupManagerViewModel_Factory INSTANCE = new SetGroupManagerViewModel_Factory();
  }
}
