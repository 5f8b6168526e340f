/*
 * Fills PersonalInfoView's three injected fields from providers, for Dagger to call on a view that
 * already exists. injectMembers sets all three at once, each from its own get call. The static
 * inject methods set one field each from a ready value. Writing the fields directly works because
 * they are package-private and this class is in the same package.
 */
package com.squareup.ui.onboarding;

import com.squareup.text.PhoneNumberScrubber;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoView_MembersInjector implements MembersInjector<PersonalInfoView> {
  private final Provider<PersonalInfoPresenter> presenterProvider;

  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  private final Provider<SSNStrings> ssnStringsProvider;

  public PersonalInfoView_MembersInjector(
      Provider<PersonalInfoPresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<SSNStrings> ssnStringsProvider) {
    this.presenterProvider = presenterProvider;
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.ssnStringsProvider = ssnStringsProvider;
  }

  @Override
  public void injectMembers(PersonalInfoView instance) {
    // The view's onFinishInflate reads these fields, so injection must be finished before
    // inflation completes.
    instance.presenter = presenterProvider.get();
    instance.phoneNumberScrubber = phoneNumberScrubberProvider.get();
    instance.ssnStrings = ssnStringsProvider.get();
  }

  public static MembersInjector<PersonalInfoView> create(
      Provider<PersonalInfoPresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<SSNStrings> ssnStringsProvider) {
    return new PersonalInfoView_MembersInjector(
        presenterProvider, phoneNumberScrubberProvider, ssnStringsProvider);
  }

  /**
   * Sets a single field without going through a provider.
   */
  public static void injectPresenter(
      PersonalInfoView instance, PersonalInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPhoneNumberScrubber(
      PersonalInfoView instance, PhoneNumberScrubber phoneNumberScrubber) {
    instance.phoneNumberScrubber = phoneNumberScrubber;
  }

  public static void injectSsnStrings(PersonalInfoView instance, SSNStrings ssnStrings) {
    instance.ssnStrings = ssnStrings;
  }
}
