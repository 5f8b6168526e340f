/*
 * Holds a shipping address for a request, along with a country code. The constructor passes each
 * string argument through Strings.nullToEmpty before storing it and stores country_code as given.
 * The factory from maps a GlobalAddress onto these fields, and equality and hashing use all seven
 * fields.
 */
package com.squareup.server.shipping;

import com.squareup.CountryCode;
import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.util.Strings;

import java.util.Objects;

@SuppressWarnings("UnusedDeclaration")
public class ShippingBody {
  public final String name;
  public final String street1;
  public final String street2;
  public final String city;
  public final String state;
  public final String postal_code;
  public final CountryCode country_code;

  public ShippingBody(
      String name,
      String street1,
      String street2,
      String city,
      String state,
      String postal_code,
      CountryCode country_code) {

    this.name = Strings.nullToEmpty(name);
    this.street1 = Strings.nullToEmpty(street1);
    this.street2 = Strings.nullToEmpty(street2);
    this.city = Strings.nullToEmpty(city);
    this.state = Strings.nullToEmpty(state);
    this.postal_code = Strings.nullToEmpty(postal_code);
    this.country_code = country_code;
  }

  /**
   * Maps address_line_1 and address_line_2 to the streets, locality to city,
   * administrative_district_level_1 to state and postal_code to itself. It converts the country by
   * its enum name through CountryCode.parseCountryCode. A null address or a null
   * address.country_code throws NullPointerException here.
   */
  public static ShippingBody from(String name, GlobalAddress address) {
    return new ShippingBody(
        name,
        address.address_line_1,
        address.address_line_2,
        address.locality,
        address.administrative_district_level_1,
        address.postal_code,
        CountryCode.parseCountryCode(address.country_code.name())
    );
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ShippingBody that = (ShippingBody) o;

    if (!Objects.equals(name, that.name)) return false;
    if (!Objects.equals(street1, that.street1)) return false;
    if (!Objects.equals(street2, that.street2)) return false;
    if (!Objects.equals(city, that.city)) return false;
    if (!Objects.equals(state, that.state)) return false;
    if (!Objects.equals(postal_code, that.postal_code)) return false;
    // CountryCode is compared by reference with ==, which is how enum constants are compared.
    if (country_code != that.country_code) return false;

    return true;
  }

  /**
   * Hashes the same seven fields that equals compares, so equal bodies produce equal hashes.
   */
  @Override public int hashCode() {
    return Objects.hash(name, street1, street2, city, state, postal_code, country_code);
  }
}
