/*
 * Wires the USB barcode scanner discoverer into Dagger. A provides method builds it from the
 * analytics logger, the tracker, the USB discoverer and manager, a resources object and a new
 * thread pool, and a binds method adds that same binding to the app scope's set of Scoped objects.
 */
package com.squareup.barcodescanners;

import com.squareup.cdx.analytics.BarcodeScannerAnalyticsLogger;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.thread.Threads;
import com.squareup.thread.executor.Executors;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

/**
 * Provides the USB barcode scanner discoverer and binds it into the app scope.
 */
@dagger.Module
public abstract class BarcodeScannersModule {

  /**
   * Each call creates its own cached thread pool, with threads from a background factory labelled
   * usb_barcode_scanners; the method carries no scope annotation of its own.
   */
  @Provides static UsbBarcodeScannerDiscoverer provideUsbBarcodeScanners(
      BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger,
      BarcodeScannerTracker barcodeScannerTracker,
      UsbDiscoverer usbDiscoverer, UsbManager usbManager,
      Res res) {
    return new UsbBarcodeScannerDiscoverer(
        barcodeScannerAnalyticsLogger,
        barcodeScannerTracker,
        usbDiscoverer,
        usbManager,
        Executors.newCachedThreadPool(Threads.backgroundThreadFactory("usb_barcode_scanners")),
        res
    );
  }

  /**
   * Adds no code of its own: Dagger resolves the argument through provideUsbBarcodeScanners and
   * puts the result into the Scoped set qualified with ForScope(AppScope).
   */
  @ForScope(AppScope.class)
  @Binds
  @IntoSet
  abstract Scoped bindUsbBarcodeScannerDiscovererIntoAppScope(
      UsbBarcodeScannerDiscoverer usbBarcodeScannerDiscoverer);
}
