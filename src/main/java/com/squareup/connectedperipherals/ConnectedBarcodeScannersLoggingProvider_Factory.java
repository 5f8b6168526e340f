/*
 * Creates ConnectedBarcodeScannersLoggingProvider objects, each wrapping a BarcodeScannerTracker
 * taken from an injected provider. create wraps the provider once. get reads it on every call and
 * passes the tracker to newInstance, which runs the constructor, so each get returns a new
 * instance.
 */
package com.squareup.connectedperipherals;

import com.squareup.barcodescanners.BarcodeScannerTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedBarcodeScannersLoggingProvider_Factory implements Factory<ConnectedBarcodeScannersLoggingProvider> {
  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  public ConnectedBarcodeScannersLoggingProvider_Factory(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
  }

  @Override
  public ConnectedBarcodeScannersLoggingProvider get() {
    // Nothing is cached here, so any sharing of the tracker comes from how its provider is scoped.
    return newInstance(barcodeScannerTrackerProvider.get());
  }

  public static ConnectedBarcodeScannersLoggingProvider_Factory create(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    return new ConnectedBarcodeScannersLoggingProvider_Factory(barcodeScannerTrackerProvider);
  }

  public static ConnectedBarcodeScannersLoggingProvider newInstance(
      BarcodeScannerTracker barcodeScannerTracker) {
    return new ConnectedBarcodeScannersLoggingProvider(barcodeScannerTracker);
  }
}
