/*
 * Describes one applied whole-purchase rule: its rule and discount ids, its discount detail, and
 * the lines its discount skips. Each value is set once by the constructor and returned as held by
 * the getters. toString leaves out the discount detail.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.DiscountDetail;
import java.util.Set;

/**
 * A whole-purchase pricing rule's discount: it applies to every cart line except the
 * itemizations in exclusions.
 */
public final class ApplicationWholeBlock {
  private final String ruleId;
  private final String discountId;
  /**
   * The detail is only held and returned here; nothing in this class reads it or requires it.
   */
  private final DiscountDetail discountDetail;
  private final Set<ClientServerIds> exclusions;

  public ApplicationWholeBlock(String ruleId, String discountId, DiscountDetail discountDetail,
      Set<ClientServerIds> exclusions) {
    this.ruleId = ruleId;
    this.discountId = discountId;
    this.discountDetail = discountDetail;
    this.exclusions = exclusions;
  }

  public String getRuleId() {
    return ruleId;
  }

  public String getDiscountId() {
    return discountId;
  }

  public DiscountDetail getDiscountDetail() {
    return discountDetail;
  }

  /** The itemizations this rule's discount leaves out. */
  public Set<ClientServerIds> getExclusions() {
    return exclusions;
  }

  @Override public String toString() {
    return "ApplicationWholeBlock{ruleId=" + ruleId + ", discountId=" + discountId
        + ", exclusions=" + exclusions + "}";
  }
}
