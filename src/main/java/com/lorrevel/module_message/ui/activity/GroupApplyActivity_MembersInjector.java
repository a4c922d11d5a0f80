/*
 * Gives a GroupApplyActivity its NewFriendViewModel. The provider is stored at construction, and
 * each call to injectMembers takes one value from it and writes it into the activity's viewModel
 * field.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.NewFriendViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupApplyActivity_MembersInjector implements MembersInjector<GroupApplyActivity> {
  private final Provider<NewFriendViewModel> viewModelProvider;

  public GroupApplyActivity_MembersInjector(Provider<NewFriendViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GroupApplyActivity> create(
      Provider<NewFriendViewModel> viewModelProvider) {
    return new GroupApplyActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GroupApplyActivity instance) {
    // One provider call per injection; nothing is cached between calls.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Plain field write, usable on its own without an injector instance.
   */
  public static void injectViewModel(GroupApplyActivity instance, NewFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
