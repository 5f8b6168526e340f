/*
 * Dagger factory for DefaultChangeHudToaster. It holds one provider per constructor dependency and
 * builds a new toaster from them each time get() is called. create() and newInstance() give the
 * same wiring as static calls, one taking providers and the other taking ready values.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultChangeHudToaster_Factory implements Factory<DefaultChangeHudToaster> {
  /**
   * Providers are stored rather than resolved, so each dependency is looked up only when get()
   * runs.
   */
  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  public DefaultChangeHudToaster_Factory(Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider) {
    this.hudToasterProvider = hudToasterProvider;
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
  }

  @Override public DefaultChangeHudToaster get() {
    // Every call returns a new toaster with no pending toast, and the providers are read left to
    // right in constructor order.
    return new DefaultChangeHudToaster(hudToasterProvider.get(), resProvider.get(), moneyFormatterProvider.get(), skipReceiptScreenSettingsProvider.get(), paperSignatureSettingsProvider.get());
  }

  public static DefaultChangeHudToaster_Factory create(Provider<HudToaster> hudToasterProvider,
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider) {
    // Only wraps the providers; no dependency is resolved until get().
    return new DefaultChangeHudToaster_Factory(hudToasterProvider, resProvider, moneyFormatterProvider, skipReceiptScreenSettingsProvider, paperSignatureSettingsProvider);
  }

  /**
   * Proxies {@link DefaultChangeHudToaster#DefaultChangeHudToaster} constructor.
   *
   * @return the created instance
   */
  public static DefaultChangeHudToaster newInstance(HudToaster hudToaster, Res res,
      Formatter<Money> moneyFormatter, SkipReceiptScreenSettings skipReceiptScreenSettings,
      PaperSignatureSettings paperSignatureSettings) {
    // Bypasses providers entirely, so the caller must supply each dependency already built.
    return new DefaultChangeHudToaster(hudToaster, res, moneyFormatter, skipReceiptScreenSettings, paperSignatureSettings);
  }
}
