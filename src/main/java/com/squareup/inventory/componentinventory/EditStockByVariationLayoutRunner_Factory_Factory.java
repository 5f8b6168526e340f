/*
 * Builds EditStockByVariationLayoutRunner.Factory objects for Dagger from six providers. The
 * constructor and create only store the providers, and nothing is fetched until get runs. get
 * resolves five of them and passes the Locale provider through unresolved, then newInstance calls
 * the Factory constructor with the same argument order. Each get call makes a new Factory, and
 * this class keeps no instance of its own.
 */
package com.squareup.inventory.componentinventory;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.text.GtinScrubber;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class EditStockByVariationLayoutRunner_Factory_Factory implements
    Factory<EditStockByVariationLayoutRunner.Factory> {
  /**
   * Supplies the PerUnitFormatter that becomes the first argument of the Factory constructor.
   */
  private final Provider<PerUnitFormatter> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  /**
   * Kept as a Provider and never resolved here, so the Factory gets the provider itself and can
   * read the locale whenever it needs it, not once at construction.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  private final Provider<GtinScrubber> gtinScrubberProvider;

  public EditStockByVariationLayoutRunner_Factory_Factory(
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider, Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<GtinScrubber> gtinScrubberProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.gtinScrubberProvider = gtinScrubberProvider;
  }

  @Override
  public EditStockByVariationLayoutRunner.Factory get() {
    // Argument order must match newInstance. The five resolved providers are asked again on every
    // call, so whether instances are shared depends on how each provider is scoped.
    return newInstance(moneyFormatterProvider.get(), currencyCodeProvider.get(), localeProvider, resProvider.get(), recyclerFactoryProvider.get(), gtinScrubberProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static EditStockByVariationLayoutRunner_Factory_Factory create(
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider, Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<GtinScrubber> gtinScrubberProvider) {
    return new EditStockByVariationLayoutRunner_Factory_Factory(moneyFormatterProvider, currencyCodeProvider, localeProvider, resProvider, recyclerFactoryProvider, gtinScrubberProvider);
  }

  /**
   * Lets callers build a Factory from ready objects plus the Locale provider. The parameter names
   * end in Provider but, except for the locale, they hold resolved instances.
   */
  public static EditStockByVariationLayoutRunner.Factory newInstance(
      PerUnitFormatter moneyFormatterProvider, CurrencyCode currencyCodeProvider,
      Provider<Locale> localeProvider, Res resProvider, RecyclerFactory recyclerFactoryProvider,
      GtinScrubber gtinScrubberProvider) {
    return new EditStockByVariationLayoutRunner.Factory(moneyFormatterProvider, currencyCodeProvider, localeProvider, resProvider, recyclerFactoryProvider, gtinScrubberProvider);
  }
}
