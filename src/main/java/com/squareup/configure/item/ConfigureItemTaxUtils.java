/*
 * Merges a line's applied taxes and the cart's current taxes into one map keyed by tax id. When
 * asked, it drops taxes whose inclusion type is INCLUSIVE. It returns the result sorted into
 * display order by Adjustment.sortToDisplayOrder.
 */
package com.squareup.configure.item;

import com.squareup.api.items.Fee;
import com.squareup.checkout.Adjustment;
import com.squareup.checkout.Tax;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfigureItemTaxUtils {

  /**
   * Returns a map of taxes (all currently enabled ones and all appliedTaxes),
   * in order. Optionally filters out inclusive taxes.
   */
  public static Map<String, Tax> getAvailableCartTaxes(Map<String, Tax> appliedTaxes,
      List<Tax> cartTaxes, boolean showInclusiveTaxes) {
    Map<String, Tax> taxes = new HashMap<>();

    for (Tax appliedTax : appliedTaxes.values()) {
      taxes.put(appliedTax.id, appliedTax);
    }
    // Cart taxes are added second, so when an id appears in both collections the cart's Tax object
    // replaces the applied one.
    for (Tax tax : cartTaxes) {
      taxes.put(tax.id, tax);
    }

    if (!showInclusiveTaxes) {
      // Removing through the iterator deletes entries during the loop without a
      // ConcurrentModificationException.
      Iterator<Map.Entry<String, Tax>> i = taxes.entrySet().iterator();
      while (i.hasNext()) {
        Map.Entry<String, Tax> next = i.next();
        if (next.getValue().inclusionType == Fee.InclusionType.INCLUSIVE) {
          i.remove();
        }
      }
    }

    // The HashMap has no order, so the display order comes entirely from this call.
    return Adjustment.sortToDisplayOrder(taxes);
  }
}
