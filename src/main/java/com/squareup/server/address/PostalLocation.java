/*
 * An immutable value holding one city and state pair from a postal code lookup. Equality and
 * hashing use all three fields, so two results match only when city, state and default flag all
 * agree.
 */
package com.squareup.server.address;

/** A place a postal code belongs to: its city and state, and whether it is the code's main one. */
public final class PostalLocation {
  public final String city;
  public final String state_abbreviation;
  public final boolean is_default;

  public PostalLocation(String city, String state_abbreviation, boolean is_default) {
    this.city = city;
    this.state_abbreviation = state_abbreviation;
    this.is_default = is_default;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PostalLocation)) return false;
    PostalLocation that = (PostalLocation) o;
    // Objects.equals treats two null cities, or two null states, as equal, so partly filled
    // results compare without throwing.
    return is_default == that.is_default
        && java.util.Objects.equals(city, that.city)
        && java.util.Objects.equals(state_abbreviation, that.state_abbreviation);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(city, state_abbreviation, is_default);
  }

  @Override public String toString() {
    return "PostalLocation{city=" + city + ", state=" + state_abbreviation + ", default="
        + is_default + "}";
  }
}
