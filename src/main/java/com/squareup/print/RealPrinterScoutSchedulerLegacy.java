/*
 * Wires the printer scouts to the result cache and starts or stops them with the app lifecycle.
 * The constructor registers this object as the result listener of every scout, so each onResult
 * stores that scout's printers in the cache. start restarts all scouts, stop stops them and
 * shutdown shuts each one down. App resume and pause map onto start and stop.
 */
package com.squareup.print;

import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.PrinterScoutSchedulerLegacy;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RealPrinterScoutSchedulerLegacy
    implements PrinterScout.ResultListener, PrinterScoutSchedulerLegacy {

  private final Features features;
  private final ThreadEnforcer threadEnforcer;
  boolean running;
  private final List<PrinterScout> scouts;
  private final PrinterScoutResultCache printerScoutResultCache;

  @Inject
  RealPrinterScoutSchedulerLegacy(
      PrinterScoutsProvider scoutsProvider,
      PrinterScoutResultCache printerScoutResultCache,
      Features features, @Main ThreadEnforcer threadEnforcer) {
    this.features = features;
    this.threadEnforcer = threadEnforcer;
    // The provider's scouts are copied into this object's own list, which every lifecycle method
    // then walks.
    scouts = new ArrayList<>(scoutsProvider.availableScouts());
    this.printerScoutResultCache = printerScoutResultCache;
    for (PrinterScout scout : scouts) {
      scout.setResultListener(this);
    }
  }

  @Override
  public void onResult(String scoutName, List<HardwarePrinter> results) {
    // Results are keyed by scout name in the cache.
    threadEnforcer.confine();
    printerScoutResultCache.updateScoutResult(scoutName, results);
  }

  @Override
  public void start() {
    threadEnforcer.confine();
    running = true;
    scheduleScouts();
  }

  @Override
  public void onAppResume() {
    // The feature flag only controls the log line; start runs either way.
    if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
      Timber.tag("PrinterScoutScheduler")
          .d("[PrinterScoutScheduler] Starting all scouts due to app resume.");
    }
    start();
  }

  @Override
  public void stop() {
    threadEnforcer.confine();
    running = false;
    stopAllScouts();
  }

  @Override
  public void onAppPause() {
    if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
      Timber.tag("PrinterScoutScheduler")
          .d("[PrinterScoutScheduler] Stopping all scouts due to app pause.");
    }
    stop();
  }

  @Override
  public void shutdown() {
    threadEnforcer.confine();
    running = false;
    for (PrinterScout scout : scouts) {
      scout.shutdown();
    }
  }

  private void scheduleScouts() {
    // Every scout is stopped first, so a scout that is already running is restarted, not started
    // twice.
    stopAllScouts();
    for (PrinterScout scout : scouts) {
      scout.start();
    }
  }

  private void stopAllScouts() {
    for (PrinterScout scout : scouts) {
      scout.stop();
    }
  }
}
