/*
 * Supplies RechargeNoticeActivity with a RechargeViewModel by reading a Dagger Provider in
 * injectMembers and writing the result into its viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeNoticeActivity_MembersInjector implements MembersInjector<RechargeNoticeActivity> {
  private final Provider<RechargeViewModel> viewModelProvider;

  public RechargeNoticeActivity_MembersInjector(Provider<RechargeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RechargeNoticeActivity> create(
      Provider<RechargeViewModel> viewModelProvider) {
    return new RechargeNoticeActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RechargeNoticeActivity instance) {
    // Each injection fetches again, so whether this screen shares an instance with other
    // RechargeViewModel users depends on the binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct field write, so the field cannot be private.
   */
  public static void injectViewModel(RechargeNoticeActivity instance, RechargeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
