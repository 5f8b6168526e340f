package com.squareup.analytics;

/**
 * A measured duration logged on the timing stream. The value is the logged name, so editing one
 * changes the recorded events.
 */
public enum RegisterTimingName implements NamedEvent {
  SERVER_CALL("Server: Call"),
  TRANSACTION_TIME("Transaction: Time");

  public final String value;

  RegisterTimingName(String value) {
    this.value = value;
  }

  @Override public String getName() {
    return value;
  }
}
