/*
 * Assigns a NewFriendViewModel to a NewFriendActivity. The injector only stores the provider when
 * it is created. injectMembers retrieves the view model on each call and writes it into the
 * activity's viewModel field.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.NewFriendViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendActivity_MembersInjector implements MembersInjector<NewFriendActivity> {
  private final Provider<NewFriendViewModel> viewModelProvider;

  public NewFriendActivity_MembersInjector(Provider<NewFriendViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewFriendActivity> create(
      Provider<NewFriendViewModel> viewModelProvider) {
    return new NewFriendActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewFriendActivity instance) {
    // Values are fetched per call; this class caches nothing.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static field writer, usable without constructing the injector.
   */
  public static void injectViewModel(NewFriendActivity instance, NewFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
