/*
 * Fills the three @Inject fields of ConfirmMagstripeAddressView. The constructor or create stores
 * the providers. injectMembers then takes one value from each provider and hands it to a static
 * helper that assigns the view's package-private field directly, which is why this class sits in
 * the view's package.
 */
package com.squareup.ui.onboarding.contactless;

import com.squareup.text.PhoneNumberScrubber;
import com.squareup.ui.onboarding.postalvalidation.PostalValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the three providers and no per-view state, so one injector can fill any number of
 * views.
 */
public final class ConfirmMagstripeAddressView_MembersInjector
    implements MembersInjector<ConfirmMagstripeAddressView> {
  private final Provider<ConfirmMagstripeAddressScreen.Presenter> presenterProvider;

  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  private final Provider<PostalValidator> postalValidatorProvider;

  public ConfirmMagstripeAddressView_MembersInjector(
      Provider<ConfirmMagstripeAddressScreen.Presenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<PostalValidator> postalValidatorProvider) {
    this.presenterProvider = presenterProvider;
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.postalValidatorProvider = postalValidatorProvider;
  }

  public static MembersInjector<ConfirmMagstripeAddressView> create(
      Provider<ConfirmMagstripeAddressScreen.Presenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<PostalValidator> postalValidatorProvider) {
    return new ConfirmMagstripeAddressView_MembersInjector(presenterProvider, phoneNumberScrubberProvider, postalValidatorProvider);
  }

  @Override
  public void injectMembers(ConfirmMagstripeAddressView instance) {
    // Assigns presenter, then scrubber, then validator. Each provider is called once per injected
    // view, and a throwing provider leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectPhoneNumberScrubber(instance, phoneNumberScrubberProvider.get());
    injectPostalValidator(instance, postalValidatorProvider.get());
  }

  /**
   * The static helpers let a caller set one field from a value it already holds, without going
   * through a provider.
   */
  public static void injectPresenter(ConfirmMagstripeAddressView instance,
      ConfirmMagstripeAddressScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPhoneNumberScrubber(ConfirmMagstripeAddressView instance,
      PhoneNumberScrubber phoneNumberScrubber) {
    instance.phoneNumberScrubber = phoneNumberScrubber;
  }

  public static void injectPostalValidator(ConfirmMagstripeAddressView instance,
      PostalValidator postalValidator) {
    instance.postalValidator = postalValidator;
  }
}
