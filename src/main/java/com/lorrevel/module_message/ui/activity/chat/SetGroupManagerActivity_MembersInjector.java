/*
 * Hands a SetGroupManagerActivity its SetGroupManagerViewModel. The final provider field is set
 * once at construction, and every injectMembers call reads a view model from it and writes it to
 * the activity.
 */
package com.lorrevel.module_message.ui.activity.chat;

import com.lorrevel.module_message.viewmodel.chat.SetGroupManagerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetGroupManagerActivity_MembersInjector implements MembersInjector<SetGroupManagerActivity> {
  private final Provider<SetGroupManagerViewModel> viewModelProvider;

  public SetGroupManagerActivity_MembersInjector(
      Provider<SetGroupManagerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SetGroupManagerActivity> create(
      Provider<SetGroupManagerViewModel> viewModelProvider) {
    return new SetGroupManagerActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SetGroupManagerActivity instance) {
    // If the provider's get throws, the exception propagates and the activity's field is left
    // unchanged.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SetGroupManagerActivity instance,
      SetGroupManagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
