/*
 * Prepares a GroupMemberActivity in two steps. First it stores a GroupOptionViewModel from the
 * provider in the activity's viewModel field, then it calls the activity's getViewBinding.
 */
package com.lorrevel.module_message.ui.activity.chat;

import com.lorrevel.module_message.databinding.ActivityGroupMembersBinding;
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberActivity_MembersInjector implements MembersInjector<GroupMemberActivity> {
  private final Provider<GroupOptionViewModel> viewModelProvider;

  public GroupMemberActivity_MembersInjector(Provider<GroupOptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GroupMemberActivity> create(
      Provider<GroupOptionViewModel> viewModelProvider) {
    return new GroupMemberActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GroupMemberActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // Runs after the view model is assigned, so getViewBinding sees viewModel already set. The
    // binding it returns is not kept here.
    injectGetViewBinding(instance);
  }

  public static void injectViewModel(GroupMemberActivity instance,
      GroupOptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Returns whatever getViewBinding gives, typed as ActivityGroupMembersBinding, and changes no
   * field itself.
   */
  public static ActivityGroupMembersBinding injectGetViewBinding(GroupMemberActivity instance) {
    return instance.getViewBinding();
  }
}
