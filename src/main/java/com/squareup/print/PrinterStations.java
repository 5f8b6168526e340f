package com.squareup.print;

import io.reactivex.Observable;
import java.util.List;

/**
 * The printer stations set up on this device: which printer prints what (receipts, kitchen
 * tickets, stubs, or named job types).
 */
public interface PrinterStations {
  /** All stations, enabled or not. */
  List<PrinterStation> getAllStations();

  /** All stations now and after each change. */
  Observable<List<PrinterStation>> allStations();

  List<PrinterStation> getAllEnabledStations();

  /** The enabled stations now and after each change. */
  Observable<List<PrinterStation>> allEnabledStations();

  /** The enabled stations that have {@code role}. */
  List<PrinterStation> getEnabledStationsFor(PrinterStation.Role role);

  /** The enabled stations that print jobs of {@code jobTypeKey}. */
  List<PrinterStation> getEnabledStationsFor(String jobTypeKey);

  /** As {@link #getEnabledStationsFor(String)}, without the device's own (internal) printer. */
  List<PrinterStation> getEnabledExternalStationsFor(String jobTypeKey);

  /** As {@link #getEnabledStationsFor(PrinterStation.Role)}, without the internal printer. */
  List<PrinterStation> getEnabledExternalStationsFor(PrinterStation.Role role);

  int getNumberOfEnabledStationsFor(PrinterStation.Role role);

  /** True when an enabled station prints on the hardware printer {@code hardwarePrinterId}. */
  boolean hasEnabledStationsFor(String hardwarePrinterId);

  boolean hasEnabledStationsForAnyRoleIn(PrinterStation.Role... roles);

  /** As {@link #hasEnabledStationsForAnyRoleIn}, without the device's own (internal) printer. */
  boolean hasEnabledExternalStationsForAnyRoleIn(PrinterStation.Role... roles);

  /** True when an enabled station prints kitchen tickets or stubs. */
  boolean hasEnabledKitchenPrintingStations();

  /** The station with id {@code stationId}, or null. */
  PrinterStation getPrinterStationById(String stationId);

  /** Adds {@code station}, or replaces the station with its id. */
  void addNewPrinterStationByUuid(PrinterStation station);

  void deletePrinterStation(String stationId);

  /** True when kitchen tickets are numbered automatically. */
  boolean isTicketAutoNumberingEnabled();

  /** The names of the stations that print on {@code hardwarePrinterId}, as one line of text. */
  String getDisplayableStationsStringForPrinter(String hardwarePrinterId);
}
