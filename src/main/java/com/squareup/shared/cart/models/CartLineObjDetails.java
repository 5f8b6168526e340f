package com.squareup.shared.cart.models;

import java.util.Set;

/**
 * What itemizations and surcharges share as lines of a cart.
 */
public interface CartLineObjDetails {
  ClientServerIds getClientServerIds();

  /** Ids of the taxes removed from this line. */
  Set<String> getBlocklistedTaxes();
}
