package com.squareup.shared.catalog.models;

import com.squareup.api.items.PricingRule;
import com.squareup.api.sync.ObjectWrapper;

/** A rule that applies a discount by itself; it belongs to that discount. */
public final class CatalogPricingRule extends CatalogObject<PricingRule> {

  CatalogPricingRule(ObjectWrapper wrapper) {
    super(wrapper);
  }

  /** The id of the discount the rule applies, or null. */
  public String getDiscountId() {
    return object().discount == null ? null : object().discount.id;
  }
}
