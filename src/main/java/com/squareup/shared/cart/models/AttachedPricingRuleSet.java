/*
 * Holds an ordered, read-only set of pricing rule ids; both factories build it and the getters
 * only read it.
 */
package com.squareup.shared.cart.models;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The pricing rules attached to a cart by hand, by id.
 */
public final class AttachedPricingRuleSet {
  private final Set<String> ruleIds;

  private AttachedPricingRuleSet(Set<String> ruleIds) {
    this.ruleIds = ruleIds;
  }

  /** An empty set. */
  public static AttachedPricingRuleSet create() {
    return new AttachedPricingRuleSet(Collections.<String>emptySet());
  }

  /**
   * Copies into a LinkedHashSet so the caller's order is kept and its later changes are not seen;
   * a null set throws NullPointerException.
   */
  public static AttachedPricingRuleSet create(Set<String> ruleIds) {
    return new AttachedPricingRuleSet(
        Collections.unmodifiableSet(new LinkedHashSet<>(ruleIds)));
  }

  public Set<String> getRuleIds() {
    return ruleIds;
  }

  public boolean isEmpty() {
    return ruleIds.isEmpty();
  }
}
