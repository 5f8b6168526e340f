// Stand-in for the printer vendor's port library (not served): the exception a port call throws.
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
  private final int errorCode;

  public StarIOPortException(String message) {
    this(message, 0);
  }

  public StarIOPortException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
