/*
 * Supplies a RedPackageCommonDetailActivity with a RedPacketViewModel. The provider given to
 * create is kept in a final field, and injectMembers takes one view model from it and stores it in
 * the activity's viewModel field.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

import com.lorrevel.module_message.viewmodel.redpackage.RedPacketViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageCommonDetailActivity_MembersInjector implements MembersInjector<RedPackageCommonDetailActivity> {
  private final Provider<RedPacketViewModel> viewModelProvider;

  public RedPackageCommonDetailActivity_MembersInjector(
      Provider<RedPacketViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RedPackageCommonDetailActivity> create(
      Provider<RedPacketViewModel> viewModelProvider) {
    return new RedPackageCommonDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RedPackageCommonDetailActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A plain field write with no checks. The activity's viewModel field must stay accessible from
   * this package for this line to compile.
   */
  public static void injectViewModel(RedPackageCommonDetailActivity instance,
      RedPacketViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
