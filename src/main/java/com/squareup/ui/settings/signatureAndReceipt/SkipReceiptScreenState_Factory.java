/*
 * Dagger factory that builds a new SkipReceiptScreenState from SkipReceiptScreenSettings on each
 * get(); this state is what the page entry factory receives.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipReceiptScreenState_Factory implements Factory<SkipReceiptScreenState> {
  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenProvider;

  public SkipReceiptScreenState_Factory(Provider<SkipReceiptScreenSettings> skipReceiptScreenProvider) {
    this.skipReceiptScreenProvider = skipReceiptScreenProvider;
  }

  @Override public SkipReceiptScreenState get() {
    // The settings provider is read at call time, so the state is built from whatever settings
    // instance the binding yields then.
    return new SkipReceiptScreenState(skipReceiptScreenProvider.get());
  }

  public static SkipReceiptScreenState_Factory create(
      Provider<SkipReceiptScreenSettings> skipReceiptScreenProvider) {
    return new SkipReceiptScreenState_Factory(skipReceiptScreenProvider);
  }

  /**
   * Proxies {@link SkipReceiptScreenState#SkipReceiptScreenState} constructor.
   *
   * @return the created instance
   */
  public static SkipReceiptScreenState newInstance(
      SkipReceiptScreenSettings skipReceiptScreen) {
    // Direct construction from settings the caller already has.
    return new SkipReceiptScreenState(skipReceiptScreen);
  }
}
