package com.squareup.shared.cart.models;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the pricing search records of a rule's discount, keyed by rule id: the rule and its
 * discount, the total amount it takes off, and the cart lines it applies to.
 */
public final class DiscountDetail {
  private final String ruleId;
  private final String discountId;
  private final MonetaryAmount amountDiscounted;
  private final Set<ClientServerIds> itemizationIds;

  public DiscountDetail(String ruleId, String discountId, MonetaryAmount amountDiscounted,
      Set<ClientServerIds> itemizationIds) {
    this.ruleId = ruleId;
    this.discountId = discountId;
    this.amountDiscounted = amountDiscounted;
    this.itemizationIds = itemizationIds == null
        ? Collections.<ClientServerIds>emptySet()
        : Collections.unmodifiableSet(new LinkedHashSet<>(itemizationIds));
  }

  public String getRuleId() {
    return ruleId;
  }

  public String getDiscountId() {
    return discountId;
  }

  /** The amount the discount takes off the lines it applies to; null for a whole purchase. */
  public MonetaryAmount getAmountDiscounted() {
    return amountDiscounted;
  }

  public Set<ClientServerIds> getItemizationIds() {
    return itemizationIds;
  }

  @Override public String toString() {
    return "DiscountDetail{ruleId=" + ruleId + ", discountId=" + discountId
        + ", amountDiscounted=" + amountDiscounted + ", itemizationIds=" + itemizationIds + "}";
  }
}
