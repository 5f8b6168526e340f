package com.squareup.print;

import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import javax.inject.Inject;

/**
 * A ticket for each item needs a printer that cuts the paper between tickets, so the device's own
 * (internal) printer can't offer it. Compact tickets follow their feature flag.
 */
public class RealPrinterSettings implements PrinterSettings {
  private final Features features;

  @Inject public RealPrinterSettings(Features features) {
    this.features = features;
  }

  @Override public boolean canPrintATicketForEachItem(PrinterStation station) {
    return station.hasAutomaticPaperCutter();
  }

  @Override public boolean canPrintCompactTickets(PrinterStation station) {
    return features.isEnabled(Feature.CAN_PRINT_COMPACT_TICKETS);
  }
}
