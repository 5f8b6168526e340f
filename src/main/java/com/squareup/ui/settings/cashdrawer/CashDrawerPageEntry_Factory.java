/*
 * Supplies CashDrawerPageEntry objects, each built from a SettingsLegacyWorkflowFactory and a
 * CashDrawerTracker fetched from their providers when get() runs. create() wraps the providers and
 * newInstance() accepts ready dependencies.
 */
package com.squareup.ui.settings.cashdrawer;

import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashDrawerPageEntry_Factory implements Factory<CashDrawerPageEntry> {
  /**
   * Provider of the legacy settings workflow factory, handed to the page entry as its first
   * argument.
   */
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  public CashDrawerPageEntry_Factory(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    this.factoryProvider = factoryProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
  }

  @Override
  public CashDrawerPageEntry get() {
    // The legacy workflow factory comes first and the tracker second, matching
    // CashDrawerPageEntry's constructor; both providers are queried on every call.
    return newInstance(factoryProvider.get(), cashDrawerTrackerProvider.get());
  }

  public static CashDrawerPageEntry_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    return new CashDrawerPageEntry_Factory(factoryProvider, cashDrawerTrackerProvider);
  }

  public static CashDrawerPageEntry newInstance(
      SettingsLegacyWorkflowFactory factory, CashDrawerTracker cashDrawerTracker) {
    return new CashDrawerPageEntry(factory, cashDrawerTracker);
  }
}
