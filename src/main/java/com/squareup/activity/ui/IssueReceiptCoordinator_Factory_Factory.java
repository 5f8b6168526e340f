/*
 * Builds IssueReceiptCoordinator.Factory objects from Providers of the device, phone number
 * scrubber, merchant country code provider and buyer locale override. create only wraps the four
 * providers. get reads each provider once and passes the values to newInstance, which calls the
 * Factory constructor. That Factory then builds coordinators through its own create method.
 */
package com.squareup.activity.ui;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueReceiptCoordinator_Factory_Factory implements Factory<IssueReceiptCoordinator.Factory> {
  private final Provider<Device> deviceProvider;

  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  /**
   * Unlike its siblings, this field's name lacks the Provider suffix; it supplies
   * MerchantCountryCodeProvider instances.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public IssueReceiptCoordinator_Factory_Factory(Provider<Device> deviceProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.deviceProvider = deviceProvider;
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public IssueReceiptCoordinator.Factory get() {
    // Each call makes a new IssueReceiptCoordinator.Factory; nothing is cached here.
    return newInstance(deviceProvider.get(), phoneNumberScrubberProvider.get(), countryCodeProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static IssueReceiptCoordinator_Factory_Factory create(
      Provider<Device> deviceProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new IssueReceiptCoordinator_Factory_Factory(deviceProvider, phoneNumberScrubberProvider, countryCodeProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Direct construction for callers that already hold the four values, with no providers involved.
   */
  public static IssueReceiptCoordinator.Factory newInstance(Device device,
      PhoneNumberScrubber phoneNumberScrubber, MerchantCountryCodeProvider countryCodeProvider,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new IssueReceiptCoordinator.Factory(device, phoneNumberScrubber, countryCodeProvider, buyerLocaleOverride);
  }
}
