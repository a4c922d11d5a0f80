/*
 * Dagger factory for ChangeAccountViewModel: create() returns one shared factory, and every get()
 * call goes through newInstance() to build a new view model with no arguments.
 */
package com.lorrevel.module_mine.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeAccountViewModel_Factory implements Factory<ChangeAccountViewModel> {
  @Override
  public ChangeAccountViewModel get() {
    return newInstance();
  }

  public static ChangeAccountViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeAccountViewModel newInstance() {
    return new ChangeAccountViewModel();
  }

  // Lazy holder: JVM class loading builds INSTANCE exactly once.
  private static final class InstanceHolder {
    private static final ChangeAccountViewModel_Factory INSTANCE = new ChangeAccountViewModel_Factory();
  }
}
