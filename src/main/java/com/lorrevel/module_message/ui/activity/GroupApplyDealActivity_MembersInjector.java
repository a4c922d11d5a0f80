/*
 * Supplies a GroupApplyDealActivity with a GroupApplyManagerViewModel. Creating the injector only
 * keeps the provider. injectMembers asks the provider for a view model each time it runs and
 * stores it in the activity through injectViewModel.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.GroupApplyManagerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupApplyDealActivity_MembersInjector implements MembersInjector<GroupApplyDealActivity> {
  private final Provider<GroupApplyManagerViewModel> viewModelProvider;

  public GroupApplyDealActivity_MembersInjector(Provider<GroupApplyManagerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GroupApplyDealActivity> create(
      Provider<GroupApplyManagerViewModel> viewModelProvider) {
    return new GroupApplyDealActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GroupApplyDealActivity instance) {
    // The provider is asked again for every activity instance, so sharing depends only on its own
    // scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static writer of the field, also callable without an injector.
   */
  public static void injectViewModel(GroupApplyDealActivity instance,
      GroupApplyManagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
