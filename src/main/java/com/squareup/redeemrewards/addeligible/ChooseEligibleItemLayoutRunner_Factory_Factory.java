/*
 * Builds ChooseEligibleItemLayoutRunner.Factory objects for Dagger from eight dependencies,
 * covering recycling, photos, formatting, currency, resources and feature flags. The constructor
 * and create only store the providers. get resolves each one and passes the values to newInstance,
 * which calls the runner factory's constructor. Because lookup waits until get, no dependency is
 * resolved until a runner factory is actually requested.
 */
package com.squareup.redeemrewards.addeligible;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseEligibleItemLayoutRunner_Factory_Factory implements Factory<ChooseEligibleItemLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<PerUnitFormatter> priceFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Providers are stored exactly as given with no null checks, so a null provider shows up only
   * when get later calls it.
   */
  public ChooseEligibleItemLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider, Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.itemPhotosProvider = itemPhotosProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public ChooseEligibleItemLayoutRunner.Factory get() {
    // Every provider is asked again on each call, so whether two runner factories share a
    // formatter or Res depends on how those providers are bound, not on this class. Java evaluates
    // the arguments left to right, so if an earlier provider throws, the later ones are never
    // requested.
    return newInstance(recyclerFactoryProvider.get(), itemPhotosProvider.get(), priceFormatterProvider.get(), percentageFormatterProvider.get(), durationFormatterProvider.get(), currencyCodeProvider.get(), resProvider.get(), featuresProvider.get());
  }

  /**
   * This static alternative to the constructor returns a new factory on each call, unlike the
   * single shared instance used by the no-input outputs factory.
   */
  public static ChooseEligibleItemLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider, Provider<PerUnitFormatter> priceFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new ChooseEligibleItemLayoutRunner_Factory_Factory(recyclerFactoryProvider, itemPhotosProvider, priceFormatterProvider, percentageFormatterProvider, durationFormatterProvider, currencyCodeProvider, resProvider, featuresProvider);
  }

  /**
   * Callers that already hold all eight values can build a runner factory directly without
   * providers. The parameter order matches the order the ChooseEligibleItemLayoutRunner.Factory
   * constructor takes them.
   */
  public static ChooseEligibleItemLayoutRunner.Factory newInstance(RecyclerFactory recyclerFactory,
      ItemPhoto.Factory itemPhotos, PerUnitFormatter priceFormatter,
      Formatter<Percentage> percentageFormatter, DurationFormatter durationFormatter,
      CurrencyCode currencyCode, Res res, Features features) {
    return new ChooseEligibleItemLayoutRunner.Factory(recyclerFactory, itemPhotos, priceFormatter, percentageFormatter, durationFormatter, currencyCode, res, features);
  }
}
