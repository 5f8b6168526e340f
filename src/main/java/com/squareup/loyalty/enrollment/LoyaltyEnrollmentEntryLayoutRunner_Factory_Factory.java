/*
 * Creates LoyaltyEnrollmentEntryLayoutRunner.Factory objects from two providers, one for a
 * phone-number scrubber and one for a merchant-image Picasso. Both providers are held unresolved
 * until get(), which reads the scrubber provider first and the image provider second. That order
 * matches the parameter order of newInstance and of the nested Factory constructor. Because the
 * two types differ, swapping the order in any one of these places fails to compile instead of
 * silently mixing the dependencies up.
 */
package com.squareup.loyalty.enrollment;

import com.squareup.merchantimages.MerchantImagePicasso;
import com.squareup.text.PhoneNumberScrubber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyEnrollmentEntryLayoutRunner_Factory_Factory implements Factory<LoyaltyEnrollmentEntryLayoutRunner.Factory> {
  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  private final Provider<MerchantImagePicasso> merchantImagePicassoProvider;

  public LoyaltyEnrollmentEntryLayoutRunner_Factory_Factory(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
  }

  @Override
  public LoyaltyEnrollmentEntryLayoutRunner.Factory get() {
    return newInstance(phoneNumberScrubberProvider.get(), merchantImagePicassoProvider.get());
  }

  public static LoyaltyEnrollmentEntryLayoutRunner_Factory_Factory create(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<MerchantImagePicasso> merchantImagePicassoProvider) {
    return new LoyaltyEnrollmentEntryLayoutRunner_Factory_Factory(phoneNumberScrubberProvider, merchantImagePicassoProvider);
  }

  /**
   * Builds a new nested Factory on each call, with no provider involved.
   */
  public static LoyaltyEnrollmentEntryLayoutRunner.Factory newInstance(
      PhoneNumberScrubber phoneNumberScrubber, MerchantImagePicasso merchantImagePicasso) {
    return new LoyaltyEnrollmentEntryLayoutRunner.Factory(phoneNumberScrubber, merchantImagePicasso);
  }
}
