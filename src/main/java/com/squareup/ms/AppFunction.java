package com.squareup.ms;

/** An app function whose status the device-integrity checks report (and may disable). */
public enum AppFunction {
  SECURE_SESSION(1);

  private final int value;

  AppFunction(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The function for the native {@code value}, or null for one this app doesn't know. */
  public static AppFunction fromValue(int value) {
    for (AppFunction function : values()) {
      if (function.value == value) return function;
    }
    return null;
  }
}
