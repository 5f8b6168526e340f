/*
 * Creates DiscountRulesCache.Factory objects from three dependencies: a TimeZone, a catalog
 * Localizer and a DiscountBundle.Factory. get() resolves the three providers in that order and
 * passes them to newInstance, which calls the Factory constructor. create() only wraps the
 * providers in a new instance of this class.
 */
package com.squareup.checkout.v2.data.libraryitems.model.discounts;

import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.i18n.Localizer;

import dagger.internal.Factory;

import java.util.TimeZone;

import javax.inject.Provider;

public final class DiscountRulesCache_Factory_Factory implements Factory<DiscountRulesCache.Factory> {
  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<Localizer> catalogLocalizerProvider;

  private final Provider<DiscountBundle.Factory> discountBundleFactoryProvider;

  public DiscountRulesCache_Factory_Factory(Provider<TimeZone> timeZoneProvider,
      Provider<Localizer> catalogLocalizerProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider) {
    this.timeZoneProvider = timeZoneProvider;
    this.catalogLocalizerProvider = catalogLocalizerProvider;
    this.discountBundleFactoryProvider = discountBundleFactoryProvider;
  }

  @Override
  public DiscountRulesCache.Factory get() {
    // All three providers are queried on each call, and a new DiscountRulesCache.Factory is
    // constructed every time.
    return newInstance(timeZoneProvider.get(), catalogLocalizerProvider.get(), discountBundleFactoryProvider.get());
  }

  public static DiscountRulesCache_Factory_Factory create(
      Provider<TimeZone> timeZoneProvider, Provider<Localizer> catalogLocalizerProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider) {
    return new DiscountRulesCache_Factory_Factory(timeZoneProvider, catalogLocalizerProvider, discountBundleFactoryProvider);
  }

  /**
   * Parameters are in the order time zone, localizer, bundle factory, matching the constructor
   * call below. They are passed through without any checks.
   */
  public static DiscountRulesCache.Factory newInstance(TimeZone timeZone, Localizer catalogLocalizer,
      DiscountBundle.Factory discountBundleFactory) {
    return new DiscountRulesCache.Factory(timeZone, catalogLocalizer, discountBundleFactory);
  }
}
