/*
 * Adapts a cart itemization to the details a source candidate reads. Each query is passed through
 * to the itemization, except the type, which is always ITEMIZATION.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * An itemization as a source. Any line not backed by an items-service variation is custom.
 */
public class SourceCandidateItemizationDetails implements SourceCandidateDetails {
  private final ItemizationDetails itemization;

  /**
   * Holds the itemization by reference, so later changes to it show through every getter.
   */
  public SourceCandidateItemizationDetails(ItemizationDetails itemization) {
    this.itemization = itemization;
  }

  @Override public SourceType getType() {
    return SourceType.ITEMIZATION;
  }

  @Override public ClientServerIds getClientServerIds() {
    return itemization.getClientServerIds();
  }

  @Override public BigDecimal getQuantity() {
    return itemization.getQuantity();
  }

  @Override public MonetaryAmount getUnitPrice() {
    return itemization.getUnitPrice();
  }

  @Override public boolean isCustom() {
    // The comparison uses != against one backing type, so every other backing type, and a null
    // one, counts as custom.
    return itemization.getBackingType() != ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION;
  }

  @Override public boolean isFractional() {
    return itemization.isFractional();
  }

  @Override public Set<String> getExistingAutoDiscounts() {
    return itemization.getExistingAutoDiscounts();
  }

  @Override public Date getAddedAt() {
    return itemization.getAddedAt();
  }
}
