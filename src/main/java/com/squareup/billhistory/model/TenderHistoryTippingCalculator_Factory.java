/*
 * Builds TenderHistoryTippingCalculator instances for Dagger from providers of the paper signature
 * settings and the account status settings. create wraps the two providers, get resolves both and
 * passes them to newInstance, and newInstance calls the constructor directly with ready values.
 * Because get resolves the providers on each call, every call returns a new calculator.
 */
package com.squareup.billhistory.model;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderHistoryTippingCalculator_Factory implements Factory<TenderHistoryTippingCalculator> {
  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public TenderHistoryTippingCalculator_Factory(
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TenderHistoryTippingCalculator get() {
    // Argument order matches the constructor: paper signature settings first, then account status
    // settings.
    return newInstance(paperSignatureSettingsProvider.get(), settingsProvider.get());
  }

  public static TenderHistoryTippingCalculator_Factory create(
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new TenderHistoryTippingCalculator_Factory(paperSignatureSettingsProvider, settingsProvider);
  }

  public static TenderHistoryTippingCalculator newInstance(
      PaperSignatureSettings paperSignatureSettings, AccountStatusSettings settings) {
    return new TenderHistoryTippingCalculator(paperSignatureSettings, settings);
  }
}
