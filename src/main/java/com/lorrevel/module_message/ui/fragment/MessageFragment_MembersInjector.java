/*
 * Fills a MessageFragment's viewModel with a MessageViewModel from the stored provider. Creating
 * the injector keeps only the provider, and injectMembers fetches and assigns a view model on each
 * call.
 */
package com.lorrevel.module_message.ui.fragment;

import com.lorrevel.module_message.viewmodel.MessageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageViewModel> viewModelProvider;

  public MessageFragment_MembersInjector(Provider<MessageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageViewModel> viewModelProvider) {
    return new MessageFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // The provider is asked once per fragment instance injected.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector.
   */
  public static void injectViewModel(MessageFragment instance, MessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
