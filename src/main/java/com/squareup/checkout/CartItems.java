package com.squareup.checkout;

import com.squareup.protos.client.bills.FeeLineItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers over cart items and their builders. */
public final class CartItems {
  private CartItems() {
  }

  /**
   * Drops the taxes that the seller applied by hand from {@code builder}, keeping the ones the tax
   * rules or the catalog applied.
   */
  public static CartItem.Builder removeManuallyAppliedTaxes(CartItem.Builder builder,
      Map<String, Tax> appliedTaxes) {
    List<String> manual = new ArrayList<>();
    for (Map.Entry<String, Tax> entry : appliedTaxes.entrySet()) {
      if (entry.getValue().getApplicationMethod() == FeeLineItem.ApplicationMethod.MANUAL) {
        manual.add(entry.getKey());
      }
    }
    for (String taxId : manual) {
      builder.removeAppliedTax(taxId);
    }
    return builder;
  }
}
