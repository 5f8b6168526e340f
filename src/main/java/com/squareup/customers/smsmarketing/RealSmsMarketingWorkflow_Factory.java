/*
 * Supplies RealSmsMarketingWorkflow objects through Dagger's Factory contract, built from six
 * dependencies: analytics, the marketing service, a Retrofit queue, a phone number helper, a
 * resource factory and merchant location settings. The constructor and create only store
 * providers, so nothing is resolved until get runs. Each get call asks every provider for a value
 * and hands all six to newInstance in a fixed order that must match the workflow constructor's
 * parameters.
 */
package com.squareup.customers.smsmarketing;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.receipt.CustomersMarketingService;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.util.ResFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSmsMarketingWorkflow_Factory implements Factory<RealSmsMarketingWorkflow> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CustomersMarketingService> customersMarketingServiceProvider;

  /**
   * The field name says task queue while the type is RetrofitQueue; the value is passed to the
   * workflow as its taskQueue argument.
   */
  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<ResFactory> resFactoryProvider;

  /**
   * Provides a MerchantLocationSettingsProvider, which is itself a provider-like type; get passes
   * that object to the workflow without reading settings from it here.
   */
  private final Provider<MerchantLocationSettingsProvider> merchantSettingsProvider;

  public RealSmsMarketingWorkflow_Factory(Provider<Analytics> analyticsProvider,
      Provider<CustomersMarketingService> customersMarketingServiceProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<ResFactory> resFactoryProvider,
      Provider<MerchantLocationSettingsProvider> merchantSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.customersMarketingServiceProvider = customersMarketingServiceProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.resFactoryProvider = resFactoryProvider;
    this.merchantSettingsProvider = merchantSettingsProvider;
  }

  /**
   * All six providers are asked again on every call, so two workflows share a dependency only if
   * its provider is scoped to return the same object.
   */
  @Override
  public RealSmsMarketingWorkflow get() {
    return newInstance(analyticsProvider.get(), customersMarketingServiceProvider.get(), taskQueueProvider.get(), phoneNumberHelperProvider.get(), resFactoryProvider.get(), merchantSettingsProvider.get());
  }

  public static RealSmsMarketingWorkflow_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CustomersMarketingService> customersMarketingServiceProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<ResFactory> resFactoryProvider,
      Provider<MerchantLocationSettingsProvider> merchantSettingsProvider) {
    return new RealSmsMarketingWorkflow_Factory(analyticsProvider, customersMarketingServiceProvider, taskQueueProvider, phoneNumberHelperProvider, resFactoryProvider, merchantSettingsProvider);
  }

  /**
   * Builds a workflow from dependencies the caller already holds, with no providers involved.
   */
  public static RealSmsMarketingWorkflow newInstance(Analytics analytics,
      CustomersMarketingService customersMarketingService, RetrofitQueue taskQueue,
      PhoneNumberHelper phoneNumberHelper, ResFactory resFactory,
      MerchantLocationSettingsProvider merchantSettings) {
    return new RealSmsMarketingWorkflow(analytics, customersMarketingService, taskQueue, phoneNumberHelper, resFactory, merchantSettings);
  }
}
