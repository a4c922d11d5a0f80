/*
 * Injects a FriendProfileViewModel into a FriendProfileActivity. The provider passed to create or
 * the constructor is kept in a final field, and injectMembers draws from it each time it runs.
 */
package com.lorrevel.module_message.ui.activity.chat;

import com.lorrevel.module_message.viewmodel.FriendProfileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendProfileActivity_MembersInjector implements MembersInjector<FriendProfileActivity> {
  private final Provider<FriendProfileViewModel> viewModelProvider;

  public FriendProfileActivity_MembersInjector(
      Provider<FriendProfileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FriendProfileActivity> create(
      Provider<FriendProfileViewModel> viewModelProvider) {
    return new FriendProfileActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FriendProfileActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes straight to the activity's field, so that field must stay visible to this package. A
   * null view model is stored as null, and a null activity throws NullPointerException.
   */
  public static void injectViewModel(FriendProfileActivity instance,
      FriendProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
