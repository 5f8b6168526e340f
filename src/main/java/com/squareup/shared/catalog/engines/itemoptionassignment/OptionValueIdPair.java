/*
 * Holds one item option id and one of its value ids as an immutable value, compared and hashed by
 * both ids so that pairs can serve in lists, sets and map keys.
 */
package com.squareup.shared.catalog.engines.itemoptionassignment;

/** An item option and one of its values, by id: what a variation has for one option. */
public final class OptionValueIdPair {
  private final String optionId;
  private final String optionValueId;

  public OptionValueIdPair(String optionId, String optionValueId) {
    this.optionId = optionId;
    this.optionValueId = optionValueId;
  }

  public String getOptionId() {
    return optionId;
  }

  public String getOptionValueId() {
    return optionValueId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OptionValueIdPair)) return false;
    OptionValueIdPair that = (OptionValueIdPair) o;
    // Both ids must be non-null, because equals and hashCode call methods on them and a null id
    // throws NullPointerException.
    return optionId.equals(that.optionId) && optionValueId.equals(that.optionValueId);
  }

  @Override public int hashCode() {
    return optionId.hashCode() * 31 + optionValueId.hashCode();
  }

  @Override public String toString() {
    return "OptionValueIdPair{" + optionId + "=" + optionValueId + "}";
  }
}
