/*
 * Gives ChangeAccountActivity a ChangeAccountViewModel by reading a Dagger Provider in
 * injectMembers and storing the result in the activity's viewModel field.
 */
package com.lorrevel.module_mine.ui.activity.setting;

import com.lorrevel.module_mine.viewmodel.ChangeAccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAccountActivity_MembersInjector implements MembersInjector<ChangeAccountActivity> {
  private final Provider<ChangeAccountViewModel> viewModelProvider;

  public ChangeAccountActivity_MembersInjector(Provider<ChangeAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangeAccountActivity> create(
      Provider<ChangeAccountViewModel> viewModelProvider) {
    return new ChangeAccountActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ChangeAccountActivity instance) {
    // Each call fetches again from the provider, so whether two activities share an instance
    // depends on how it is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so a caller can set the field with any ChangeAccountViewModel directly.
   */
  public static void injectViewModel(ChangeAccountActivity instance,
      ChangeAccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
