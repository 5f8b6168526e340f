/*
 * A single stateless instance, INSTANCE, is shared and the private constructor prevents others.
 * The sign and meaning of each result come entirely from compareByRelativeTime.
 */
package com.squareup.server.payment;

import java.util.Comparator;

/** Orders related bill histories by delegating to RelatedBillHistory.Companion. */
public final class RelatedBillHistoryComparator implements Comparator<RelatedBillHistory> {
  public static final RelatedBillHistoryComparator INSTANCE = new RelatedBillHistoryComparator();

  private RelatedBillHistoryComparator() {
  }

  @Override public final int compare(RelatedBillHistory left, RelatedBillHistory right) {
    return RelatedBillHistory.Companion.compareByRelativeTime(left, right);
  }
}
