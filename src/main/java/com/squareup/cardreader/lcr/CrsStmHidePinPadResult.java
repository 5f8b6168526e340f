package com.squareup.cardreader.lcr;

/**
 * What the app answers once it hid the secure touch PIN pad: 0 for success.
 */
public class CrsStmHidePinPadResult {
  private short error_code;

  public CrsStmHidePinPadResult() {
  }

  public void setError_code(short value) {
    this.error_code = value;
  }

  public short getError_code() {
    return error_code;
  }
}
