/*
 * Immutable value pairing an error code of any type C with a user-facing message, a debug code and
 * a debug message. The constructor rejects null for all four through nonNull, so equals, hashCode
 * and toString can use the fields with no null checks. Two errors are equal only when their
 * runtime classes match and all four fields are equal.
 */
package com.squareup.sdk.reader.core;

import static com.squareup.sdk.reader.internal.InternalSdkHelper.nonNull;

public final class ResultError<C> {

  private final C code;
  private final String message;
  private final String debugCode;
  private final String debugMessage;

  /**
   * Fields are checked in the order code, message, debugCode, debugMessage, and the
   * NullPointerException names the first null one.
   */
  public ResultError(C code, String message, String debugCode, String debugMessage) {
    this.code = nonNull(code, "code");
    this.message = nonNull(message, "message");
    this.debugCode = nonNull(debugCode, "debugCode");
    this.debugMessage = nonNull(debugMessage, "debugMessage");
  }

  public C getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public String getDebugCode() {
    return debugCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    // The cast leaves C unchecked, so errors with different code types are equal only if
    // code.equals accepts the other code.
    ResultError<?> that = (ResultError<?>) o;

    if (!code.equals(that.code)) return false;
    if (!message.equals(that.message)) return false;
    if (!debugCode.equals(that.debugCode)) return false;
    if (!debugMessage.equals(that.debugMessage)) return false;

    return true;
  }

  @Override public int hashCode() {
    // Hashes the same four fields in the same order as equals, using multiplier 31, so equal
    // errors get equal hash codes.
    int result = code.hashCode();
    result = 31 * result + message.hashCode();
    result = 31 * result + debugCode.hashCode();
    result = 31 * result + debugMessage.hashCode();
    return result;
  }

  @Override public String toString() {
    return "ResultError{"
        + "code=" + code
        + ", message='" + message + '\''
        + ", debugCode='" + debugCode + '\''
        + ", debugMessage='" + debugMessage + '\''
        + '}';
  }
}
