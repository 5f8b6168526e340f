/*
 * Supplies WorkingEstimateEditor objects from eight collaborators: default and edit estimate
 * factories, invoice unit and estimate defaults caches, feature flags, the current time, a date
 * sanitizer and a delivery method helper. The constructor stores one provider for each; get()
 * resolves all eight and passes them to newInstance, which calls the editor constructor. create
 * gives the same construction as a static call.
 */
package com.squareup.estimates.edit;

import com.squareup.invoices.editv2.DeliveryMethodHelper;
import com.squareup.invoices.estimates.defaults.EstimateDefaultsCache;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.settings.server.Features;
import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingEstimateEditor_Factory implements Factory<WorkingEstimateEditor> {
  /**
   * DefaultEstimateFactory, EditEstimateFactory and EditEstimateDateSanitizer come from this
   * package, which is why they have no import lines.
   */
  private final Provider<DefaultEstimateFactory> defaultEstimateFactoryProvider;

  private final Provider<EditEstimateFactory> editEstimateFactoryProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<EstimateDefaultsCache> estimateDefaultsCacheProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<EditEstimateDateSanitizer> dateSanitizerProvider;

  private final Provider<DeliveryMethodHelper> deliveryMethodHelperProvider;

  public WorkingEstimateEditor_Factory(Provider<DefaultEstimateFactory> defaultEstimateFactoryProvider,
      Provider<EditEstimateFactory> editEstimateFactoryProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<EstimateDefaultsCache> estimateDefaultsCacheProvider,
      Provider<Features> featuresProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<EditEstimateDateSanitizer> dateSanitizerProvider,
      Provider<DeliveryMethodHelper> deliveryMethodHelperProvider) {
    this.defaultEstimateFactoryProvider = defaultEstimateFactoryProvider;
    this.editEstimateFactoryProvider = editEstimateFactoryProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.estimateDefaultsCacheProvider = estimateDefaultsCacheProvider;
    this.featuresProvider = featuresProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.dateSanitizerProvider = dateSanitizerProvider;
    this.deliveryMethodHelperProvider = deliveryMethodHelperProvider;
  }

  @Override
  public WorkingEstimateEditor get() {
    // Every provider is resolved on each call, in the exact order of the newInstance parameters; a
    // change to the editor constructor's parameter list must be matched in the fields, the
    // constructor, create, newInstance and this call so the eight arguments keep lining up.
    return newInstance(defaultEstimateFactoryProvider.get(), editEstimateFactoryProvider.get(), invoiceUnitCacheProvider.get(), estimateDefaultsCacheProvider.get(), featuresProvider.get(), currentTimeProvider.get(), dateSanitizerProvider.get(), deliveryMethodHelperProvider.get());
  }

  public static WorkingEstimateEditor_Factory create(
      Provider<DefaultEstimateFactory> defaultEstimateFactoryProvider,
      Provider<EditEstimateFactory> editEstimateFactoryProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<EstimateDefaultsCache> estimateDefaultsCacheProvider,
      Provider<Features> featuresProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<EditEstimateDateSanitizer> dateSanitizerProvider,
      Provider<DeliveryMethodHelper> deliveryMethodHelperProvider) {
    return new WorkingEstimateEditor_Factory(defaultEstimateFactoryProvider, editEstimateFactoryProvider, invoiceUnitCacheProvider, estimateDefaultsCacheProvider, featuresProvider, currentTimeProvider, dateSanitizerProvider, deliveryMethodHelperProvider);
  }

  /**
   * Arguments pass straight to the editor constructor with no checks, so whatever any provider
   * returned, null included, reaches the editor unchanged.
   */
  public static WorkingEstimateEditor newInstance(DefaultEstimateFactory defaultEstimateFactory,
      EditEstimateFactory editEstimateFactory, InvoiceUnitCache invoiceUnitCache,
      EstimateDefaultsCache estimateDefaultsCache, Features features, CurrentTime currentTime,
      EditEstimateDateSanitizer dateSanitizer, DeliveryMethodHelper deliveryMethodHelper) {
    return new WorkingEstimateEditor(defaultEstimateFactory, editEstimateFactory, invoiceUnitCache, estimateDefaultsCache, features, currentTime, dateSanitizer, deliveryMethodHelper);
  }
}
