/*
 * Sets the RedPacketViewModel on a SendRedPackActivity. The create method builds an injector
 * around the provider, and injectMembers fetches a view model from it for the activity's viewModel
 * field.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

import com.lorrevel.module_message.viewmodel.redpackage.RedPacketViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendRedPackActivity_MembersInjector implements MembersInjector<SendRedPackActivity> {
  private final Provider<RedPacketViewModel> viewModelProvider;

  public SendRedPackActivity_MembersInjector(Provider<RedPacketViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SendRedPackActivity> create(
      Provider<RedPacketViewModel> viewModelProvider) {
    return new SendRedPackActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SendRedPackActivity instance) {
    // If the provider's get throws, the exception propagates and no field is written.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SendRedPackActivity instance,
      RedPacketViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
