package com.squareup.print;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.printers.HardwarePrinter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * Keeps the last printers each scout found, keyed by the scout's name, and hands the union of all
 * of them to the {@link HardwarePrinterTracker} after every update.
 */
@SingleIn(LoggedInScope.class)
public class PrinterScoutResultCache {
  private final HardwarePrinterTracker hardwarePrinterTracker;
  private final Map<String, List<HardwarePrinter>> resultsByScout = new LinkedHashMap<>();

  @Inject public PrinterScoutResultCache(HardwarePrinterTracker hardwarePrinterTracker) {
    this.hardwarePrinterTracker = hardwarePrinterTracker;
  }

  /** Replaces what {@code scoutName} found before with {@code results}. */
  public void updateScoutResult(String scoutName, List<HardwarePrinter> results) {
    resultsByScout.put(scoutName, new ArrayList<>(results));
    Map<String, HardwarePrinter> printers = new LinkedHashMap<>();
    for (List<HardwarePrinter> found : resultsByScout.values()) {
      for (HardwarePrinter printer : found) {
        printers.put(printer.getId(), printer);
      }
    }
    hardwarePrinterTracker.setAvailableHardwarePrinters(printers);
  }
}
