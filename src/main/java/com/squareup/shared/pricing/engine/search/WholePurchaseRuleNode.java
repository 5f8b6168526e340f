package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * A whole-purchase pricing rule in the search. It applies when the cart holds a unit of a product
 * it matches; its discount then takes the whole purchase less the excluded lines.
 */
public class WholePurchaseRuleNode {
  final PricingRuleFacade rule;
  final JunctionSet matchSet;
  final RuleNode.RuleKinds kinds;

  WholePurchaseRuleNode(PricingRuleFacade rule, JunctionSet matchSet, RuleNode.RuleKinds kinds) {
    if (matchSet == null) {
      throw new IllegalArgumentException("Match set cannot be null");
    }
    this.rule = rule;
    this.matchSet = matchSet;
    this.kinds = kinds;
  }

  /** Whether some unit of the cart that the rule may still take matches it. */
  boolean isMatched() {
    List<Candidate> candidates = matchSet.exhaust(rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.<ClientServerIds, BigDecimal>emptyMap(),
        Collections.<ClientServerIds, BigDecimal>emptyMap(),
        BigDecimal.ONE,
        Provider.Mode.MAX,
        null,
        null,
        false);
    return !candidates.isEmpty();
  }

  /**
   * A whole-purchase discount leaves out gift cards and the lines whose item, variation or
   * category the rule excludes.
   */
  public static boolean shouldExcludeItemization(ItemizationDetails details,
      PricingRuleFacade rule) {
    if (details.getItemType() == ItemizationDetails.ItemType.GIFT_CARD) {
      return true;
    }
    return isExcludedProduct(details, rule);
  }

  /** Whether the line's item, variation or category is among the rule's excluded products. */
  static boolean isExcludedProduct(ItemizationDetails details, PricingRuleFacade rule) {
    java.util.Set<String> excluded = rule.getExcludeProductIds();
    if (excluded.isEmpty()) {
      return false;
    }
    return (details.getItemID() != null && excluded.contains(details.getItemID()))
        || (details.getVariationID() != null && excluded.contains(details.getVariationID()))
        || (details.getCategoryID() != null && excluded.contains(details.getCategoryID()));
  }
}
