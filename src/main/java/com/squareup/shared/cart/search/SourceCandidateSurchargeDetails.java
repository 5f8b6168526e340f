/*
 * Adapts an applied surcharge to source-candidate details. It always counts as one whole unit that
 * is neither custom nor fractional, priced at the surcharge's applied money, with no existing auto
 * discounts.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.models.SurchargeDetails;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

/**
 * A surcharge as a source: one whole unit at its applied amount.
 */
public class SourceCandidateSurchargeDetails implements SourceCandidateDetails {
  private final SurchargeDetails surcharge;

  public SourceCandidateSurchargeDetails(SurchargeDetails surcharge) {
    this.surcharge = surcharge;
  }

  @Override public SourceType getType() {
    return SourceType.SURCHARGE;
  }

  @Override public ClientServerIds getClientServerIds() {
    return surcharge.getClientServerIds();
  }

  @Override public BigDecimal getQuantity() {
    // The quantity is fixed at one, whatever the surcharge holds.
    return BigDecimal.ONE;
  }

  @Override public MonetaryAmount getUnitPrice() {
    return surcharge.getAppliedMoney();
  }

  @Override public boolean isCustom() {
    return false;
  }

  @Override public boolean isFractional() {
    return false;
  }

  @Override public Set<String> getExistingAutoDiscounts() {
    return Collections.emptySet();
  }

  @Override public Date getAddedAt() {
    // No time is recorded, so a candidate built on a surcharge gets a null date in its
    // tiebreakers.
    return null;
  }
}
