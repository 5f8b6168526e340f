/*
 * Exposes one printer station's settings, each read from a persisted configuration preference.
 * Every getter goes through getConfiguration, which reads the preference anew and fills in
 * jobTypes when the stored value lacks them, so each query sees the latest committed value. commit
 * replaces the whole configuration; there is no partial update.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.util.Objects;

import java.util.Collections;
import java.util.Set;

public class RealPrinterStation extends PrinterStation {

  /**
   * Built from builder defaults; the factory passes it as the default value for any station id
   * that has nothing stored yet.
   */
  public static final PrinterStationConfiguration EMPTY_CONFIGURATION =
      new PrinterStationConfiguration.Builder().build();

  private final Preference<PrinterStationConfiguration> configurationSetting;

  RealPrinterStation(Preference<PrinterStationConfiguration> savedConfiguration, String id){
    super(id);
    this.configurationSetting = savedConfiguration;
  }

  /**
   * Both must hold, so a selected printer with every job type off gives false, and so do job types
   * turned on with no printer selected.
   */
  public boolean isEnabled() {
    return hasHardwarePrinterSelected() && getConfiguration().isAnyJobTypeEnabled();
  }

  public String getName() {
    return getConfiguration().name;
  }

  public boolean hasHardwarePrinterSelected() {
    return !Objects.equal(
        getSelectedHardwarePrinterId(),
        PrinterStationConfiguration.NO_PRINTER_SELECTED_ID
    );
  }

  public String getSelectedHardwarePrinterId() {
    return getConfiguration().selectedHardwarePrinterId;
  }

  /**
   * Reads the configuration once, so every role is checked against the same snapshot, and returns
   * on the first role whose job type key is configured; an empty argument list gives false.
   */
  @Override public boolean hasAnyRoleIn(Role... values) {
    PrinterStationConfiguration configuration = getConfiguration();
    for (Role role : values) {
      String jobTypeKey = PrinterStationJobTypeUtilKt.toJobTypeKey(role);
      boolean isRoleEnabled = configuration.isConfiguredFor(jobTypeKey);
      if (isRoleEnabled) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean hasAnyJobTypeKeyIn(String... values) {
    PrinterStationConfiguration configuration = getConfiguration();
    for (String jobTypeKey : values) {
      if (configuration.isConfiguredFor(jobTypeKey)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Categories default to enabled: any id not in the disabled set, including one never seen
   * before, gives true.
   */
  public boolean isEnabledForCategoryId(String categoryId) {
    return !getConfiguration().getInPersonOrderTicketPrintSettings()
        .getDisabledCategoryIds()
        .contains(categoryId);
  }

  @Override
  public Set<String> getDisabledCategoryIds() {
    // Read-only view, so callers cannot change the stored settings through the returned set.
    return Collections.unmodifiableSet(getConfiguration()
        .getInPersonOrderTicketPrintSettings()
        .getDisabledCategoryIds());
  }

  public boolean printsUncategorizedItems() {
    return getConfiguration().getInPersonOrderTicketPrintSettings().getUncategorizedEnabled();
  }

  @Override public boolean isAutoPrintItemizedReceiptsEnabled() {
    PrinterStationConfiguration configuration = getConfiguration();
    // Auto printing is the inverse of the manual-print flag.
    return !configuration.getReceiptPrintSettings().getManualPrint();
  }

  @Override public boolean isPrintATicketForEachItemEnabled() {
    return getConfiguration().getInPersonOrderTicketPrintSettings().getSingleItemPerTicket();
  }

  @Override public boolean isPrintCompactTicketsEnabled() {
    return getConfiguration().getInPersonOrderTicketPrintSettings().getCompactTicket();
  }

  public boolean isInternal() {
    return getConfiguration().internal;
  }

  @Override public void commit(PrinterStationConfiguration configuration) {
    configurationSetting.set(configuration);
  }

  @Override public PrinterStationConfiguration getConfiguration() {
    PrinterStationConfiguration configuration = configurationSetting.get();
    // Derives jobTypes from the configuration's other fields and sets them on the object just
    // read; commit is not called here.
    if (configuration.jobTypes == null) {
      configuration.jobTypes = PrinterStationJobTypeUtilKt.toNewPrinterStationJobTypes(configuration);
    }
    return configuration;
  }
}
