/*
 * Dagger factory for SignatureAndReceiptSection.ListEntry. Besides the section, resources and
 * device, it needs the three flag sources, because ListEntry computes its title id from the
 * feature flags and receipt-skip settings during construction. get() resolves all six providers
 * and builds a new entry on each call.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureAndReceiptSection_ListEntry_Factory implements Factory<SignatureAndReceiptSection.ListEntry> {
  /**
   * Supplies the section the entry points to; the binding of SignatureAndReceiptSection decides
   * whether this is shared or rebuilt.
   */
  private final Provider<SignatureAndReceiptSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Together with featuresProvider, this determines which of the three title ids the new entry
   * gets.
   */
  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<Features> featuresProvider;

  public SignatureAndReceiptSection_ListEntry_Factory(
      Provider<SignatureAndReceiptSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Features> featuresProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public SignatureAndReceiptSection.ListEntry get() {
    // Because the title is fixed inside ListEntry's constructor, each call reads the flags as they
    // stand at that moment.
    return new SignatureAndReceiptSection.ListEntry(sectionProvider.get(), resProvider.get(), deviceProvider.get(), settingsProvider.get(), skipReceiptScreenSettingsProvider.get(), featuresProvider.get());
  }

  public static SignatureAndReceiptSection_ListEntry_Factory create(Provider<SignatureAndReceiptSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Features> featuresProvider) {
    return new SignatureAndReceiptSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, settingsProvider, skipReceiptScreenSettingsProvider, featuresProvider);
  }

  /**
   * Proxies {@link SignatureAndReceiptSection.ListEntry#ListEntry} constructor.
   *
   * @return the created instance
   */
  public static SignatureAndReceiptSection.ListEntry newInstance(SignatureAndReceiptSection section, Res res, Device device,
      AccountStatusSettings settings, SkipReceiptScreenSettings skipReceiptScreenSettings,
      Features features) {
    // Skips providers; the caller's flag sources decide the title directly.
    return new SignatureAndReceiptSection.ListEntry(section, res, device, settings, skipReceiptScreenSettings, features);
  }
}
