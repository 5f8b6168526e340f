package com.squareup.ui.items;

import com.squareup.shared.catalog.models.CatalogTimePeriod;

import java.util.Comparator;
import java.util.TimeZone;

/** Orders schedule rule time periods using the comparison defined in {@link EditDiscountScreenModel}. */
public final class ScheduleRuleTimePeriodComparator implements Comparator<CatalogTimePeriod> {
  public final TimeZone zone;

  public ScheduleRuleTimePeriodComparator(TimeZone zone) {
    this.zone = zone;
  }

  /**
   * Each comparison passes the zone given at construction, so the resulting order depends on the
   * zone chosen.
   */
  @Override public int compare(CatalogTimePeriod o1, CatalogTimePeriod o2) {
    return EditDiscountScreenModel.compareByScheduleInZone(zone, o1, o2);
  }
}
