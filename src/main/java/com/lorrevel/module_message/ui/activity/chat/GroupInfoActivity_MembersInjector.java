/*
 * Gives a GroupInfoActivity the GroupOptionViewModel it needs. Each injectMembers call pulls one
 * view model from the stored provider and assigns it to the activity's viewModel field.
 */
package com.lorrevel.module_message.ui.activity.chat;

import com.lorrevel.module_message.viewmodel.GroupOptionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoActivity_MembersInjector implements MembersInjector<GroupInfoActivity> {
  private final Provider<GroupOptionViewModel> viewModelProvider;

  public GroupInfoActivity_MembersInjector(Provider<GroupOptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GroupInfoActivity> create(
      Provider<GroupOptionViewModel> viewModelProvider) {
    return new GroupInfoActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GroupInfoActivity instance) {
    // Nothing else in the activity is set here, so viewModel is the only member this injector
    // fills.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(GroupInfoActivity instance,
      GroupOptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
