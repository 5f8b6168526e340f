/*
 * Builds ReceiptInputLayoutRunner.Factory objects for Dagger from three providers: a phone number
 * scrubber, a merchant image Picasso and a tutorial core. The constructor only stores the
 * providers, and nothing is resolved until get() runs, which pulls one value from each provider
 * and hands them to newInstance. create() is a static route to the same provider-holding object,
 * and newInstance() builds the target directly from ready values without going through any
 * provider.
 */
package com.squareup.checkoutflow.receipt.receiptinput;

import com.squareup.merchantimages.MerchantImagePicasso;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptInputLayoutRunner_Factory_Factory
    implements Factory<ReceiptInputLayoutRunner.Factory> {
  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  private final Provider<MerchantImagePicasso> merchantImagePicassoProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public ReceiptInputLayoutRunner_Factory_Factory(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public ReceiptInputLayoutRunner.Factory get() {
    // Every call resolves all three providers afresh and constructs a new Factory, so nothing is
    // cached here; the argument order must match newInstance's parameters.
    return newInstance(phoneNumberScrubberProvider.get(), merchantImagePicassoProvider.get(), tutorialCoreProvider.get());
  }

  public static ReceiptInputLayoutRunner_Factory_Factory create(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new ReceiptInputLayoutRunner_Factory_Factory(phoneNumberScrubberProvider, merchantImagePicassoProvider, tutorialCoreProvider);
  }

  public static ReceiptInputLayoutRunner.Factory newInstance(
      PhoneNumberScrubber phoneNumberScrubber, MerchantImagePicasso merchantImagePicasso,
      TutorialCore tutorialCore) {
    return new ReceiptInputLayoutRunner.Factory(phoneNumberScrubber, merchantImagePicasso, tutorialCore);
  }
}
