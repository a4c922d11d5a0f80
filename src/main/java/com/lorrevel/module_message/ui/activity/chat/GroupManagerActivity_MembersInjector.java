/*
 * Sets the GroupOptionViewModel on a GroupManagerActivity. The create method wraps the provider in
 * a new injector, and injectMembers fetches a view model and passes it to the static
 * injectViewModel setter.
 */
package com.lorrevel.module_message.ui.activity.chat;

import com.lorrevel.module_message.viewmodel.GroupOptionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManagerActivity_MembersInjector implements MembersInjector<GroupManagerActivity> {
  private final Provider<GroupOptionViewModel> viewModelProvider;

  public GroupManagerActivity_MembersInjector(Provider<GroupOptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GroupManagerActivity> create(
      Provider<GroupOptionViewModel> viewModelProvider) {
    return new GroupManagerActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GroupManagerActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so a caller that already holds a view model can assign it without a provider. It
   * overwrites any value already in the field.
   */
  public static void injectViewModel(GroupManagerActivity instance,
      GroupOptionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
