package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A pricing rule the search applied, with the runs of units of the cart's lines its discount
 * takes.
 */
public final class RuleApplication {
  private final PricingRuleFacade rule;
  private final List<Target> targets;

  public RuleApplication(PricingRuleFacade rule, List<Target> targets) {
    this.rule = rule;
    this.targets = targets == null ? Collections.<Target>emptyList() : targets;
  }

  public PricingRuleFacade getRule() {
    return rule;
  }

  public List<Target> getTargets() {
    return targets;
  }

  /**
   * The rule's discount on a run of units of one line: quantity units starting after offset units
   * of the line.
   */
  public static final class Target {
    private final ClientServerIds itemId;
    private final BigDecimal offset;
    private final BigDecimal quantity;

    public Target(ClientServerIds itemId, BigDecimal offset, BigDecimal quantity) {
      this.itemId = itemId;
      this.offset = offset;
      this.quantity = quantity;
    }

    public ClientServerIds getItemId() {
      return itemId;
    }

    public BigDecimal getOffset() {
      return offset;
    }

    public BigDecimal getQuantity() {
      return quantity;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Target)) return false;
      Target that = (Target) o;
      return Objects.equals(itemId, that.itemId)
          && offset.compareTo(that.offset) == 0
          && quantity.compareTo(that.quantity) == 0;
    }

    @Override public int hashCode() {
      return Objects.hash(itemId, offset.stripTrailingZeros(), quantity.stripTrailingZeros());
    }
  }

  @Override public String toString() {
    return "RuleApplication{rule=" + rule.getId() + ", targets=" + targets.size() + "}";
  }
}
