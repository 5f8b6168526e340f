/*
 * Turns printer connection changes into analytics events. While its Mortar scope is active, it
 * listens to the tracker's connection-change stream. For each change it logs a connect or
 * disconnect event carrying the printer's hardware analytics plus the analytics of every enabled
 * printer station that has that printer selected. When the printer-debugging feature is on, it
 * also writes a debug line naming the printer id. The subscription is tied to the scope and
 * disposed when the scope exits, which is why onExitScope has nothing to do.
 */
package com.squareup.print;

import com.squareup.cdx.analytics.PeripheralAnalytics;
import com.squareup.cdx.analytics.PrinterAnalyticsLogger;
import com.squareup.mortar.MortarScopes;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.printers.PrinterConnectionChanged;
import com.squareup.settings.server.Features;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/** Logs analytics events related to printers. */
public class HardwarePrintersAnalyticsLogger implements Scoped {

  private final HardwarePrinterTrackerV2 hardwarePrinterTracker;
  private final PrinterAnalyticsLogger printerAnalyticsLogger;
  private final Features features;
  private final PrinterStations printerStations;

  @Inject
  HardwarePrintersAnalyticsLogger(
      final HardwarePrinterTrackerV2 hardwarePrinterTracker,
      final PrinterAnalyticsLogger printerAnalyticsLogger,
      final Features features,
      PrinterStations printerStations) {
    this.hardwarePrinterTracker = hardwarePrinterTracker;
    this.printerStations = printerStations;
    this.printerAnalyticsLogger = printerAnalyticsLogger;
    this.features = features;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // Binding the subscription to the scope ends it on exit. Without this, events would keep being
    // logged after the scope is gone.
    MortarScopes.disposeOnExit(
        scope,
        hardwarePrinterTracker.getPrintersConnectionChanged()
            .subscribe(
                change -> {
                  HardwarePrinter hardwarePrinter = change.getHardwarePrinter();

                  // Any change that is not a Connected instance takes the disconnect branch.
                  if (change instanceof PrinterConnectionChanged.Connected) {
                    printerAnalyticsLogger.logPrintingServiceConnected(
                        hardwarePrinter.getHardwareInfo().getAnalytics(),
                        associatedPrinterStationAnalytics(hardwarePrinter));

                    // The flag is read on every event, so turning it on or off takes effect at the
                    // next change without resubscribing.
                    if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
                      Timber.tag("HardwarePrintersAnalyticsLogger")
                          .d(
                              "[Print_HardwarePrinterTracker] Printer connected: %s",
                              hardwarePrinter.getId());
                    }
                  } else {
                    printerAnalyticsLogger.logPrintingServiceDisconnected(
                        hardwarePrinter.getHardwareInfo().getAnalytics(),
                        associatedPrinterStationAnalytics(hardwarePrinter));

                    if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
                      Timber.tag("HardwarePrintersAnalyticsLogger")
                          .d(
                              "[Print_HardwarePrinterTracker] Printer disconnected: %s",
                              hardwarePrinter.getId());
                    }
                  }
                }));
  }

  /**
   * Collects station analytics for enabled stations whose selected hardware printer id equals this
   * printer's id. For example, if two enabled stations select this printer and a third selects
   * another one, the list has two entries. When none match, the list is empty rather than null.
   */
  private List<PeripheralAnalytics.PrinterStationAnalytics> associatedPrinterStationAnalytics(
      HardwarePrinter hardwarePrinter) {
    List<PeripheralAnalytics.PrinterStationAnalytics> analytics = new ArrayList<>();
    for (PrinterStation pStation : printerStations.getAllEnabledStations()) {
      // The hasHardwarePrinterSelected check short-circuits, so getSelectedHardwarePrinterId is
      // only called on stations that have a selection.
      if (pStation.hasHardwarePrinterSelected()
          && pStation.getSelectedHardwarePrinterId().equals(hardwarePrinter.getId())) {
        analytics.add(pStation.getPrinterStationAnalytics());
      }
    }
    return analytics;
  }

  /**
   * Nothing to release here, because disposeOnExit already ends the subscription.
   */
  @Override
  public void onExitScope() {
  }
}
