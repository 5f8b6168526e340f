/*
 * Holds one printer station's settings as final fields plus a job-type map, and provides a mutable
 * Builder for editing them. The constructor derives jobTypes from its own fields through
 * PrinterStationJobTypeUtilKt. Every query reads that map rather than the flat fields:
 * isConfiguredFor, the settings getters and getSelectedRoles. buildUpon turns the map back into
 * Builder arguments, so an edit goes from configuration to builder, then to build, then to a
 * freshly derived map.
 */
package com.squareup.print;

import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings;
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType;
import com.squareup.cdx.printerstations.jobtype.ReceiptPrintSettings;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrinterStationConfiguration {

  /**
   * Null marks a station with no hardware printer, and the Builder starts from this value.
   */
  public static final String NO_PRINTER_SELECTED_ID = null;

  public final String name;
  public final String selectedHardwarePrinterId;
  public final Set<PrinterStation.Role> selectedRoles;
  public final Set<String> disabledCategoryIds;
  public final boolean printsUncategorizedItems;
  public final boolean autoPrintItemizedReceipts;
  public final boolean printATicketForEachItem;
  public final boolean printCompactTickets;
  public final boolean internal;

  /**
   * Public and not final, and assigned at the end of the constructor; queries look it up by job
   * names such as "Receipt", "InPersonOrderTicket", "OnlineOrderTicket" and "OrderTicketStub".
   */
  public Map<String, PrinterStationJobType> jobTypes;

  private PrinterStationConfiguration(
      String name,
      String selectedHardwarePrinterId,
      Set<PrinterStation.Role> selectedRoles,
      Set<String> disabledCategoryIds,
      boolean printsUncategorizedItems,
      boolean autoPrintItemizedReceipts,
      boolean printATicketForEachItem,
      boolean printCompactTickets,
      boolean internal) {
    this.name = name;
    this.selectedHardwarePrinterId = selectedHardwarePrinterId;
    this.selectedRoles = selectedRoles;
    this.disabledCategoryIds = disabledCategoryIds;
    this.printsUncategorizedItems = printsUncategorizedItems;
    this.autoPrintItemizedReceipts = autoPrintItemizedReceipts;
    this.printATicketForEachItem = printATicketForEachItem;
    this.printCompactTickets = printCompactTickets;
    this.internal = internal;

    // Runs last because the converter receives this, so every field above is already set when it
    // reads them.
    this.jobTypes = PrinterStationJobTypeUtilKt.toNewPrinterStationJobTypes(this);
  }

  /**
   * Returns true only when the name has a map entry that is enabled. For example, "VoidTicket"
   * with no entry of its own recurses once with "InPersonOrderTicket" and follows that setting. If
   * it has its own entry, that entry decides even when in-person is enabled. A null name throws
   * NullPointerException at equals.
   */
  public boolean isConfiguredFor(String printJobCanonicalName) {
    // Void and online order tickets fall back to the in-person order ticket settings.
    boolean fallbackConditional =
        printJobCanonicalName.equals("VoidTicket")
            || printJobCanonicalName.equals("OnlineOrderTicket");
    if (fallbackConditional && !jobTypes.containsKey(printJobCanonicalName)) {
      return isConfiguredFor("InPersonOrderTicket");
    }

    // containsKey runs first, so an absent name yields false instead of calling enabled on null.
    return jobTypes.containsKey(printJobCanonicalName)
        && jobTypes.get(printJobCanonicalName).enabled();
  }

  /**
   * Returns on the first enabled job type; an empty map gives false.
   */
  public boolean isAnyJobTypeEnabled() {
    for (PrinterStationJobType printJobType : jobTypes.values()) {
      if (printJobType.enabled()) {
        return true;
      }
    }

    return false;
  }

  public OrderTicketPrintSettings getInPersonOrderTicketPrintSettings() {
    PrinterStationJobType settings = jobTypes.get("InPersonOrderTicket");
    // instanceof is false for null, so a missing entry and an entry of another settings type both
    // give null.
    return settings instanceof OrderTicketPrintSettings ?
        (OrderTicketPrintSettings) settings : null;
  }

  public OrderTicketPrintSettings getOnlineOrderTicketPrintSettings() {
    PrinterStationJobType settings = jobTypes.get("OnlineOrderTicket");
    // Online tickets without their own order-ticket settings fall back to the in-person settings,
    // which may themselves be null.
    return settings instanceof OrderTicketPrintSettings ?
        (OrderTicketPrintSettings) settings : getInPersonOrderTicketPrintSettings();
  }

  public ReceiptPrintSettings getReceiptPrintSettings() {
    PrinterStationJobType settings = jobTypes.get("Receipt");
    return settings instanceof ReceiptPrintSettings ? (ReceiptPrintSettings) settings : null;
  }

  /**
   * Rebuilds a new set from the job map on each call, so the result follows the map and not the
   * selectedRoles field. Tickets track InPersonOrderTicket only, and stubs track OrderTicketStub.
   */
  public Set<PrinterStation.Role> getSelectedRoles() {
    Set<PrinterStation.Role> roles = new HashSet<>();
    if (isConfiguredFor("Receipt")) {
      roles.add(PrinterStation.Role.RECEIPTS);
    }
    if (isConfiguredFor("InPersonOrderTicket")) {
      roles.add(PrinterStation.Role.TICKETS);
    }
    if (isConfiguredFor("OrderTicketStub")) {
      roles.add(PrinterStation.Role.STUBS);
    }
    return roles;
  }

  /**
   * Requires both an in-person order ticket entry and a receipt entry, since both are
   * dereferenced. Auto-print of itemized receipts is passed as the inverse of the receipt's
   * manual-print flag.
   */
  public Builder buildUpon() {
    OrderTicketPrintSettings inPersonPrintSettings = getInPersonOrderTicketPrintSettings();
    ReceiptPrintSettings receiptPrintSettings = getReceiptPrintSettings();

    return new Builder(
        name,
        selectedHardwarePrinterId,
        getSelectedRoles(),
        inPersonPrintSettings.getDisabledCategoryIds(),
        inPersonPrintSettings.getUncategorizedEnabled(),
        !receiptPrintSettings.getManualPrint(),
        inPersonPrintSettings.getSingleItemPerTicket(),
        internal);
  }

  /**
   * Defaults to no printer, no roles, no disabled categories and uncategorized items printed, with
   * the other flags false.
   */
  public static class Builder {
    public String name = null;
    private String selectedHardwarePrinterId = NO_PRINTER_SELECTED_ID;
    private final Set<PrinterStation.Role> selectedRoles = new HashSet<>();
    private final Set<String> disabledCategoryIds = new HashSet<>();
    private boolean printsUncategorizedItems = true;
    private boolean autoPrintItemizedReceipts;
    private boolean printATicketForEachItem = false;
    private boolean printCompactTickets = false;
    private boolean internal;

    public Builder() {
      // Default constructor.
    }

    /**
     * Copies the given sets with addAll, so later add or remove calls here leave the caller's sets
     * untouched. printCompactTickets is not a parameter and stays false.
     */
    public Builder(String name, String selectedHardwarePrinterId,
        Set<PrinterStation.Role> selectedRoles,
        Set<String> disabledCategoryIds, boolean printsUncategorizedItems,
        boolean autoPrintItemizedReceipts, boolean printATicketForEachItem, boolean internal) {
      this.name = name;
      this.selectedHardwarePrinterId = selectedHardwarePrinterId;
      this.autoPrintItemizedReceipts = autoPrintItemizedReceipts;
      this.selectedRoles.addAll(selectedRoles);
      this.disabledCategoryIds.addAll(disabledCategoryIds);
      this.printsUncategorizedItems = printsUncategorizedItems;
      this.printATicketForEachItem = printATicketForEachItem;
      this.internal = internal;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setSelectedHardwarePrinterId(String selectedHardwarePrinterId) {
      this.selectedHardwarePrinterId = selectedHardwarePrinterId;
      return this;
    }

    public Builder addRole(PrinterStation.Role role) {
      selectedRoles.add(role);
      return this;
    }

    public Builder removeRole(PrinterStation.Role role) {
      selectedRoles.remove(role);
      return this;
    }

    public Builder addDisabledCategoryId(String id) {
      disabledCategoryIds.add(id);
      return this;
    }

    public Builder removeDisabledCategoryId(String id) {
      disabledCategoryIds.remove(id);
      return this;
    }

    public Builder setPrintsUncategorizedItems(boolean enabled) {
      printsUncategorizedItems = enabled;
      return this;
    }

    public Builder setAutoPrintItemizedReceipts(boolean enabled) {
      autoPrintItemizedReceipts = enabled;
      return this;
    }

    public Builder setPrintATicketForEachItem(boolean enabled) {
      printATicketForEachItem = enabled;
      return this;
    }

    public Builder setPrintCompactTickets(boolean enabled) {
      printCompactTickets = enabled;
      return this;
    }

    public Builder setInternal(boolean internal) {
      this.internal = internal;
      return this;
    }

    /**
     * Hands this builder's own set instances to the configuration, so editing the builder after
     * build changes that configuration's selectedRoles and disabledCategoryIds fields, though not
     * its already derived jobTypes.
     */
    public PrinterStationConfiguration build() {
      return new PrinterStationConfiguration(name, selectedHardwarePrinterId, selectedRoles,
          disabledCategoryIds, printsUncategorizedItems, autoPrintItemizedReceipts,
          printATicketForEachItem, printCompactTickets, internal);
    }

    public String getName() {
      return name;
    }

    public String getSelectedHardwarePrinterId() {
      return selectedHardwarePrinterId;
    }

    /**
     * Returns the live set, so changes made through it reach this builder and any configuration
     * already built from it.
     */
    public Set<PrinterStation.Role> getSelectedRoles() {
      return selectedRoles;
    }

    public Set<String> getDisabledCategoryIds() {
      return disabledCategoryIds;
    }

    public boolean isPrintsUncategorizedItemsEnabled() {
      return printsUncategorizedItems;
    }

    public boolean isAutoPrintItemizedReceiptsEnabled() {
      return autoPrintItemizedReceipts;
    }

    public boolean isPrintATicketForEachItemEnabled() {
      return printATicketForEachItem;
    }

    public boolean isPrintCompactTickets() {
      return printCompactTickets;
    }

    public boolean isInternal() {
      return internal;
    }
  }
}
