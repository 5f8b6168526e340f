package com.squareup.shared.pricing.engine.rules;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Pricing rule discounts applied to one stretch of a cart line: the units from offset up to
 * offset + quantity take discountIds.
 */
public final class ApplicationBlock {
  private final BigDecimal offset;
  private final BigDecimal quantity;
  private final Set<String> discountIds;

  public ApplicationBlock(BigDecimal offset, BigDecimal quantity, Set<String> discountIds) {
    this.offset = offset;
    this.quantity = quantity;
    this.discountIds = discountIds;
  }

  public BigDecimal getOffset() {
    return offset;
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  public Set<String> getDiscountIds() {
    return discountIds;
  }

  @Override public String toString() {
    return "ApplicationBlock{offset=" + offset + ", quantity=" + quantity + ", discountIds="
        + discountIds + "}";
  }
}
