/*
 * Supplies RealOrderPrintSettings to Dagger from providers of Features, PaperSignatureSettings and
 * VoidCompSettings. The constructor and create only store them, and each get call resolves all
 * three and passes them to newInstance, which builds the settings object.
 */
package com.squareup.print;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOrderPrintSettings_Factory implements Factory<RealOrderPrintSettings> {
  private final Provider<Features> featuresProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  public RealOrderPrintSettings_Factory(
      Provider<Features> featuresProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider) {
    this.featuresProvider = featuresProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
  }

  @Override
  public RealOrderPrintSettings get() {
    // Resolves the three providers on every call and returns a new RealOrderPrintSettings; this
    // factory caches no instance.
    return newInstance(
        featuresProvider.get(),
        paperSignatureSettingsProvider.get(),
        voidCompSettingsProvider.get());
  }

  public static RealOrderPrintSettings_Factory create(
      Provider<Features> featuresProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider) {
    return new RealOrderPrintSettings_Factory(
        featuresProvider, paperSignatureSettingsProvider, voidCompSettingsProvider);
  }

  /**
   * Builds the settings directly from resolved values, with no providers, in the same argument
   * order as the RealOrderPrintSettings constructor.
   */
  public static RealOrderPrintSettings newInstance(
      Features features,
      PaperSignatureSettings paperSignatureSettings,
      VoidCompSettings voidCompSettings) {
    return new RealOrderPrintSettings(features, paperSignatureSettings, voidCompSettings);
  }
}
