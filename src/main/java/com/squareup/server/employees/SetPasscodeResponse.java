/*
 * Adds a server error code and a passcode to SimpleResponse. duplicatePasscode is true only when
 * the error code is exactly "unique".
 */
package com.squareup.server.employees;

import com.squareup.server.SimpleResponse;

public class SetPasscodeResponse extends SimpleResponse {

  private static final String UNIQUE_ERROR_CODE = "unique";

  private final String passcode;
  private final String error_code;

  public SetPasscodeResponse(boolean success, String message, String errorCode, String passcode) {
    super(success, null, message);
    this.error_code = errorCode;
    this.passcode = passcode;
  }

  public boolean duplicatePasscode() {
    // The null check comes first, so a response without an error code reports false.
    return this.error_code != null && this.error_code.equals(UNIQUE_ERROR_CODE);
  }

  public String passcode() {
    return passcode;
  }
}
