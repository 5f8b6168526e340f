/*
 * Names the errors the app logs: each constant carries the exact string recorded as the event's
 * name, and getName hands that string to whatever logs a NamedEvent.
 */
package com.squareup.analytics;

/**
 * An error the app logs. The value is the logged name, so editing one changes the recorded events.
 */
public enum RegisterErrorName implements NamedEvent {
  CORRUPT_QUEUE("Corrupt: Queue"),
  DEPOSITS_REPORT_DETAIL_LOAD_BILL_ENTRIES_FAILED("Deposits: Report Detail Load Bill Entries Failed"),
  DEPOSITS_REPORT_DETAIL_LOAD_DEPOSIT_DETAILS_FAILED("Deposits: Report Detail Load Deposit Details Failed"),
  FLIPPER_INVALID_SAVED_TICKET("Flipper: Invalid Saved Ticket"),
  INSTANT_DEPOSIT_HEADER_DEPOSITING_ERROR("Instant: Deposit Header Depositing Error"),
  INSTANT_DEPOSIT_HEADER_LEARN_MORE("Instant: Deposit Header Learn More"),
  INVOICE_DISCOUNT_UNSUPPORTED("Invoice: Discount Unsupported"),
  INVOICE_GIFT_CARD_UNSUPPORTED("Invoice: Gift Card Unsupported"),
  INVOICE_MODIFIER_UNSUPPORTED("Invoice: Modifier Unsupported"),
  ITEMS_APPLET_SYNC_FAILED_AFTER_V3_PUT("Items: Applet Sync Failed After V3 Put"),
  WELCOME_FLOW_TOS_NOT_AGREED("Welcome: Flow Tos Not Agreed");

  /**
   * Public, so the name can be read without going through getName; both give the same string, and
   * renaming a constant leaves its logged name unchanged.
   */
  public final String value;

  RegisterErrorName(String value) {
    this.value = value;
  }

  @Override public String getName() {
    return value;
  }
}
