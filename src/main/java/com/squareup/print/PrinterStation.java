package com.squareup.print;

import com.squareup.cdx.analytics.PeripheralAnalytics;
import com.squareup.printers.PrintTarget;

import java.util.Set;

/**
 * Common class for representing Printer Stations. Logically, a PrinterStation is an abstraction
 * around a PrintTarget, representing a selected hardware printer and the rules for printing to it.
 */
public abstract class PrinterStation implements PrintTarget {

  /**
   * This is returned unchanged by getId. It may be null, which getPrinterStationAnalytics allows
   * for.
   */
  private final String stationUuid;

  public PrinterStation(String stationUuid) {
    this.stationUuid = stationUuid;
  }

  /**
   * Commits this printer station configuration.
   */
  public abstract void commit(
      PrinterStationConfiguration printerStationConfiguration);

  /**
   * Returns the UUID of this printer station.
   */
  @Override public String getId() {
    return stationUuid;
  }

  /**
   * "Printer station" name as configured by merchant.
   */
  @Override public abstract String getName();

  /**
   * "Printer station" enabled status as configured by merchant.
   */
  public abstract boolean isEnabled();

  /**
   * "Printer station" auto print itemized receipts configuration as configured by merchant.
   */
  public abstract boolean isAutoPrintItemizedReceiptsEnabled();

  /**
   * "Printer station" printATicketForEachItem configuration as configured by merchant.
   */
  public abstract boolean isPrintATicketForEachItemEnabled();

  /**
   * "Printer station" print compact tickets configuration as configured by merchant.
   */
  public abstract boolean isPrintCompactTicketsEnabled();

  /**
   * "Printer station" category as configured by merchant.
   */
  public abstract boolean printsUncategorizedItems();

  /**
   * A {@code PrinterStation} may have roles for the purpose of describing where and how to print.
   * If this {@code PrinterStation} has <b>at least one</b> of the roles given, returns true.
   */
  public abstract boolean hasAnyRoleIn(Role... roles);

  /**
   * Checks whether this printer station is prepared to print jobs of any of the given job types.
   */
  public abstract boolean hasAnyJobTypeKeyIn(
      String... jobTypeKeys);

  /** Returns whether this printer station has a hardware printer selected. */
  public abstract boolean hasHardwarePrinterSelected();

  /** Returns ID of selected SHP, if any. */
  public abstract String getSelectedHardwarePrinterId();

  /**
   * Returns set of category IDs for which this {@code PrinterStation} should not print. All other
   * category IDs are enabled for printing.
   */
  public abstract Set<String> getDisabledCategoryIds();

  /**
   * Returns whether or not this {@code PrinterStation} should print for the given category ID.
   */
  public abstract boolean isEnabledForCategoryId(String categoryId);

  /**
   * Only internal printers report having no automatic cutter. Every other station reports one.
   */
  public boolean hasAutomaticPaperCutter() {
    return !isInternal();
  }

  abstract public boolean isInternal();

  public abstract PrinterStationConfiguration getConfiguration();

  public PeripheralAnalytics.PrinterStationAnalytics getPrinterStationAnalytics() {
    // A null id or name is logged as an empty string. getConfiguration must not return null. The
    // roles come from the configuration's job types.
    return new PeripheralAnalytics.PrinterStationAnalytics(
        getId() != null ? getId() : "",
        getName() != null ? getName() : "",
        getConfiguration().getSelectedRoles().toString()
    );
  }

  /**
   * Each role holds a singular and a plural string resource for display.
   */
  public enum Role {
    RECEIPTS(com.squareup.hardware.R.string.printer_stations_role_receipt,
        com.squareup.hardware.R.string.printer_stations_role_receipts),
    TICKETS(com.squareup.hardware.R.string.printer_stations_role_ticket,
        com.squareup.hardware.R.string.printer_stations_role_tickets),
    STUBS(com.squareup.hardware.R.string.printer_stations_role_stub,
        com.squareup.hardware.R.string.printer_stations_role_stubs);

    public final int stringResId;
    public final int stringResIdPlural;

    Role(int single, int plural) {
      stringResId = single;
      stringResIdPlural = plural;
    }
  }
}
