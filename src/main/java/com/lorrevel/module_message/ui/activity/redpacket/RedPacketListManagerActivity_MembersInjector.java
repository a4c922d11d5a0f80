/*
 * Injects a RedPacketManagerViewModel into a RedPacketListManagerActivity. Each injectMembers call
 * reads one value from the final provider field and writes it to the activity's viewModel field.
 */
package com.lorrevel.module_message.ui.activity.redpacket;

import com.lorrevel.module_message.viewmodel.redpackage.RedPacketManagerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketListManagerActivity_MembersInjector implements MembersInjector<RedPacketListManagerActivity> {
  private final Provider<RedPacketManagerViewModel> viewModelProvider;

  public RedPacketListManagerActivity_MembersInjector(
      Provider<RedPacketManagerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RedPacketListManagerActivity> create(
      Provider<RedPacketManagerViewModel> viewModelProvider) {
    return new RedPacketListManagerActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RedPacketListManagerActivity instance) {
    // The view model field is the only member set. The provider is looked up at call time, not
    // when the injector is built.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RedPacketListManagerActivity instance,
      RedPacketManagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
