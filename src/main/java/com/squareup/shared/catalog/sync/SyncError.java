package com.squareup.shared.catalog.sync;

import com.squareup.protos.connect.v2.resources.Error;

import java.util.List;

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

  /** What lay behind an error, when the server said more than a message. */
  public abstract static class Cause {
    /** The errors a Connect v2 call answered with. */
    public static final class ConnectErrors extends Cause {
      public final List<Error> errors;

      public ConnectErrors(List<Error> errors) {
        this.errors = errors;
      }
    }
  }

  public final ErrorType errorType;
  public final String errorMessage;
  /** Null when the error has no more to tell than its message. */
  public final Cause cause;

  public SyncError(ErrorType errorType, String errorMessage) {
    this(errorType, errorMessage, null);
  }

  public SyncError(ErrorType errorType, String errorMessage, Cause cause) {
    this.errorType = errorType;
    this.errorMessage = errorMessage;
    this.cause = cause;
  }

  @Override public String toString() {
    return "SyncError{" + errorType + ": " + errorMessage + "}";
  }
}
