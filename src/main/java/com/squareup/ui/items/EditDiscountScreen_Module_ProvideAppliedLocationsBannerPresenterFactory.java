/*
 * Supplies AppliedLocationsBannerPresenter for dependency injection by delegating to
 * EditDiscountScreen.Module. Each get call takes a location count fetcher, resources and the
 * screen's Presenter from their providers and passes them, with the module instance, to the static
 * provide method. That method calls the module's own provide method and returns its result.
 */
package com.squareup.ui.items;

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditDiscountScreen_Module_ProvideAppliedLocationsBannerPresenterFactory implements Factory<AppliedLocationsBannerPresenter> {
  private final EditDiscountScreen.Module module;

  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;

  private final Provider<Res> resProvider;

  private final Provider<EditDiscountScreen.Presenter> presenterProvider;

  public EditDiscountScreen_Module_ProvideAppliedLocationsBannerPresenterFactory(
      EditDiscountScreen.Module module,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Res> resProvider, Provider<EditDiscountScreen.Presenter> presenterProvider) {
    this.module = module;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.resProvider = resProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AppliedLocationsBannerPresenter get() {
    // All three providers are asked again on each call, so whether banners share a presenter
    // depends on how those providers are bound.
    return provideAppliedLocationsBannerPresenter(module, appliedLocationCountFetcherProvider.get(), resProvider.get(), presenterProvider.get());
  }

  public static EditDiscountScreen_Module_ProvideAppliedLocationsBannerPresenterFactory create(
      EditDiscountScreen.Module module,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Res> resProvider,
      Provider<EditDiscountScreen.Presenter> presenterProvider) {
    return new EditDiscountScreen_Module_ProvideAppliedLocationsBannerPresenterFactory(module, appliedLocationCountFetcherProvider, resProvider, presenterProvider);
  }

  /**
   * The presenter arrives typed as Object and is cast back to EditDiscountScreen.Presenter, so a
   * value of another type fails with ClassCastException. checkNotNullFromProvides rejects a null
   * result from the module with an exception instead of returning it.
   */
  public static AppliedLocationsBannerPresenter provideAppliedLocationsBannerPresenter(
      EditDiscountScreen.Module instance,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Res res, Object presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppliedLocationsBannerPresenter(appliedLocationCountFetcher, res, (EditDiscountScreen.Presenter) presenter));
  }
}
