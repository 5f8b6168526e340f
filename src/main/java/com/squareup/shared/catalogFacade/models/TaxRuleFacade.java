package com.squareup.shared.catalogFacade.models;

import com.squareup.shared.cart.models.MonetaryAmount;

import java.util.Set;

/**
 * A catalog tax rule (an exemption of taxes from some products) as the tax engine reads it.
 */
public interface TaxRuleFacade {
  String getId();

  /** Whether the rule exempts from every tax; otherwise from {@link #getTaxIds()}. */
  boolean isAllTaxes();

  Set<String> getTaxIds();

  /** The items the rule covers, or null. */
  ItemSetConfigurationWrapper getItemSetConfiguration();

  /** The product set the rule exempts, or null. */
  String getExemptProductSetId();

  boolean getAppliesToCustomAmounts();

  boolean getIsPriceDependent();

  /** The dining option ids the rule is limited to; empty for any. */
  Set<String> getDiningOptions();

  /** The unit price an item must stay below, or null. */
  MonetaryAmount getMaxItemPrice();

  /** The unit price an item must stay above, or null. */
  MonetaryAmount getMinItemPrice();

  /** The qualifying cart total the rule stops at, or null. */
  MonetaryAmount getMaxTotalAmount();
}
