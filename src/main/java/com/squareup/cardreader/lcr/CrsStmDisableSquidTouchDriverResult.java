package com.squareup.cardreader.lcr;

/**
 * What the app answers when the reader asked it to hand the touch screen over: 0 for success.
 */
public class CrsStmDisableSquidTouchDriverResult {
  private short error_code;

  public CrsStmDisableSquidTouchDriverResult() {
  }

  public void setError_code(short value) {
    this.error_code = value;
  }

  public short getError_code() {
    return error_code;
  }
}
