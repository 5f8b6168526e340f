/*
 * Dagger factory for TenderTipLister. The batch service and status manager are read from their
 * providers at each get(), but the Locale provider itself is passed to the lister. The locale is
 * therefore read later, each time a legacy tender is converted, and can differ between fetches.
 * create() only wraps providers; newInstance() builds directly.
 */
package com.squareup.papersignature;

import com.squareup.server.papersignature.PaperSignatureBatchService;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class TenderTipLister_Factory implements Factory<TenderTipLister> {
  private final Provider<PaperSignatureBatchService> paperSignatureServiceProvider;

  private final Provider<TenderStatusManager> tenderStatusManagerProvider;

  private final Provider<Locale> localeProvider;

  public TenderTipLister_Factory(Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<Locale> localeProvider) {
    this.paperSignatureServiceProvider = paperSignatureServiceProvider;
    this.tenderStatusManagerProvider = tenderStatusManagerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public TenderTipLister get() {
    // localeProvider is passed unread because the lister's constructor takes a Provider, not a
    // Locale.
    return newInstance(paperSignatureServiceProvider.get(), tenderStatusManagerProvider.get(), localeProvider);
  }

  public static TenderTipLister_Factory create(
      Provider<PaperSignatureBatchService> paperSignatureServiceProvider,
      Provider<TenderStatusManager> tenderStatusManagerProvider,
      Provider<Locale> localeProvider) {
    return new TenderTipLister_Factory(paperSignatureServiceProvider, tenderStatusManagerProvider, localeProvider);
  }

  public static TenderTipLister newInstance(PaperSignatureBatchService paperSignatureService,
      TenderStatusManager tenderStatusManager, Provider<Locale> localeProvider) {
    return new TenderTipLister(paperSignatureService, tenderStatusManager, localeProvider);
  }
}
