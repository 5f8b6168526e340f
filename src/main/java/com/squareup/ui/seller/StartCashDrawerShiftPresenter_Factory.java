/*
 * Builds StartCashDrawerShiftPresenter instances from five providers. get() asks every provider
 * for a value and passes the values, in constructor order, to newInstance. newInstance constructs
 * a new presenter on each call, so two get() calls yield two distinct presenters. create wraps a
 * set of providers in a factory, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.squareup.ui.seller;

import com.squareup.analytics.Analytics;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartCashDrawerShiftPresenter_Factory implements Factory<StartCashDrawerShiftPresenter> {
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Providers are stored, not called, so no dependency is obtained until get() runs.
   */
  public StartCashDrawerShiftPresenter_Factory(Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider, Provider<CashManagementSettings> cashManagementSettingsProvider, Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider, Provider<Formatter<Money>> moneyFormatterProvider, Provider<Analytics> analyticsProvider) {  
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartCashDrawerShiftPresenter get() {  
    // Each call reads all five providers afresh; nothing is cached in this factory.
    return newInstance(orderEntryScreenStateProvider.get(), cashManagementSettingsProvider.get(), cashDrawerShiftManagerFactoryProvider.get(), moneyFormatterProvider.get(), analyticsProvider.get());
  }

  public static StartCashDrawerShiftPresenter_Factory create(Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider, Provider<CashManagementSettings> cashManagementSettingsProvider, Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider, Provider<Formatter<Money>> moneyFormatterProvider, Provider<Analytics> analyticsProvider) {  
    return new StartCashDrawerShiftPresenter_Factory(orderEntryScreenStateProvider, cashManagementSettingsProvider, cashDrawerShiftManagerFactoryProvider, moneyFormatterProvider, analyticsProvider);
  }

  /**
   * The argument order must match the presenter constructor: screen state, settings, shift manager
   * factory, formatter, analytics.
   */
  public static StartCashDrawerShiftPresenter newInstance(LegacyOrderEntryScreenState orderEntryScreenState, CashManagementSettings cashManagementSettings, CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory, Formatter<Money> moneyFormatter, Analytics analytics) {  
    return new StartCashDrawerShiftPresenter(orderEntryScreenState, cashManagementSettings, cashDrawerShiftManagerFactory, moneyFormatter, analytics);
  }
}
