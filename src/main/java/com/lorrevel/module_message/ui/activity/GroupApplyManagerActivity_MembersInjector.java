/*
 * Puts a GroupApplyManagerViewModel into a GroupApplyManagerActivity's viewModel field. The
 * constructor and create hold the provider untouched. The view model is only obtained when
 * injectMembers runs, which then delegates the assignment to injectViewModel.
 */
package com.lorrevel.module_message.ui.activity;

import com.lorrevel.module_message.viewmodel.GroupApplyManagerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupApplyManagerActivity_MembersInjector implements MembersInjector<GroupApplyManagerActivity> {
  private final Provider<GroupApplyManagerViewModel> viewModelProvider;

  public GroupApplyManagerActivity_MembersInjector(Provider<GroupApplyManagerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GroupApplyManagerActivity> create(
      Provider<GroupApplyManagerViewModel> viewModelProvider) {
    return new GroupApplyManagerActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GroupApplyManagerActivity instance) {
    // Fetches from the provider at injection time, once per activity instance handed in.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the same assignment can be made without holding an injector.
   */
  public static void injectViewModel(GroupApplyManagerActivity instance,
      GroupApplyManagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
