/*
 * Injects a GroupOptionViewModel into a StartGroupChatActivity. injectMembers reads the stored
 * provider and assigns the result through the static injectViewModel.
 */
package com.lorrevel.module_message.ui.activity.chat;

import com.lorrevel.module_message.viewmodel.GroupOptionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartGroupChatActivity_MembersInjector implements MembersInjector<StartGroupChatActivity> {
  private final Provider<GroupOptionViewModel> viewModelProvider;

  public StartGroupChatActivity_MembersInjector(Provider<GroupOptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StartGroupChatActivity> create(
      Provider<GroupOptionViewModel> viewModelProvider) {
    return new StartGroupChatActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StartGroupChatActivity instance) {
    // Calling this twice on one activity fetches again and replaces the earlier view model in the
    // field.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(StartGroupChatActivity instance,
      GroupOptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
