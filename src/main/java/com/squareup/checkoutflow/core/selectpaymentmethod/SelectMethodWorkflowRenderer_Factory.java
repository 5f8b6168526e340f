/*
 * Builds SelectMethodWorkflowRenderer objects from ten Providers, following the same
 * store-then-resolve pattern as the state workflow factory. get() resolves every Provider on each
 * call and passes the values to newInstance, which calls the renderer's constructor in matching
 * order. The renderer it produces is what SelectMethodWorkflowScreenDataRenderer_Factory wraps.
 * That wrapped renderer is in turn an input to SelectMethodStateWorkflow_Factory, so this factory
 * sits at the start of that chain.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.customercheckout.BuyerCheckoutTenderOptionFactory;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.money.QuickCashCalculator;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMethodWorkflowRenderer_Factory implements Factory<SelectMethodWorkflowRenderer> {
  private final Provider<QuickCashCalculator> quickCashCalculatorProvider;

  /**
   * The Provider's type is Formatter<Money> with that exact type argument, so it has to be bound
   * to a Money formatter. A formatter for another type would not match it.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Supplies the tender option map, a dependency separate from the buyer checkout tender option
   * factory below.
   */
  private final Provider<TenderOptionMap> tenderOptionMapProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Two offline-related dependencies come from separate Providers: OfflineModeMonitor here and
   * OfflineModeCanBeOffered further down. Each is resolved independently in get().
   */
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<BuyerCheckoutTenderOptionFactory> buyerCheckoutTenderOptionFactoryProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider;

  /**
   * Only stores the Providers. Nothing is resolved until get(), so building this factory never
   * creates a renderer or any of its dependencies.
   */
  public SelectMethodWorkflowRenderer_Factory(
      Provider<QuickCashCalculator> quickCashCalculatorProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<Device> deviceProvider, Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<Analytics> analyticsProvider, Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<BuyerCheckoutTenderOptionFactory> buyerCheckoutTenderOptionFactoryProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    this.quickCashCalculatorProvider = quickCashCalculatorProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
    this.tenderOptionMapProvider = tenderOptionMapProvider;
    this.analyticsProvider = analyticsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.buyerCheckoutTenderOptionFactoryProvider = buyerCheckoutTenderOptionFactoryProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.offlineModeCanBeOfferedProvider = offlineModeCanBeOfferedProvider;
  }

  /**
   * Returns a new renderer on every call. Each call also resolves all ten Providers again, so
   * whether those dependencies are shared depends on how each Provider is bound.
   */
  @Override
  public SelectMethodWorkflowRenderer get() {
    // The argument order matches newInstance's parameter list. All ten types differ, so the
    // compiler rejects a misordered call.
    return newInstance(quickCashCalculatorProvider.get(), moneyFormatterProvider.get(), settingsProvider.get(), deviceProvider.get(), tenderOptionMapProvider.get(), analyticsProvider.get(), offlineModeMonitorProvider.get(), buyerCheckoutTenderOptionFactoryProvider.get(), customerManagementSettingsProvider.get(), offlineModeCanBeOfferedProvider.get());
  }

  /**
   * Static alternative to the constructor with an identical parameter list. It performs no
   * resolution.
   */
  public static SelectMethodWorkflowRenderer_Factory create(
      Provider<QuickCashCalculator> quickCashCalculatorProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<Device> deviceProvider, Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<Analytics> analyticsProvider, Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<BuyerCheckoutTenderOptionFactory> buyerCheckoutTenderOptionFactoryProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    return new SelectMethodWorkflowRenderer_Factory(quickCashCalculatorProvider, moneyFormatterProvider, settingsProvider, deviceProvider, tenderOptionMapProvider, analyticsProvider, offlineModeMonitorProvider, buyerCheckoutTenderOptionFactoryProvider, customerManagementSettingsProvider, offlineModeCanBeOfferedProvider);
  }

  /**
   * Constructs the renderer from values that are already resolved. get() funnels through this
   * method, so constructor changes need updating only in this call.
   */
  public static SelectMethodWorkflowRenderer newInstance(QuickCashCalculator quickCashCalculator,
      Formatter<Money> moneyFormatter, AccountStatusSettings settings, Device device,
      TenderOptionMap tenderOptionMap, Analytics analytics,
      OfflineModeMonitor offlineModeMonitor,
      BuyerCheckoutTenderOptionFactory buyerCheckoutTenderOptionFactory,
      CustomerManagementSettings customerManagementSettings,
      OfflineModeCanBeOffered offlineModeCanBeOffered) {
    return new SelectMethodWorkflowRenderer(quickCashCalculator, moneyFormatter, settings, device, tenderOptionMap, analytics, offlineModeMonitor, buyerCheckoutTenderOptionFactory, customerManagementSettings, offlineModeCanBeOffered);
  }
}
