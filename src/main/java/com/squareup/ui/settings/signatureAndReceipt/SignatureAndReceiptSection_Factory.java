/*
 * Dagger factory that builds a SignatureAndReceiptSection from account settings, receipt-skip
 * settings and feature flags. The section's constructor wraps these in its own Access, so the
 * factory only supplies the three values.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureAndReceiptSection_Factory implements Factory<SignatureAndReceiptSection> {
  /**
   * Held as providers so the values are resolved on each get() rather than when the factory is
   * made.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<Features> featuresProvider;

  public SignatureAndReceiptSection_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Features> featuresProvider) {
    this.settingsProvider = settingsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public SignatureAndReceiptSection get() {
    // A new section, and so a new Access, is built on every call.
    return new SignatureAndReceiptSection(settingsProvider.get(), skipReceiptScreenSettingsProvider.get(), featuresProvider.get());
  }

  public static SignatureAndReceiptSection_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Features> featuresProvider) {
    return new SignatureAndReceiptSection_Factory(settingsProvider, skipReceiptScreenSettingsProvider, featuresProvider);
  }

  /**
   * Proxies {@link SignatureAndReceiptSection#SignatureAndReceiptSection} constructor.
   *
   * @return the created instance
   */
  public static SignatureAndReceiptSection newInstance(AccountStatusSettings settings,
      SkipReceiptScreenSettings skipReceiptScreenSettings, Features features) {
    // Same construction as get(), but with values the caller already holds.
    return new SignatureAndReceiptSection(settings, skipReceiptScreenSettings, features);
  }
}
