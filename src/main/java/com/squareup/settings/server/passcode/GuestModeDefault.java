package com.squareup.settings.server.passcode;

/** Whether guest mode is on when the device has not chosen. */
public interface GuestModeDefault {
  DefaultValue getDefaultValue();

  enum DefaultValue {
    ENABLED,
    DISABLED,
    /** On when the account's tracking level is guest mode. */
    USE_SERVER_VALUE
  }
}
