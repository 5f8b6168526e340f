package com.squareup.shared.cart.models;

import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A cart as the tax and pricing engines read it.
 */
public final class CartDetails {
  private final List<ItemizationDetails> itemizationDetails;
  private final List<SurchargeDetails> surchargeDetails;
  private final BuyerInfoDetails buyerInfoDetails;
  private final Set<String> blocklistedDiscountIds;
  private final Set<String> blocklistedTaxIds;
  private final AttachedPricingRuleSet attachedPricingRuleSet;

  public CartDetails(List<ItemizationDetails> itemizationDetails,
      List<SurchargeDetails> surchargeDetails,
      BuyerInfoDetails buyerInfoDetails,
      Set<String> blocklistedDiscountIds,
      Set<String> blocklistedTaxIds,
      AttachedPricingRuleSet attachedPricingRuleSet) {
    this.itemizationDetails = Collections.unmodifiableList(itemizationDetails);
    this.surchargeDetails = Collections.unmodifiableList(surchargeDetails);
    this.buyerInfoDetails = buyerInfoDetails;
    this.blocklistedDiscountIds = copy(blocklistedDiscountIds);
    this.blocklistedTaxIds = copy(blocklistedTaxIds);
    this.attachedPricingRuleSet = attachedPricingRuleSet == null
        ? AttachedPricingRuleSet.create()
        : attachedPricingRuleSet;
  }

  private static Set<String> copy(Set<String> ids) {
    return ids == null
        ? Collections.<String>emptySet()
        : Collections.unmodifiableSet(new LinkedHashSet<>(ids));
  }

  public List<ItemizationDetails> getItemizationDetails() {
    return itemizationDetails;
  }

  public List<SurchargeDetails> getSurchargeDetails() {
    return surchargeDetails;
  }

  /** The buyer, or null. */
  public BuyerInfoDetails getBuyerInfoDetails() {
    return buyerInfoDetails;
  }

  public Set<String> getBlocklistedDiscountIds() {
    return blocklistedDiscountIds;
  }

  public Set<String> getBlocklistedTaxIds() {
    return blocklistedTaxIds;
  }

  public AttachedPricingRuleSet getAttachedPricingRuleSet() {
    return attachedPricingRuleSet;
  }

  /** When the earliest itemization was added, or null when none carries a time. */
  public Date getEarliestAdded() {
    Date earliest = null;
    for (ItemizationDetails itemization : itemizationDetails) {
      Date added = itemization.getAddedAt();
      if (added != null && (earliest == null || added.before(earliest))) earliest = added;
    }
    return earliest;
  }

  /** When the latest itemization was added, or null when none carries a time. */
  public Date getLatestAdded() {
    Date latest = null;
    for (ItemizationDetails itemization : itemizationDetails) {
      Date added = itemization.getAddedAt();
      if (added != null && (latest == null || added.after(latest))) latest = added;
    }
    return latest;
  }

  /** A cart with neither itemizations nor surcharges has nothing to search. */
  public boolean hasNoSearchableContents() {
    return itemizationDetails.isEmpty() && surchargeDetails.isEmpty();
  }

  /**
   * The currency of the first line that carries an amount, or null for a cart without amounts.
   */
  public Currency getCurrency() {
    for (ItemizationDetails itemization : itemizationDetails) {
      if (itemization.getUnitPrice() != null) {
        return itemization.getUnitPrice().getCurrency();
      }
    }
    for (SurchargeDetails surcharge : surchargeDetails) {
      if (surcharge.getAppliedMoney() != null) {
        return surcharge.getAppliedMoney().getCurrency();
      }
    }
    return null;
  }
}
