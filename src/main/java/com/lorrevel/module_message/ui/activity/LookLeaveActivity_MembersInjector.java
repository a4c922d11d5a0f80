/*
 * Fills a LookLeaveActivity's viewModel with a LookLeaveViewModel. The provider is held unused
 * until injectMembers runs. Each run takes a value from it and passes it to the static
 * injectViewModel for the assignment.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.LookLeaveViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookLeaveActivity_MembersInjector implements MembersInjector<LookLeaveActivity> {
  private final Provider<LookLeaveViewModel> viewModelProvider;

  public LookLeaveActivity_MembersInjector(Provider<LookLeaveViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LookLeaveActivity> create(
      Provider<LookLeaveViewModel> viewModelProvider) {
    return new LookLeaveActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LookLeaveActivity instance) {
    // A separate get() is made for every instance injected.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so it works without an injector object.
   */
  public static void injectViewModel(LookLeaveActivity instance, LookLeaveViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
