package com.squareup.shared.cart.models;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * An itemization of a cart, read by {@link com.squareup.shared.cart.CartDetailsLoader}.
 */
public interface ItemizationFacade {
  ItemizationDetails.BackingType getBackingType();

  ItemizationDetails.ItemType getItemType();

  BigDecimal getQuantity();

  MonetaryAmount getUnitPriceMoney();

  /** An overridden taxable amount for the whole line, or null. */
  MonetaryAmount getTaxableAmountMoney();

  ClientServerIds getClientServerIds();

  Date getAddedAt();

  Set<String> getExistingAutomaticDiscountIds();

  Set<String> getBlocklistedDiscountIds();

  String getDiningOptionId();

  Set<String> getBlocklistedTaxIds();

  boolean isFractional();

  /** The backing variation, or null for a custom line. */
  ItemVariationFacade getItemVariation();
}
