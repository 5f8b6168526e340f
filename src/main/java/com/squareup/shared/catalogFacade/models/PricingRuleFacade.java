package com.squareup.shared.catalogFacade.models;

/**
 * A catalog pricing rule as the search reads it.
 */
public interface PricingRuleFacade {
  String getId();

  /** The id of the catalog discount the rule applies. */
  String getDiscountId();

  Stackable getStackable();

  /**
   * Whether units matched by a rule may also be matched by other rules.
   */
  enum Stackable {
    STACKABLE,
    EXCLUSIVE
  }
}
