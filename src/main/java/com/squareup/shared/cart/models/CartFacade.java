package com.squareup.shared.cart.models;

import java.util.List;
import java.util.Set;

/**
 * A cart, read by {@link com.squareup.shared.cart.CartDetailsLoader}.
 */
public interface CartFacade {
  List<? extends ItemizationFacade> getItemizations();

  List<? extends SurchargeFacade> getSurcharges();

  /** The buyer, or null. */
  BuyerInfoFacade getBuyerInfo();

  Set<String> getBlocklistedDiscountIds();

  Set<String> getBlocklistedTaxIds();

  AttachedPricingRuleSet getAttachedPricingRuleSet();
}
