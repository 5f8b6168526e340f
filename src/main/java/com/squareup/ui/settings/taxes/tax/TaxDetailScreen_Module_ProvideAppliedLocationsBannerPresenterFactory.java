/*
 * Supplies AppliedLocationsBannerPresenter to Dagger by delegating to TaxDetailScreen.Module. The
 * constructor and create only store the module and two providers, and no work happens until get().
 * Each get() takes a fetcher and a Res from their providers and passes them, with the stored
 * module, to the static provide method. That method calls the module and rejects a null result.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.ui.items.AppliedLocationsBannerPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaxDetailScreen_Module_ProvideAppliedLocationsBannerPresenterFactory
    implements Factory<AppliedLocationsBannerPresenter> {
  /**
   * The module instance whose provider method is called; it carries the reference to its
   * TaxDetailScreen.
   */
  private final TaxDetailScreen.Module module;

  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;

  private final Provider<Res> resProvider;

  public TaxDetailScreen_Module_ProvideAppliedLocationsBannerPresenterFactory(
      TaxDetailScreen.Module module,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Res> resProvider) {
    this.module = module;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.resProvider = resProvider;
  }

  /**
   * No caching happens here: every call asks the module for a new presenter.
   */
  @Override
  public AppliedLocationsBannerPresenter get() {
    return provideAppliedLocationsBannerPresenter(
        module,
        appliedLocationCountFetcherProvider.get(),
        resProvider.get());
  }

  public static TaxDetailScreen_Module_ProvideAppliedLocationsBannerPresenterFactory create(
      TaxDetailScreen.Module module,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Res> resProvider) {
    return new TaxDetailScreen_Module_ProvideAppliedLocationsBannerPresenterFactory(
        module,
        appliedLocationCountFetcherProvider,
        resProvider);
  }

  public static AppliedLocationsBannerPresenter provideAppliedLocationsBannerPresenter(
      TaxDetailScreen.Module instance,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      Res res) {
    // If the module returns null, checkNotNullFromProvides throws at injection time, so the null
    // never reaches a view.
    return Preconditions.checkNotNullFromProvides(instance.provideAppliedLocationsBannerPresenter(
        appliedLocationCountFetcher, res));
  }
}
