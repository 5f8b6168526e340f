package com.squareup.shared.catalog.sync;

/**
 * Why a catalog sync failed.
 */
public class SyncError {

  public enum ErrorType {
    CATALOG_CLIENT,
    CATALOG_SERVER,
    CATALOG_OBJECT_NOT_FOUND,
    CATALOG_UNKNOWN,
    HTTP_CLIENT,
    HTTP_NETWORK,
    HTTP_SERVER,
    HTTP_SESSION_EXPIRED,
    HTTP_TOO_MANY_REQUESTS
  }

  public final ErrorType errorType;
  public final String errorMessage;

  public SyncError(ErrorType errorType, String errorMessage) {
    this.errorType = errorType;
    this.errorMessage = errorMessage;
  }

  @Override public String toString() {
    return "SyncError{" + errorType + ": " + errorMessage + "}";
  }
}
