package com.squareup.util;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Tax;
import com.squareup.payment.OrderTaxRule;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works out an item's taxes under the account's tax rules, which turn taxes off for some dining
 * options (no tax on take-out, say), while keeping the taxes the merchant set by hand.
 */
public final class ConditionalTaxesHelper {
  private ConditionalTaxesHelper() {
  }

  /**
   * The item's default taxes less those a rule turns off for {@code diningOption}. With no dining
   * option no rule applies.
   */
  public static Map<String, Tax> updateRuleBasedTaxes(String itemId, boolean isCustomItem,
      Map<String, Tax> defaultTaxes, List<OrderTaxRule> taxRules, DiningOption diningOption) {
    Map<String, Tax> ruleBased = new LinkedHashMap<>();
    for (Map.Entry<String, Tax> entry : defaultTaxes.entrySet()) {
      if (!isDisabled(itemId, isCustomItem, entry.getValue(), taxRules, diningOption)) {
        ruleBased.put(entry.getKey(), entry.getValue());
      }
    }
    return ruleBased;
  }

  /**
   * The taxes to apply: the rule-based ones, except that a tax the merchant turned on or off by
   * hand ({@code merchantEditedTaxIds}) stays as it is in {@code appliedTaxes}.
   */
  public static Map<String, Tax> updateAppliedTaxes(Map<String, Tax> ruleBasedTaxes,
      Map<String, Tax> appliedTaxes, Set<String> merchantEditedTaxIds) {
    Map<String, Tax> applied = new LinkedHashMap<>();
    for (Map.Entry<String, Tax> entry : ruleBasedTaxes.entrySet()) {
      if (merchantEditedTaxIds == null || !merchantEditedTaxIds.contains(entry.getKey())) {
        applied.put(entry.getKey(), entry.getValue());
      }
    }
    if (merchantEditedTaxIds != null) {
      for (Map.Entry<String, Tax> entry : appliedTaxes.entrySet()) {
        if (merchantEditedTaxIds.contains(entry.getKey())) {
          applied.put(entry.getKey(), entry.getValue());
        }
      }
    }
    return applied;
  }

  /** A builder of {@code item} with its rule-based and applied taxes worked out anew. */
  public static CartItem.Builder updateTaxesUpon(CartItem item, List<OrderTaxRule> taxRules,
      DiningOption diningOption) {
    String itemId = item.itemId;
    Map<String, Tax> ruleBased = updateRuleBasedTaxes(itemId, itemId == null, item.defaultTaxes,
        taxRules, diningOption);
    Map<String, Tax> applied =
        updateAppliedTaxes(ruleBased, item.appliedTaxes, item.merchantEditedTaxIds);
    return item.buildUpon().ruleBasedTaxes(ruleBased).appliedTaxes(applied);
  }

  /** Whether a rule turns {@code tax} off for the item under {@code diningOption}. */
  public static boolean isDisabled(String itemId, boolean isCustomItem, Tax tax,
      List<OrderTaxRule> taxRules, DiningOption diningOption) {
    if (diningOption == null) return false;
    for (OrderTaxRule rule : taxRules) {
      if (rule.doesTaxRuleApply(itemId, isCustomItem, tax, diningOption)) return true;
    }
    return false;
  }
}
