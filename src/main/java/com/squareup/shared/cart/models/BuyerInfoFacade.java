package com.squareup.shared.cart.models;

import java.util.Set;

/**
 * The buyer attached to a cart.
 */
public interface BuyerInfoFacade {
  Set<String> getCustomerGroups();
}
