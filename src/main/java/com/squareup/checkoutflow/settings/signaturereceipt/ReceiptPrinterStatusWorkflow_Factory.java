/*
 * Builds ReceiptPrinterStatusWorkflow for Dagger from a PrinterStations provider and a
 * HardwarePrinterTrackerV2 provider; that workflow is one of the nine inputs
 * RealPosSignatureReceiptSettingsWorkflow_Factory resolves.
 */
package com.squareup.checkoutflow.settings.signaturereceipt;

import com.squareup.print.PrinterStations;
import com.squareup.printers.HardwarePrinterTrackerV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptPrinterStatusWorkflow_Factory implements Factory<ReceiptPrinterStatusWorkflow> {
  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider;

  public ReceiptPrinterStatusWorkflow_Factory(Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    this.printerStationsProvider = printerStationsProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
  }

  @Override
  public ReceiptPrinterStatusWorkflow get() {
    // Each call resolves the printer stations first, then the hardware tracker, and returns a new
    // workflow; this factory caches nothing.
    return newInstance(printerStationsProvider.get(), hardwarePrinterTrackerProvider.get());
  }

  public static ReceiptPrinterStatusWorkflow_Factory create(
      Provider<PrinterStations> printerStationsProvider,
      Provider<HardwarePrinterTrackerV2> hardwarePrinterTrackerProvider) {
    return new ReceiptPrinterStatusWorkflow_Factory(printerStationsProvider, hardwarePrinterTrackerProvider);
  }

  public static ReceiptPrinterStatusWorkflow newInstance(PrinterStations printerStations,
      HardwarePrinterTrackerV2 hardwarePrinterTracker) {
    // Static and provider-free, so the workflow can also be built directly from existing printer
    // stations and tracker objects.
    return new ReceiptPrinterStatusWorkflow(printerStations, hardwarePrinterTracker);
  }
}
