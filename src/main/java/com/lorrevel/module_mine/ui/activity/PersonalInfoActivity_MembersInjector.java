/*
 * Gives PersonalInfoActivity its PersonalInfoViewModel by pulling one from a Dagger Provider in
 * injectMembers and writing it into the viewModel field.
 */
package com.lorrevel.module_mine.ui.activity;

import com.lorrevel.module_mine.viewmodel.PersonalInfoViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {
  private final Provider<PersonalInfoViewModel> viewModelProvider;

  public PersonalInfoActivity_MembersInjector(Provider<PersonalInfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<PersonalInfoViewModel> viewModelProvider) {
    return new PersonalInfoActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    // get() runs once per call; the provider's binding decides whether repeated calls return the
    // same object.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so the field can be set with a view model from any source.
   */
  public static void injectViewModel(PersonalInfoActivity instance,
      PersonalInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
