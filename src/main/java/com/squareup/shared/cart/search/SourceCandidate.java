/*
 * Represents a quantity taken from one cart line during the discount search. Every map it reports
 * has a single entry keyed by that line's ids. take(part) splits it into a new candidate of the
 * same line in which only the quantity changes. Prices and tiebreakers are read through the line's
 * details.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

/**
 * A quantity of a single cart line.
 */
class SourceCandidate implements Candidate {
  private final SourceCandidateDetails details;
  private final BigDecimal quantity;
  private final BigDecimal offset;
  private final BigDecimal totalMatchableQuantity;
  private final long unitValue;
  private final boolean preMatched;

  SourceCandidate(SourceCandidateDetails details, BigDecimal quantity, BigDecimal offset,
      BigDecimal totalMatchableQuantity, Long unitValue, boolean preMatched) {
    this.details = details;
    this.quantity = quantity;
    this.offset = offset;
    this.totalMatchableQuantity = totalMatchableQuantity;
    // A null unit value is stored as 0, so getUnitValue never has to deal with null.
    this.unitValue = unitValue == null ? 0L : unitValue;
    this.preMatched = preMatched;
  }

  @Override public Map<ClientServerIds, BigDecimal> getApplications() {
    return Collections.singletonMap(details.getClientServerIds(), quantity);
  }

  @Override public Map<ClientServerIds, BigDecimal> getOffsets() {
    return Collections.singletonMap(details.getClientServerIds(), offset);
  }

  @Override public Map<ClientServerIds, BigDecimal> getCaps() {
    return Collections.singletonMap(details.getClientServerIds(), totalMatchableQuantity);
  }

  @Override public boolean canSplit() {
    return true;
  }

  @Override public BigDecimal getQuantity() {
    return quantity;
  }

  @Override public boolean getFractional() {
    return details.isFractional();
  }

  /**
   * For example, take(2) on a candidate of 5 gives applications {line → 2}, while offsets and caps
   * still report the original offset and total matchable quantity.
   */
  @Override public Candidate take(BigDecimal part) {
    return new SourceCandidate(details, part, offset, totalMatchableQuantity, unitValue,
        preMatched);
  }

  @Override public long getMinUnitPrice() {
    // A line with no unit price counts as price 0. The min and max prices are the same because one
    // line has one price.
    return details.getUnitPrice() == null ? 0L : details.getUnitPrice().getAmount();
  }

  @Override public long getMaxUnitPrice() {
    return getMinUnitPrice();
  }

  @Override public long getUnitValue() {
    return unitValue;
  }

  @Override public boolean getPreMatched() {
    return preMatched;
  }

  @Override public boolean alreadyHasAutoDiscount(String discountId) {
    // A null discount id is never reported as already present.
    return discountId != null && details.getExistingAutoDiscounts().contains(discountId);
  }

  @Override public Tiebreakers getTiebreakers() {
    return new Tiebreakers(details.getAddedAt(), details.getClientServerIds().getClientId());
  }
}
