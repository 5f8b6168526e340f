package com.squareup.settings.server.passcode;

/** Whether team passcodes are on when the device has not chosen. */
public interface PasscodeEmployeeManagementDefault {
  DefaultValue getDefaultValue();

  enum DefaultValue {
    ENABLED,
    DISABLED,
    /** On when the account tracks its team. */
    USE_SERVER_VALUE
  }
}
