package com.squareup.print;

import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;

/**
 * Decides whether a station prints an item of an order, from the item's category. With the new
 * station UI the order ticket settings of the order's type hold the categories; otherwise the
 * station's own category settings do.
 */
public class CategoryClassifier {
  private final Features features;

  public CategoryClassifier(Features features) {
    this.features = features;
  }

  public boolean printForStation(PrinterStation station, PrintableOrderItem item,
      OrderType orderType) {
    if (features.isEnabled(Feature.ENABLE_NEW_PRINTER_STATIONS_UI)) {
      OrderTicketPrintSettings settings = orderType == OrderType.IN_PERSON
          ? station.getConfiguration().getInPersonOrderTicketPrintSettings()
          : station.getConfiguration().getOnlineOrderTicketPrintSettings();
      if (item.isUncategorized()) {
        return settings.getUncategorizedEnabled();
      }
      return !settings.getDisabledCategoryIds().contains(item.getCategoryId());
    }
    if (item.isUncategorized()) {
      return station.printsUncategorizedItems();
    }
    return station.isEnabledForCategoryId(item.getCategoryId());
  }
}
