/*
 * Builds a RealBarcodeScanner for Dagger from a BarcodeScannerTracker provider and a
 * PasscodeEmployeeManagement provider. get resolves both and passes them to newInstance, which
 * calls the constructor, so each call gives a new scanner object even when the providers hand back
 * shared instances. create wraps the two providers in a new factory, and newInstance skips the
 * providers entirely.
 */
package com.squareup.barcodescanner;

import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.permissions.PasscodeEmployeeManagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBarcodeScanner_Factory implements Factory<RealBarcodeScanner> {
  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  public RealBarcodeScanner_Factory(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
  }

  @Override
  public RealBarcodeScanner get() {
    // Tracker first, employee management second, matching the constructor's parameter order; both
    // providers are asked again on every call.
    return newInstance(barcodeScannerTrackerProvider.get(), passcodeEmployeeManagementProvider.get());
  }

  public static RealBarcodeScanner_Factory create(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    return new RealBarcodeScanner_Factory(barcodeScannerTrackerProvider, passcodeEmployeeManagementProvider);
  }

  public static RealBarcodeScanner newInstance(BarcodeScannerTracker barcodeScannerTracker,
      PasscodeEmployeeManagement passcodeEmployeeManagement) {
    return new RealBarcodeScanner(barcodeScannerTracker, passcodeEmployeeManagement);
  }
}
