/*
 * Unchecked exception for a failed Jedi response that carries the error message and an optional
 * numeric code as public fields. Two instances are equal when both message and code match, so they
 * can be compared by value.
 */
package com.squareup.ui.help.jedi;

import com.squareup.util.Objects;

/**
 * Signals and carries information about a client/server interaction error with Jedi.
 */
public class JediResponseException extends RuntimeException {

  public final String errorMessage;
  public final int errorCode;

  public JediResponseException(String errorMessage) {
    super("JediResponse failed with :" + errorMessage);
    this.errorMessage = errorMessage;
    // -1 marks that no code was given, so two message-only exceptions with equal text compare
    // equal.
    this.errorCode = -1;
  }

  public JediResponseException(String errorMessage, int errorCode) {
    super("JediResponse failed with :" + errorMessage + " [" + errorCode + "]");
    this.errorMessage = errorMessage;
    this.errorCode = errorCode;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    JediResponseException that = (JediResponseException) o;
    return Objects.equal(errorMessage, that.errorMessage) && Objects.equal(errorCode,
        that.errorCode);
  }

  @Override public int hashCode() {
    // A null message hashes as 0, which agrees with the null-tolerant message check in equals.
    int result = errorMessage != null ? errorMessage.hashCode() : 0;
    return 31 * result + errorCode;
  }
}
