/*
 * Fills the viewModel field of an AddNewFriendActivity. The constructor and create only store the
 * provider. injectMembers fetches a view model from the provider and assigns it through the static
 * injectViewModel.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewFriendActivity_MembersInjector implements MembersInjector<AddNewFriendActivity> {
  private final Provider<AddNewFriendViewModel> viewModelProvider;

  public AddNewFriendActivity_MembersInjector(Provider<AddNewFriendViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddNewFriendActivity> create(
      Provider<AddNewFriendViewModel> viewModelProvider) {
    return new AddNewFriendActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddNewFriendActivity instance) {
    // get() is called again for every instance that is injected, never cached here.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so it can assign a view model directly without building an injector.
   */
  public static void injectViewModel(AddNewFriendActivity instance,
      AddNewFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
