/*
 * Orders cash drawer shift events by delegating to CashReportPayloadFactory.compareByOccurredAt,
 * shared through one INSTANCE because the constructor is private.
 */
package com.squareup.cashmanagement;

import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;

import java.util.Comparator;

public final class PaidInOutEventComparator implements Comparator<CashDrawerShiftEvent> {
  public static final PaidInOutEventComparator INSTANCE = new PaidInOutEventComparator();

  private PaidInOutEventComparator() {
    // Singleton
  }

  @Override public int compare(CashDrawerShiftEvent left, CashDrawerShiftEvent right) {
    return CashReportPayloadFactory.compareByOccurredAt(left, right);
  }
}
