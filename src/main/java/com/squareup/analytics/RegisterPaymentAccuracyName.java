package com.squareup.analytics;

/**
 * A step of a payment logged to check that payments are recorded accurately. The value is the
 * logged name, so editing one changes the recorded events.
 */
public enum RegisterPaymentAccuracyName implements NamedEvent {
  CANCEL_BILL("Cancel: Bill"),
  CANCEL_TENDER("Cancel: Tender"),
  OFFLINE_CHECKMARK_VIEW_FOR_AUTHORIZED("Offline: Checkmark View For Authorized"),
  ONLINE_CHECKMARK_VIEW_FOR_AUTH("Online: Checkmark View For Auth"),
  RECEIPT_SCREEN("Receipt: Screen"),
  STORED_TRANSACTION("Stored: Transaction"),
  VOID_LAST_AUTH("Void: Last Auth");

  public final String value;

  RegisterPaymentAccuracyName(String value) {
    this.value = value;
  }

  @Override public String getName() {
    return value;
  }
}
