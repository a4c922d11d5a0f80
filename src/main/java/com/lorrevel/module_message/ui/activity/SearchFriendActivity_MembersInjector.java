/*
 * Supplies a SearchFriendActivity with its AddNewFriendViewModel through Dagger's MembersInjector.
 * The create method wraps a provider in a new injector. Each injectMembers call then asks that
 * provider for one view model and writes it into the activity's viewModel field.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendActivity_MembersInjector implements MembersInjector<SearchFriendActivity> {
  private final Provider<AddNewFriendViewModel> viewModelProvider;

  public SearchFriendActivity_MembersInjector(Provider<AddNewFriendViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchFriendActivity> create(
      Provider<AddNewFriendViewModel> viewModelProvider) {
    return new SearchFriendActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SearchFriendActivity instance) {
    // Calls get once per injection, so whether activities share one view model depends on the
    // provider's own scoping.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SearchFriendActivity instance,
      AddNewFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
