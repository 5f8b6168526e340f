/*
 * Supplies SmsMarketingInputLayoutRunner.Factory objects through Dagger's Factory contract. The
 * only dependency is a PhoneNumberScrubber, resolved from its provider on each get call and handed
 * to newInstance.
 */
package com.squareup.customers.smsmarketing.receiptsmsmarketinginput;

import com.squareup.text.PhoneNumberScrubber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsMarketingInputLayoutRunner_Factory_Factory implements Factory<SmsMarketingInputLayoutRunner.Factory> {
  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  public SmsMarketingInputLayoutRunner_Factory_Factory(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider) {
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
  }

  @Override
  public SmsMarketingInputLayoutRunner.Factory get() {
    return newInstance(phoneNumberScrubberProvider.get());
  }

  public static SmsMarketingInputLayoutRunner_Factory_Factory create(
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider) {
    return new SmsMarketingInputLayoutRunner_Factory_Factory(phoneNumberScrubberProvider);
  }

  /**
   * Constructs the runner factory directly from a scrubber the caller already holds.
   */
  public static SmsMarketingInputLayoutRunner.Factory newInstance(
      PhoneNumberScrubber phoneNumberScrubber) {
    return new SmsMarketingInputLayoutRunner.Factory(phoneNumberScrubber);
  }
}
