package com.squareup.shared.catalog.engines;

/** The outcome of validating a GTIN: valid, or invalid with its error. */
public final class GtinResult {
  public enum Status {
    VALID,
    INVALID
  }

  private final Status status;
  private final GtinError error;

  private GtinResult(Status status, GtinError error) {
    this.status = status;
    this.error = error;
  }

  public static GtinResult valid() {
    return new GtinResult(Status.VALID, null);
  }

  public static GtinResult invalid(GtinError.ErrorType errorType) {
    return new GtinResult(Status.INVALID, new GtinError(errorType));
  }

  public Status getStatus() {
    return status;
  }

  /** Null when the GTIN is valid. */
  public GtinError getError() {
    return error;
  }
}
