/*
 * Builds RealInvoiceUnitCache for Dagger from ten providers. Four of them supply typed Preference
 * stores for unit metadata, metrics, invoice defaults and templates; the rest supply the service
 * helper, clock, failure-message factory, push messages, feature flags and main scheduler. get
 * resolves each provider again and forwards the values in constructor order through newInstance.
 * The factory keeps no instance of its own, so sharing the cache across callers relies on the
 * scope of the binding that uses this factory.
 */
package com.squareup.invoices;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.protos.client.inv_template.InvoiceTemplate;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.InvoiceDefaults;
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails;
import com.squareup.pushmessages.PushMessageDelegate;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

public final class RealInvoiceUnitCache_Factory implements Factory<RealInvoiceUnitCache> {
  /**
   * Yields the Preference wrapper itself, not a stored value; what gets read from it is decided by
   * the cache, not here.
   */
  private final Provider<Preference<UnitMetadataDisplayDetails>> invoiceUnitMetadataPreferenceProvider;

  /**
   * The generic type arguments are part of the Dagger key, so a Preference over a different List
   * element type is a different binding and will not satisfy this provider.
   */
  private final Provider<Preference<List<GetMetricsResponse.Metric>>> invoiceMetricsPreferenceProvider;

  private final Provider<Preference<List<InvoiceDefaults>>> invoiceDefaultListPreferenceProvider;

  private final Provider<Preference<List<InvoiceTemplate>>> invoiceTemplatesPreferenceProvider;

  private final Provider<ClientInvoiceServiceHelper> invoiceServiceProvider;

  /**
   * Passed straight to the cache, so swapping this provider changes the Clock the cache is built
   * with.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<PushMessageDelegate> pushMessagesProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Forwarded as the mainScheduler argument; the binding decides which Scheduler it is.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Stores all ten providers without calling get, so no dependency is resolved when the factory is
   * built.
   */
  public RealInvoiceUnitCache_Factory(
      Provider<Preference<UnitMetadataDisplayDetails>> invoiceUnitMetadataPreferenceProvider,
      Provider<Preference<List<GetMetricsResponse.Metric>>> invoiceMetricsPreferenceProvider,
      Provider<Preference<List<InvoiceDefaults>>> invoiceDefaultListPreferenceProvider,
      Provider<Preference<List<InvoiceTemplate>>> invoiceTemplatesPreferenceProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<Clock> clockProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<PushMessageDelegate> pushMessagesProvider, Provider<Features> featuresProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.invoiceUnitMetadataPreferenceProvider = invoiceUnitMetadataPreferenceProvider;
    this.invoiceMetricsPreferenceProvider = invoiceMetricsPreferenceProvider;
    this.invoiceDefaultListPreferenceProvider = invoiceDefaultListPreferenceProvider;
    this.invoiceTemplatesPreferenceProvider = invoiceTemplatesPreferenceProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.clockProvider = clockProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.pushMessagesProvider = pushMessagesProvider;
    this.featuresProvider = featuresProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RealInvoiceUnitCache get() {
    // Each call resolves every provider again and builds a fresh RealInvoiceUnitCache, so calling
    // get twice on this factory yields two distinct objects.
    return newInstance(invoiceUnitMetadataPreferenceProvider.get(), invoiceMetricsPreferenceProvider.get(), invoiceDefaultListPreferenceProvider.get(), invoiceTemplatesPreferenceProvider.get(), invoiceServiceProvider.get(), clockProvider.get(), failureMessageFactoryProvider.get(), pushMessagesProvider.get(), featuresProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Gives the same result as the constructor, through a static method.
   */
  public static RealInvoiceUnitCache_Factory create(
      Provider<Preference<UnitMetadataDisplayDetails>> invoiceUnitMetadataPreferenceProvider,
      Provider<Preference<List<GetMetricsResponse.Metric>>> invoiceMetricsPreferenceProvider,
      Provider<Preference<List<InvoiceDefaults>>> invoiceDefaultListPreferenceProvider,
      Provider<Preference<List<InvoiceTemplate>>> invoiceTemplatesPreferenceProvider,
      Provider<ClientInvoiceServiceHelper> invoiceServiceProvider,
      Provider<Clock> clockProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<PushMessageDelegate> pushMessagesProvider, Provider<Features> featuresProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RealInvoiceUnitCache_Factory(invoiceUnitMetadataPreferenceProvider, invoiceMetricsPreferenceProvider, invoiceDefaultListPreferenceProvider, invoiceTemplatesPreferenceProvider, invoiceServiceProvider, clockProvider, failureMessageFactoryProvider, pushMessagesProvider, featuresProvider, mainSchedulerProvider);
  }

  /**
   * Direct construction path that takes values already resolved, in the same ten-argument order as
   * the cache constructor.
   */
  public static RealInvoiceUnitCache newInstance(
      Preference<UnitMetadataDisplayDetails> invoiceUnitMetadataPreference,
      Preference<List<GetMetricsResponse.Metric>> invoiceMetricsPreference,
      Preference<List<InvoiceDefaults>> invoiceDefaultListPreference,
      Preference<List<InvoiceTemplate>> invoiceTemplatesPreference,
      ClientInvoiceServiceHelper invoiceService, Clock clock,
      FailureMessageFactory failureMessageFactory, PushMessageDelegate pushMessages,
      Features features, Scheduler mainScheduler) {
    return new RealInvoiceUnitCache(invoiceUnitMetadataPreference, invoiceMetricsPreference, invoiceDefaultListPreference, invoiceTemplatesPreference, invoiceService, clock, failureMessageFactory, pushMessages, features, mainScheduler);
  }
}
