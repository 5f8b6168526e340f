/*
 * Dagger factory for BarcodeScannersSection.ListEntry that holds four providers: section,
 * resources, device and scanner tracker. On each get() it resolves all four and calls the public
 * ListEntry constructor, which fixes the grouping to HARDWARE. create() only wraps the providers,
 * and newInstance() skips them when the caller already has the four objects.
 */
package com.squareup.ui.settings.barcodescanners;

import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannersSection_ListEntry_Factory
    implements Factory<BarcodeScannersSection.ListEntry> {
  private final Provider<BarcodeScannersSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  public BarcodeScannersSection_ListEntry_Factory(Provider<BarcodeScannersSection> sectionProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
  }

  @Override
  public BarcodeScannersSection.ListEntry get() {
    // The arguments follow newInstance's parameter order: section, res, device, tracker. Because
    // each parameter has a different type, swapping two of them fails to compile instead of
    // passing a wrong value.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(),
        barcodeScannerTrackerProvider.get());
  }

  public static BarcodeScannersSection_ListEntry_Factory create(
      Provider<BarcodeScannersSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    return new BarcodeScannersSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, barcodeScannerTrackerProvider);
  }

  public static BarcodeScannersSection.ListEntry newInstance(BarcodeScannersSection section,
      Res res, Device device, BarcodeScannerTracker barcodeScannerTracker) {
    return new BarcodeScannersSection.ListEntry(section, res, device, barcodeScannerTracker);
  }
}
