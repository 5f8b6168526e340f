/*
 * Adapts a bill's Cart proto to the CartFacade that the cart engines read. Each call to
 * getItemizations or getSurcharges builds new wrapper objects from the proto's line items, and the
 * one date format is passed on to every itemization wrapper. The blocklist getters return fresh
 * copies of the pricing-engine state, so callers may change the results without touching the cart.
 */
package com.squareup.shared.cart.client;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.shared.cart.models.AttachedPricingRuleSet;
import com.squareup.shared.cart.models.BuyerInfoFacade;
import com.squareup.shared.cart.models.CartFacade;
import com.squareup.shared.cart.models.ItemizationFacade;
import com.squareup.shared.cart.models.SurchargeFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A bill's cart as {@link com.squareup.shared.cart.CartDetailsLoader} reads it; the lines' added
 * dates are parsed with {@code dateFormat}.
 */
public class CartWrapper implements CartFacade {
  private final Cart cart;
  private final SimpleDateFormat dateFormat;

  public CartWrapper(Cart cart, SimpleDateFormat dateFormat) {
    this.cart = cart;
    this.dateFormat = dateFormat;
  }

  @Override public List<? extends ItemizationFacade> getItemizations() {
    List<ItemizationWrapper> itemizations = new ArrayList<>();
    // A cart with no line items gives an empty, modifiable list rather than null; the surcharges
    // below behave the same way.
    if (cart.line_items == null) return itemizations;
    for (Itemization itemization : cart.line_items.itemization) {
      itemizations.add(new ItemizationWrapper(itemization, dateFormat));
    }
    return itemizations;
  }

  @Override public List<? extends SurchargeFacade> getSurcharges() {
    List<SurchargeWrapper> surcharges = new ArrayList<>();
    if (cart.line_items == null) return surcharges;
    for (SurchargeLineItem surcharge : cart.line_items.surcharge) {
      surcharges.add(new SurchargeWrapper(surcharge));
    }
    return surcharges;
  }

  /** The cart's buyer, or null; the bill's buyer info carries no customer groups. */
  @Override public BuyerInfoFacade getBuyerInfo() {
    if (cart.feature_details == null || cart.feature_details.buyer_info == null) return null;
    // The method reference serves as the facade, and each call on it answers
    // Collections.emptySet(). It is returned only when the cart's feature details hold buyer info.
    return Collections::emptySet;
  }

  @Override public Set<String> getBlocklistedDiscountIds() {
    Cart.FeatureDetails.PricingEngineState state = pricingEngineState();
    // Copying into a LinkedHashSet keeps the proto's order and lets callers add or remove ids. A
    // cart without feature details or pricing-engine state gives an empty set.
    return state == null
        ? new LinkedHashSet<String>() : new LinkedHashSet<>(state.blacklisted_discount_ids);
  }

  @Override public Set<String> getBlocklistedTaxIds() {
    Cart.FeatureDetails.PricingEngineState state = pricingEngineState();
    return state == null
        ? new LinkedHashSet<String>() : new LinkedHashSet<>(state.blocklisted_tax_ids);
  }

  /** A bill's cart attaches no pricing rules of its own. */
  @Override public AttachedPricingRuleSet getAttachedPricingRuleSet() {
    return AttachedPricingRuleSet.create();
  }

  private Cart.FeatureDetails.PricingEngineState pricingEngineState() {
    // Shared by both blocklist getters; a missing feature details object gives null, which they
    // turn into an empty set.
    return cart.feature_details == null ? null : cart.feature_details.pricing_engine_state;
  }
}
