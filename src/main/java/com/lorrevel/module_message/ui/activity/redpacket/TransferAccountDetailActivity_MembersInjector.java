/*
 * Fills a TransferAccountDetailActivity's viewModel field with a TransferDetailViewModel obtained
 * from the provider that create or the constructor received.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

import com.lorrevel.module_message.viewmodel.redpackage.TransferDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAccountDetailActivity_MembersInjector implements MembersInjector<TransferAccountDetailActivity> {
  private final Provider<TransferDetailViewModel> viewModelProvider;

  public TransferAccountDetailActivity_MembersInjector(
      Provider<TransferDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferAccountDetailActivity> create(
      Provider<TransferDetailViewModel> viewModelProvider) {
    return new TransferAccountDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferAccountDetailActivity instance) {
    // Makes one provider lookup per injection and hands it to the static setter; calling
    // injectMembers again replaces the view model already in the field.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferAccountDetailActivity instance,
      TransferDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
