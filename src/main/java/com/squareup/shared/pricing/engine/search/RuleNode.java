package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A line-item pricing rule in the search: the junction set of the products it matches, what its
 * discount takes off one unit of each cart line, and the kinds of product it matches by.
 */
class RuleNode {
  final PricingRuleFacade rule;
  final JunctionSet matchSet;
  final Map<ClientServerIds, Long> unitValues;
  final RuleKinds kinds;

  RuleNode(PricingRuleFacade rule, JunctionSet matchSet, Map<ClientServerIds, Long> unitValues,
      RuleKinds kinds) {
    if (matchSet == null) {
      throw new IllegalArgumentException("Match set cannot be null");
    }
    this.rule = rule;
    this.matchSet = matchSet;
    this.unitValues = unitValues;
    this.kinds = kinds;
  }

  /**
   * Every quantity of the cart the rule can still take: the units of higher value first, and of
   * those the dearer ones.
   */
  List<Candidate> exhaust() {
    return matchSet.exhaust(rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.<ClientServerIds, BigDecimal>emptyMap(),
        Collections.<ClientServerIds, BigDecimal>emptyMap(),
        null,
        Provider.Mode.MAX,
        null,
        null,
        false);
  }

  /** What the rule's discount takes off the given candidates, rounded to whole amounts. */
  long valueOf(List<Candidate> candidates) {
    BigDecimal value = BigDecimal.ZERO;
    for (Candidate candidate : candidates) {
      for (Map.Entry<ClientServerIds, BigDecimal> entry : candidate.getApplications().entrySet()) {
        Long unitValue = unitValues.get(entry.getKey());
        if (unitValue != null) {
          value = value.add(BigDecimal.valueOf(unitValue).multiply(entry.getValue()));
        }
      }
    }
    return value.setScale(0, RoundingMode.HALF_UP).longValue();
  }

  /** How a rule matches its products, for the search's metrics. */
  static final class RuleKinds {
    final boolean category;
    final boolean item;
    final boolean volume;
    final boolean combo;
    final boolean complex;

    RuleKinds(boolean category, boolean item, boolean volume, boolean combo, boolean complex) {
      this.category = category;
      this.item = item;
      this.volume = volume;
      this.combo = combo;
      this.complex = complex;
    }
  }
}
