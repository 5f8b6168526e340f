/*
 * Supplies ReceiptSelectionLayoutRunner.Factory instances to Dagger from providers of a merchant
 * image Picasso, a tutorial core and a phone number helper. The providers are kept as final fields
 * at construction and read only inside get(), which takes one value from each and passes them to
 * newInstance in that order. create() wraps the same three providers, and newInstance() builds the
 * target straight from values that are already resolved.
 */
package com.squareup.checkoutflow.receipt.receiptselection;

import com.squareup.merchantimages.MerchantImagePicasso;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptSelectionLayoutRunner_Factory_Factory
    implements Factory<ReceiptSelectionLayoutRunner.Factory> {
  private final Provider<MerchantImagePicasso> merchantImagePicassoProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  public ReceiptSelectionLayoutRunner_Factory_Factory(
      Provider<MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider) {
    this.merchantImagePicassoProvider = merchantImagePicassoProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
  }

  @Override
  public ReceiptSelectionLayoutRunner.Factory get() {
    // Each call asks every provider once and returns a newly built Factory, with no instance kept
    // between calls; the order here is merchant image, then tutorial, then phone number helper,
    // which differs from the receipt input factory.
    return newInstance(merchantImagePicassoProvider.get(), tutorialCoreProvider.get(), phoneNumberHelperProvider.get());
  }

  public static ReceiptSelectionLayoutRunner_Factory_Factory create(
      Provider<MerchantImagePicasso> merchantImagePicassoProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider) {
    return new ReceiptSelectionLayoutRunner_Factory_Factory(merchantImagePicassoProvider, tutorialCoreProvider, phoneNumberHelperProvider);
  }

  public static ReceiptSelectionLayoutRunner.Factory newInstance(
      MerchantImagePicasso merchantImagePicasso, TutorialCore tutorialCore,
      PhoneNumberHelper phoneNumberHelper) {
    return new ReceiptSelectionLayoutRunner.Factory(merchantImagePicasso, tutorialCore, phoneNumberHelper);
  }
}
