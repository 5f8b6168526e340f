package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.DiscountDetail;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.search.Candidate;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.rules.RuleApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds the rules to apply to one cart. Line-item rules are weighed against each other: the rule
 * whose discount takes the most off the units it can still take is applied first, its units are
 * committed to the lines' sources (an exclusive rule's units take no other discount, a stackable
 * rule's units only other stackable ones), and the rest are weighed again, until no rule takes
 * anything. Rules of equal value go in order of id. Whole-purchase rules follow: every stackable
 * one that matches, and of the exclusive ones that match the one that takes the most.
 */
public class Search {
  private final List<RuleNode> lineItemNodes;
  private final List<WholePurchaseRuleNode> wholePurchaseNodes;
  private final Map<ClientServerIds, Source> sources;
  private final List<ItemizationDetails> itemizations;
  private final Collection<? extends Provider> providers;
  private final MetricsInProgress metrics;
  private final boolean enableDiscountDetails;
  private final Currency currency;
  private final Map<String, DiscountDetail> ruleIdToDiscountDetailMap = new LinkedHashMap<>();

  Search(List<RuleNode> lineItemNodes,
      List<WholePurchaseRuleNode> wholePurchaseNodes,
      Map<ClientServerIds, Source> sources,
      List<ItemizationDetails> itemizations,
      Collection<? extends Provider> providers,
      MetricsInProgress metrics,
      boolean enableDiscountDetails,
      Currency currency) {
    this.lineItemNodes = lineItemNodes;
    this.wholePurchaseNodes = wholePurchaseNodes;
    this.sources = sources;
    this.itemizations = itemizations;
    this.providers = providers;
    this.metrics = metrics;
    this.enableDiscountDetails = enableDiscountDetails;
    this.currency = currency;
  }

  /** The rules to apply, line-item rules in the order they were chosen, then whole-purchase ones. */
  public List<RuleApplication> bestApplications() {
    List<RuleApplication> applications = new ArrayList<>();
    List<RuleNode> remaining = new ArrayList<>(lineItemNodes);

    while (!remaining.isEmpty()) {
      RuleNode best = null;
      List<Candidate> bestCandidates = null;
      long bestValue = 0L;
      for (RuleNode node : remaining) {
        List<Candidate> candidates = node.exhaust();
        metrics.recordRuleEvaluation();
        if (candidates.isEmpty()) {
          continue;
        }
        long value = node.valueOf(candidates);
        if (best == null || value > bestValue) {
          best = node;
          bestCandidates = candidates;
          bestValue = value;
        }
      }
      if (best == null) {
        break;
      }
      remaining.remove(best);
      applications.add(commit(best, bestCandidates, bestValue));
    }

    applications.addAll(wholePurchaseApplications());
    return applications;
  }

  /**
   * Records the rule's units on the lines' sources and makes its application. Candidates of one
   * line follow each other, so each starts where the one before ended.
   */
  private RuleApplication commit(RuleNode node, List<Candidate> candidates, long value) {
    Map<ClientServerIds, BigDecimal> taken = new HashMap<>();
    List<RuleApplication.Target> targets = new ArrayList<>();
    for (Candidate candidate : candidates) {
      Map<ClientServerIds, BigDecimal> offsets = candidate.getOffsets();
      for (Map.Entry<ClientServerIds, BigDecimal> entry : candidate.getApplications().entrySet()) {
        ClientServerIds line = entry.getKey();
        BigDecimal quantity = entry.getValue();
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
          continue;
        }
        BigDecimal before = taken.containsKey(line) ? taken.get(line) : BigDecimal.ZERO;
        BigDecimal offset = offsets.containsKey(line) ? offsets.get(line) : BigDecimal.ZERO;
        targets.add(new RuleApplication.Target(line, offset.add(before), quantity));
        taken.put(line, before.add(quantity));
      }
    }
    for (Map.Entry<ClientServerIds, BigDecimal> entry : taken.entrySet()) {
      Source source = sources.get(entry.getKey());
      if (source != null) {
        source.commitMatch(node.rule, entry.getValue());
      }
    }

    metrics.recordRuleApplied(node.rule, value, node.kinds.category, node.kinds.item,
        node.kinds.volume, node.kinds.combo, node.kinds.complex);
    if (enableDiscountDetails) {
      ruleIdToDiscountDetailMap.put(node.rule.getId(), new DiscountDetail(node.rule.getId(),
          node.rule.getDiscountId(), new MonetaryAmount(value, currency), taken.keySet()));
    }
    return new RuleApplication(node.rule, targets);
  }

  private List<RuleApplication> wholePurchaseApplications() {
    List<RuleApplication> applications = new ArrayList<>();
    WholePurchaseRuleNode bestExclusive = null;
    long bestExclusiveValue = 0L;
    for (WholePurchaseRuleNode node : wholePurchaseNodes) {
      metrics.recordRuleEvaluation();
      if (!node.isMatched()) {
        continue;
      }
      if (node.rule.getStackable() == PricingRuleFacade.Stackable.STACKABLE) {
        applications.add(applyWholePurchase(node));
      } else {
        long value = wholePurchaseValue(node.rule);
        if (bestExclusive == null || value > bestExclusiveValue) {
          bestExclusive = node;
          bestExclusiveValue = value;
        }
      }
    }
    if (bestExclusive != null) {
      applications.add(applyWholePurchase(bestExclusive));
    }
    return applications;
  }

  private RuleApplication applyWholePurchase(WholePurchaseRuleNode node) {
    Set<ClientServerIds> included = new LinkedHashSet<>();
    for (ItemizationDetails itemization : itemizations) {
      if (!WholePurchaseRuleNode.shouldExcludeItemization(itemization, node.rule)) {
        included.add(itemization.getClientServerIds());
      }
    }
    long value = wholePurchaseValue(node.rule);
    metrics.recordRuleApplied(node.rule, value, node.kinds.category, node.kinds.item,
        node.kinds.volume, node.kinds.combo, node.kinds.complex);
    if (enableDiscountDetails) {
      ruleIdToDiscountDetailMap.put(node.rule.getId(), new DiscountDetail(node.rule.getId(),
          node.rule.getDiscountId(), new MonetaryAmount(value, currency), included));
    }
    return new RuleApplication(node.rule, null);
  }

  /**
   * What a whole-purchase rule takes off: its percentage of the included lines' subtotal, or its
   * amount, at most that subtotal.
   */
  private long wholePurchaseValue(PricingRuleFacade rule) {
    BigDecimal subtotal = BigDecimal.ZERO;
    for (ItemizationDetails itemization : itemizations) {
      if (itemization.getUnitPrice() == null || itemization.getUnitPrice().getAmount() == null
          || WholePurchaseRuleNode.shouldExcludeItemization(itemization, rule)) {
        continue;
      }
      subtotal = subtotal.add(BigDecimal.valueOf(itemization.getUnitPrice().getAmount())
          .multiply(itemization.getQuantity()));
    }
    if (rule.getDiscountPercentage() != null) {
      return subtotal.multiply(rule.getDiscountPercentage())
          .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
    }
    if (rule.getDiscountAmount() != null && rule.getDiscountAmount().getAmount() != null) {
      return Math.min(rule.getDiscountAmount().getAmount(),
          subtotal.setScale(0, RoundingMode.DOWN).longValue());
    }
    return 0L;
  }

  /** The discount details of the rules applied, by rule id; empty unless details were asked for. */
  public Map<String, DiscountDetail> getRuleIdToDiscountDetailMap() {
    return ruleIdToDiscountDetailMap;
  }

  /**
   * Unlinks the search graph's providers from their parents, so the graph's cycles don't keep it
   * alive once the results are read.
   */
  public void breakCycles() {
    for (Provider provider : providers) {
      provider.clearParents();
    }
    for (Source source : sources.values()) {
      source.clearParents();
    }
  }
}
