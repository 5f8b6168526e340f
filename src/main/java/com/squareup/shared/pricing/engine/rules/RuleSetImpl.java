/*
 * An immutable rule set for one search, made through its Builder. At build time the builder's
 * rules are copied into a new list, sorted by id and wrapped as unmodifiable, so changing the
 * builder afterwards does not reach a built set.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The pricing rules one search weighs, ordered by id, and the span of time the cart's lines were
 * added in (either end null when no line carries a time).
 */
public final class RuleSetImpl {
  /**
   * The start and end dates are kept exactly as the builder holds them, and either may be null.
   */
  private final Date start;
  private final Date end;
  private final List<PricingRuleFacade> rules;

  private RuleSetImpl(Builder builder) {
    this.start = builder.start;
    this.end = builder.end;
    List<PricingRuleFacade> sorted = new ArrayList<>(builder.rules);
    // String.compareTo on the ids gives one fixed order whatever order the rules arrived in; every
    // id must be non-null for this comparison.
    sorted.sort((a, b) -> a.getId().compareTo(b.getId()));
    this.rules = Collections.unmodifiableList(sorted);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Date getStart() {
    return start;
  }

  public Date getEnd() {
    return end;
  }

  public List<PricingRuleFacade> getRules() {
    return rules;
  }

  public int size() {
    return rules.size();
  }

  public static final class Builder {
    private Date start;
    private Date end;
    private final List<PricingRuleFacade> rules = new ArrayList<>();

    private Builder() {
    }

    public Builder setStart(Date start) {
      this.start = start;
      return this;
    }

    public Builder setEnd(Date end) {
      this.end = end;
      return this;
    }

    /**
     * This replaces the held rules rather than appending to them, so only the last collection
     * passed is kept.
     */
    public Builder setRules(Collection<PricingRuleFacade> rules) {
      this.rules.clear();
      this.rules.addAll(rules);
      return this;
    }

    public RuleSetImpl build() {
      return new RuleSetImpl(this);
    }
  }
}
