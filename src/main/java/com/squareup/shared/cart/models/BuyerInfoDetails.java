/*
 * Carries a buyer's customer group ids, set through the Builder and read-only once built.
 */
package com.squareup.shared.cart.models;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The buyer of a cart, as far as pricing reads it: the customer groups.
 */
public final class BuyerInfoDetails {
  private final Set<String> customerGroups;

  private BuyerInfoDetails(Set<String> customerGroups) {
    this.customerGroups = customerGroups;
  }

  public Set<String> getCustomerGroups() {
    return customerGroups;
  }

  public static final class Builder {
    /**
     * Starts empty, so a builder whose groups are never set builds a buyer with no groups.
     */
    private Set<String> customerGroups = Collections.emptySet();

    public Builder setCustomerGroups(Set<String> customerGroups) {
      // Null becomes the empty set; any other set is copied in order and wrapped read-only, so
      // later changes to it have no effect.
      this.customerGroups = customerGroups == null
          ? Collections.<String>emptySet()
          : Collections.unmodifiableSet(new LinkedHashSet<>(customerGroups));
      return this;
    }

    public BuyerInfoDetails build() {
      return new BuyerInfoDetails(customerGroups);
    }
  }
}
