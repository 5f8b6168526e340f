/*
 * Value type wrapping one non-null ISO 8601 date string. Equality and hashing depend only on the
 * string's characters, so two strings that write the same instant in different forms are not
 * equal.
 */
package com.squareup.sdk.pos.transaction;

/**
 * Immutable implementation of {@link DateTime}.
 */
abstract class $$AutoValue_DateTime extends DateTime {

  private final String iso8601DateString;

  $$AutoValue_DateTime(
      final String iso8601DateString) {
    if (iso8601DateString == null) {
      throw new NullPointerException("Null iso8601DateString");
    } else {
      this.iso8601DateString = iso8601DateString;
    }
  }

  @Override

  public String iso8601DateString() {
    return iso8601DateString;
  }

  @Override
  public String toString() {
    return "DateTime{"
        + "iso8601DateString=" + iso8601DateString
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DateTime) {
      DateTime that = (DateTime) o;
      return (this.iso8601DateString.equals(that.iso8601DateString()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The one-field case of the multiply-then-XOR scheme: the result is 1000003 XOR the string's
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= this.iso8601DateString.hashCode();
    return h;
  }

}
