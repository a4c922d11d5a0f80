/*
 * Fills a RedPackageDetailActivity's viewModel field with a RedPacketViewModel drawn from the
 * provider that create or the constructor received.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

import com.lorrevel.module_message.viewmodel.redpackage.RedPacketViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageDetailActivity_MembersInjector implements MembersInjector<RedPackageDetailActivity> {
  private final Provider<RedPacketViewModel> viewModelProvider;

  public RedPackageDetailActivity_MembersInjector(
      Provider<RedPacketViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RedPackageDetailActivity> create(
      Provider<RedPacketViewModel> viewModelProvider) {
    return new RedPackageDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RedPackageDetailActivity instance) {
    // Makes exactly one get call per injection; any scoping or sharing of the view model is
    // decided by the provider, not here.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RedPackageDetailActivity instance,
      RedPacketViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
