/*
 * Gives a TransferAccountActivity its TransferAccountViewModel by keeping the provider in a final
 * field. On each injectMembers call it fetches one view model and assigns it to the activity.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

import com.lorrevel.module_message.viewmodel.redpackage.TransferAccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAccountActivity_MembersInjector implements MembersInjector<TransferAccountActivity> {
  private final Provider<TransferAccountViewModel> viewModelProvider;

  public TransferAccountActivity_MembersInjector(
      Provider<TransferAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferAccountActivity> create(
      Provider<TransferAccountViewModel> viewModelProvider) {
    return new TransferAccountActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferAccountActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct assignment that overwrites any earlier value; a null activity throws
   * NullPointerException on the field write.
   */
  public static void injectViewModel(TransferAccountActivity instance,
      TransferAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
