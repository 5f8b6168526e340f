/*
 * Dagger factory that builds BuyerCartFormatter from six injected dependencies. The providers are
 * stored unresolved and are read only when get() runs, so every call to get() asks each provider
 * for a value and constructs a new formatter. create wraps the six providers in a factory, while
 * newInstance builds a formatter directly from already-resolved values.
 */
package com.squareup.ui.buyercart;

import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerCartFormatter_Factory implements Factory<BuyerCartFormatter> {
  /**
   * Each provider is held rather than its value, so resolution happens per get() call and not when
   * the factory is constructed.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public BuyerCartFormatter_Factory(Provider<Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.featuresProvider = featuresProvider;
    this.transactionProvider = transactionProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public BuyerCartFormatter get() {
    // The arguments are passed in the constructor's parameter order; if that order changes, this
    // call and newInstance must be updated together.
    return newInstance(
    	    featuresProvider.get(), 
    	    transactionProvider.get(), 
    	    perUnitFormatterProvider.get(), 
    	    percentageFormatterProvider.get(), 
    	    offlineModeMonitorProvider.get(), 
    	    merchantCountryCodeProvider.get()
    	  );
  }

  /**
   * Static entry point equivalent to the constructor, taking the same six providers in the same
   * order.
   */
  public static BuyerCartFormatter_Factory create(
      Provider<Features> featuresProvider,
      Provider<Transaction> transactionProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new BuyerCartFormatter_Factory(featuresProvider,
    	        transactionProvider,
    	        perUnitFormatterProvider,
    	        percentageFormatterProvider,
    	        offlineModeMonitorProvider,
    	        merchantCountryCodeProvider);
  }

  /**
   * Builds a formatter from concrete values without any providers, so callers that already hold
   * the dependencies can skip provider lookups.
   */
  public static BuyerCartFormatter newInstance(
      Features features,
      Transaction transaction,
      PerUnitFormatter perUnitFormatter,
      Formatter<Percentage> percentageFormatter,
      OfflineModeMonitor offlineModeMonitor,
      MerchantCountryCodeProvider merchantCountryCode) {
    return new BuyerCartFormatter(features, transaction, perUnitFormatter, percentageFormatter,
        offlineModeMonitor, merchantCountryCode);
  }
}
