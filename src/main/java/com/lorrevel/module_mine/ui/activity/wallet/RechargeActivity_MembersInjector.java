/*
 * Sets RechargeActivity's viewModel field to a RechargeViewModel from a Dagger Provider; create
 * wraps the provider and injectMembers assigns.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargeViewModel> viewModelProvider;

  public RechargeActivity_MembersInjector(Provider<RechargeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargeViewModel> viewModelProvider) {
    return new RechargeActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // Calls get() on each injection, so reuse depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the field can be set without a provider.
   */
  public static void injectViewModel(RechargeActivity instance, RechargeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
