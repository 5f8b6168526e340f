/*
 * Dagger members injector for ReaderOptOutTask. It fills the task's transient account service
 * field, which is what the task's inject() call relies on once the task has been restored from the
 * queue. injectMembers reads the provider on every call, and the static injectAccountService sets
 * the field directly, which works because the field is package-private and this class is in the
 * same package.
 */
package com.squareup.ui.onboarding;

import com.squareup.account.PersistentAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_ReaderOptOutTask_MembersInjector
    implements MembersInjector<PersonalInfoFragment.ReaderOptOutTask> {
  private final Provider<PersistentAccountService> accountServiceProvider;

  public PersonalInfoFragment_ReaderOptOutTask_MembersInjector(
      Provider<PersistentAccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<PersonalInfoFragment.ReaderOptOutTask> create(
      Provider<PersistentAccountService> accountServiceProvider) {
    return new PersonalInfoFragment_ReaderOptOutTask_MembersInjector(accountServiceProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment.ReaderOptOutTask instance) {
    injectAccountService(instance, accountServiceProvider.get());
  }

  public static void injectAccountService(
      PersonalInfoFragment.ReaderOptOutTask instance, PersistentAccountService accountService) {
    instance.accountService = accountService;
  }
}
