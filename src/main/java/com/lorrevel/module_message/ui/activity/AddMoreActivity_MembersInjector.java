package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the viewModel of an AddMoreActivity from the provider it holds.
 */
public final class AddMoreActivity_MembersInjector implements MembersInjector<AddMoreActivity> {
  private final Provider<AddNewFriendViewModel> viewModelProvider;

  public AddMoreActivity_MembersInjector(Provider<AddNewFriendViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Wraps the provider without calling it; view models are only fetched when injectMembers runs.
   */
  public static MembersInjector<AddMoreActivity> create(
      Provider<AddNewFriendViewModel> viewModelProvider) {
    return new AddMoreActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddMoreActivity instance) {
    // Each injection makes its own get() call, so whether instances share a view model depends on
    // the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AddMoreActivity instance, AddNewFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
