package com.squareup.analytics;

/**
 * A card reader event logged on the reader stream. The value is the logged name, so editing one
 * changes the recorded events.
 */
public enum RegisterReaderName implements NamedEvent {
  HEADSET_INSERTED("Headset: Inserted"),
  HEADSET_REMOVED("Headset: Removed");

  public final String value;

  RegisterReaderName(String value) {
    this.value = value;
  }

  @Override public String getName() {
    return value;
  }
}
