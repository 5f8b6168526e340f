/*
 * Builds BarcodeScannersPageEntry objects for Dagger. Each get() call pulls a
 * SettingsLegacyWorkflowFactory and a BarcodeScannerTracker from their providers and passes them
 * to the entry's constructor. create() wires the providers once, and newInstance() lets a caller
 * that already holds both objects build an entry directly.
 */
package com.squareup.ui.settings.barcodescanners;

import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannersPageEntry_Factory implements Factory<BarcodeScannersPageEntry> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  public BarcodeScannersPageEntry_Factory(Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    this.factoryProvider = factoryProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
  }

  @Override
  public BarcodeScannersPageEntry get() {
    // Both providers are resolved on every call, so whether entries share one tracker or workflow
    // factory depends on how those providers are bound, not on this factory.
    return newInstance(factoryProvider.get(), barcodeScannerTrackerProvider.get());
  }

  public static BarcodeScannersPageEntry_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    return new BarcodeScannersPageEntry_Factory(factoryProvider, barcodeScannerTrackerProvider);
  }

  public static BarcodeScannersPageEntry newInstance(SettingsLegacyWorkflowFactory factory,
      BarcodeScannerTracker barcodeScannerTracker) {
    return new BarcodeScannersPageEntry(factory, barcodeScannerTracker);
  }
}
