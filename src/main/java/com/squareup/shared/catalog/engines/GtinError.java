/*
 * Holds the one ErrorType that GtinResult.invalid gives a GTIN failing validation; it is final and
 * set at construction.
 */
package com.squareup.shared.catalog.engines;

/** Why a GTIN failed validation. */
public final class GtinError {
  public enum ErrorType {
    INVALID_CHARACTER,
    INVALID_LENGTH,
    INVALID_CHECKSUM
  }

  private final ErrorType errorType;

  public GtinError(ErrorType errorType) {
    this.errorType = errorType;
  }

  public ErrorType getErrorType() {
    return errorType;
  }
}
