package com.squareup.cashmanagement;

import com.squareup.print.payload.LabelAmountPair;
import java.util.List;

/**
 * The paid in/out section of a cash drawer report: its header, one row per event, and the net
 * total.
 */
public class PaidInOutSection {
  public final String headerText;
  public final List<PaidInOutEvent> paidInOutEvents;
  public final LabelAmountPair totalPaidInOut;

  public PaidInOutSection(String headerText, List<PaidInOutEvent> paidInOutEvents,
      LabelAmountPair totalPaidInOut) {
    this.headerText = headerText;
    this.paidInOutEvents = paidInOutEvents;
    this.totalPaidInOut = totalPaidInOut;
  }

  /** One paid in or paid out: its label (kind and time), amount and the merchant's description. */
  public static class PaidInOutEvent {
    public final String label;
    public final String amount;
    public final String description;

    public PaidInOutEvent(String label, String amount, String description) {
      this.label = label;
      this.amount = amount;
      this.description = description;
    }
  }
}
