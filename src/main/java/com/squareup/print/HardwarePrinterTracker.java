/*
 * Holds the printers that scouts currently report and turns each new scan into connect and
 * disconnect events. setAvailableHardwarePrinters is the only method here that changes the maps.
 * It drops printers missing from the new map, adds supported printers with complete info and
 * caches their HardwareInfo. It persists that cache when a printer connects, then republishes the
 * full list. Readers either query the maps directly or observe two relays: one replays the latest
 * list, the other pushes single connection changes. initialize and destroy do nothing.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.HardwarePrinterTrackerV2;
import com.squareup.printers.PrinterConnectionChanged;
import com.squareup.settings.Preferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Tracks available printers and publishes their connection changes.
 */
public class HardwarePrinterTracker implements HardwarePrinterTrackerV2 {

  /** Printers found by scouts. All available printer ids must exist in here. */
  private final Map<String, HardwarePrinter> availablePrinters;
  /**
   * HardwareInfos for every known printer. Entries are added but never removed.
   * Persisted to {@link #cachedHardwareInfosStorage} when a new printer connects.
   */
  private Map<String, HardwarePrinter.HardwareInfo> cachedHardwareInfos;
  private final Preference<Map<String, HardwarePrinter.HardwareInfo>> cachedHardwareInfosStorage;

  private final BehaviorRelay<List<HardwarePrinter>> availableHardwarePrintersUpdated =
      BehaviorRelay.createDefault(new ArrayList<>()); // Provide initial value.
  private final PublishRelay<PrinterConnectionChanged> printerConnectionChanged =
      PublishRelay.create();
  private final Analytics analytics;

  @Inject public HardwarePrinterTracker(
      Preference<Map<String, HardwarePrinter.HardwareInfo>> cachedHardwareInfosPreference,
      Analytics analytics) {
    this.cachedHardwareInfosStorage = cachedHardwareInfosPreference;
    // Starts from the persisted cache, so infos for printers seen in earlier sessions can be read
    // before any scan.
    this.cachedHardwareInfos = Preferences.toMutableMap(cachedHardwareInfosStorage);
    this.analytics = analytics;
    this.availablePrinters = new LinkedHashMap<>();
  }

  @Override
  public void initialize() {

  }

  @Override
  public void destroy() {

  }

  @Override
  public HardwarePrinter getPrinter(String printerId) {
    return availablePrinters.get(printerId);
  }

  @Override
  public HardwarePrinter.HardwareInfo getCachedHardwareInfo(String hardwarePrinterId) {
    return cachedHardwareInfos.get(hardwarePrinterId);
  }

  @Override
  public Observable<Set<HardwarePrinter>> getAvailablePrinters() {
    // Each subscriber gets a HashSet copy. Because of the relay's empty default list, a subscriber
    // that arrives before the first scan gets an empty set.
    return availableHardwarePrintersUpdated.map(HashSet::new);
  }

  @Override
  public Observable<PrinterConnectionChanged> getPrintersConnectionChanged() {
    return printerConnectionChanged;
  }

  @Override
  public Set<HardwarePrinter> availablePrinters() {
    return new HashSet<>(availablePrinters.values());
  }

  /**
   * Update the list of available hardware printers.
   * Replaces the current set, publishing connection changes for removed and added printers.
   *
   * @param newPrinterMap printers found by scouts.
   */
  public void setAvailableHardwarePrinters(Map<String, HardwarePrinter> newPrinterMap) {
    boolean dirty = false;

    // Removal goes through the iterator so the map can change during the loop. Disconnects from a
    // scan are published before its connects.
    for (Iterator<String> iterator = availablePrinters.keySet().iterator(); iterator.hasNext(); ) {
      String key = iterator.next();
      if (!newPrinterMap.containsKey(key)) {
        HardwarePrinter disconnectedPrinter = availablePrinters.get(key);
        iterator.remove();

        printerConnectionChanged.accept(new PrinterConnectionChanged.Disconnected(disconnectedPrinter));
      }
    }

    for (Map.Entry<String, HardwarePrinter> entry : newPrinterMap.entrySet()) {
      String key = entry.getKey();
      HardwarePrinter printer = entry.getValue();
      boolean isNewPrinter = !availablePrinters.containsKey(key);

      HardwarePrinter.HardwareInfo hardwareInfo = printer.getHardwareInfo();
      // A printer that fails either check is neither added nor cached. If it was already available
      // it keeps its old object, because the removal loop only drops keys absent from the new map.
      // The analytics event is logged again on every scan that reports it.
      if (hardwareInfo.hasAllRequiredFields() && hardwareInfo.isSupported()) {
        // Info is refreshed in memory for every accepted printer on every scan, but written to
        // storage only when dirty.
        cachedHardwareInfos.put(key, hardwareInfo);
        availablePrinters.put(key, printer);
        if (isNewPrinter) {
          dirty = true;
          printerConnectionChanged.accept(new PrinterConnectionChanged.Connected(printer));
        }
      }
      else {
        analytics.logEvent(PrinterEventKt.forUnsupportedPrinterConnect(printer.getHardwareInfo()));
      }
    }

    // Only new connections set dirty, so updated info for an already-connected printer stays in
    // memory until a later connect persists the whole map.
    if (dirty) {
      cachedHardwareInfosStorage.set(cachedHardwareInfos);
    }

    // Published even when nothing changed, so observers see one emission per scan.
    availableHardwarePrintersUpdated.accept(new ArrayList<>(availablePrinters.values()));
  }
}
