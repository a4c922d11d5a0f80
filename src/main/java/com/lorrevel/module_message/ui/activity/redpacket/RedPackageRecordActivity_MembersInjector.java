/*
 * Gives a RedPackageRecordActivity its RedPackageRecordViewModel. injectMembers asks the stored
 * provider for a view model and passes it to the static injectViewModel, which assigns the
 * activity's field.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

import com.lorrevel.module_message.viewmodel.redpackage.RedPackageRecordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPackageRecordActivity_MembersInjector implements MembersInjector<RedPackageRecordActivity> {
  private final Provider<RedPackageRecordViewModel> viewModelProvider;

  public RedPackageRecordActivity_MembersInjector(
      Provider<RedPackageRecordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RedPackageRecordActivity> create(
      Provider<RedPackageRecordViewModel> viewModelProvider) {
    return new RedPackageRecordActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RedPackageRecordActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Takes the view model as an argument, so it can assign one without any provider. A null value
   * is stored as is.
   */
  public static void injectViewModel(RedPackageRecordActivity instance,
      RedPackageRecordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
