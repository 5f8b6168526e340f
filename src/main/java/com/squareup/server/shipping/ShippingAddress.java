/*
 * Holds a six-part postal address and renders it either as display lines or as a single string. An
 * address counts as blank only when all six parts are blank.
 */
package com.squareup.server.shipping;

import com.squareup.util.Objects;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShippingAddress {

  private final String name;
  private final String street1;
  private final String street2;
  private final String city;
  private final String state;
  private final String postal_code;

  public ShippingAddress(String name,
                         String street1,
                         String street2,
                         String city,
                         String state,
                         String postal_code) {

    this.name = name;
    this.street1 = street1;
    this.street2 = street2;
    this.city = city;
    this.state = state;
    this.postal_code = postal_code;
  }

  /**
   * One non-blank part, even only the postal code, is enough to make this false.
   */
  public boolean isBlank() {
    return Strings.isBlank(name)
        && Strings.isBlank(street1)
        && Strings.isBlank(street2)
        && Strings.isBlank(city)
        && Strings.isBlank(state)
        && Strings.isBlank(postal_code);
  }

  /**
   * @return the address details as a list of lines.
   */
  public List<String> getLines() {
    // The shared empty list is returned here, while the non-blank path returns a new ArrayList
    // that callers can modify.
    if (isBlank()) {
      return Collections.emptyList();
    }
    List<String> lines = new ArrayList<String>();
    if (!Strings.isBlank(name)) {
      lines.add(name);
    }
    if (!Strings.isBlank(street1)) {
      lines.add(street1);
    }
    if (!Strings.isBlank(street2)) {
      lines.add(street2);
    }
    // This line is always added once the address is not blank, even when city, state or postal
    // code are blank. A null part prints as "null", so with only postal_code "P" set the list is
    // just "null, null P".
    lines.add(String.format("%s, %s %s", city, state, postal_code));
    return lines;
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof check also returns false for null, so no separate null test is needed.
    if (!(o instanceof ShippingAddress)) {
      return false;
    }
    ShippingAddress that = (ShippingAddress) o;

    return Objects.equal(this.name, that.name)
        && Objects.equal(this.street1, that.street1)
        && Objects.equal(this.street2, that.street2)
        && Objects.equal(this.city, that.city)
        && Objects.equal(this.state, that.state)
        && Objects.equal(this.postal_code, that.postal_code);
  }

  @Override public int hashCode() {
    return Objects.hashCode(name, street1, street2, city, state, postal_code);
  }

  /**
   * Only street2 is skipped when blank. Every other part is printed as is, including null.
   */
  @Override public String toString() {
    return name + ", "
        + street1 + (Strings.isBlank(street2) ? "" : " " + street2)
        + ", "
        + city + ", "
        + state + " "
        + postal_code;
  }
}
