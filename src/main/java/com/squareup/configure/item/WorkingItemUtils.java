package com.squareup.configure.item;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Helpers over the item being configured and the cart item it becomes. */
public final class WorkingItemUtils {
  private WorkingItemUtils() {
  }

  /** The selected variation's unit abbreviation; null when no variation is selected. */
  public static String getUnitAbbreviation(WorkingItem workingItem) {
    OrderVariation variation = workingItem.selectedVariation;
    return variation == null ? null : variation.getUnitAbbreviation();
  }

  /**
   * Puts the rule-based taxes back on {@code workingItem}. Taxes whose ids the merchant chose by
   * hand stay as they are: applied if they were, left off if they were not.
   */
  public static void resetAutomaticallyAppliedTaxes(WorkingItem workingItem,
      Set<String> manuallySelectedTaxIds) {
    Map<String, Tax> manual = new LinkedHashMap<>();
    for (Tax tax : workingItem.getAppliedTaxes().values()) {
      if (manuallySelectedTaxIds.contains(tax.id)) manual.put(tax.id, tax);
    }
    workingItem.resetAppliedTaxes();
    for (Tax tax : orEmpty(workingItem.getRuleBasedTaxes()).values()) {
      if (!manuallySelectedTaxIds.contains(tax.id)) workingItem.setTaxApplied(tax, true, false);
    }
    for (Tax tax : manual.values()) {
      workingItem.setTaxApplied(tax, true, false);
    }
  }

  /**
   * The taxes {@code orderItem} gets back when its automatic taxes are reset: its rule-based taxes,
   * except those whose ids the merchant edited by hand, which keep their applied state.
   */
  public static Map<String, Tax> merchantEditedTaxes(CartItem orderItem,
      Set<String> manuallyEditedTaxIds) {
    Map<String, Tax> taxes = new LinkedHashMap<>();
    for (Tax tax : orEmpty(orderItem.ruleBasedTaxes).values()) {
      if (!manuallyEditedTaxIds.contains(tax.id)) taxes.put(tax.id, tax);
    }
    for (Tax tax : orEmpty(orderItem.appliedTaxes).values()) {
      if (manuallyEditedTaxIds.contains(tax.id)) taxes.put(tax.id, tax);
    }
    return taxes;
  }

  private static Map<String, Tax> orEmpty(Map<String, Tax> taxes) {
    return taxes == null ? Collections.emptyMap() : taxes;
  }
}
