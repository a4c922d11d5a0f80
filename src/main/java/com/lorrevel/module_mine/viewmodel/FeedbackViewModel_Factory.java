/*
 * Builds FeedbackViewModel objects for Dagger. The factory itself is a lazily created singleton
 * reached through create(), while get() makes a new view model each time.
 */
package com.lorrevel.module_mine.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  @Override
  public FeedbackViewModel get() {
    return newInstance();
  }

  public static FeedbackViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackViewModel newInstance() {
    return new FeedbackViewModel();
  }

  private static final class InstanceHolder {
    private static final FeedbackViewModel_Factory INSTANCE = new FeedbackViewModel_Factory();
  }
}
