/*
 * Leaf search node wrapping one SourceCandidateDetails. It records, per rule ID, the units
 * matched, the per-unit discount value and whether the source is eligible, plus running totals of
 * units matched by exclusive and by stackable rules. A rule, tax or tax rule must be registered
 * before the source is queried for its ID; unregistered or ineligible IDs yield no candidates.
 * `getCandidates` turns the remaining quantity into up to two SourceCandidates: one inside the
 * variation subset and one outside it. `commitMatch` records matches as they are made, and `reset`
 * clears the counts between passes while keeping registrations.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.util.MapUtils;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Source object represents information needed to query matches for what discounts and taxes
 * the underlying object is eligible for. It also tracks fields associated with the application
 * of pricing rules.
 */
public class Source implements Provider {

  // Map pricing rule IDs to the amount matched so far.
  private final Map<String, BigDecimal> matchedQuantity = new HashMap<>();

  // Map pricing rule IDs to the amount of discount each applied unit represents.
  private final Map<String, Long> discountValue = new HashMap<>();

  // Map pricing rule IDs to a boolean representing eligibility.
  private final Map<String, Boolean> eligible = new HashMap<>();

  private final List<Provider> parents = new ArrayList<>();

  /**
   * Units matched by exclusive rules and by tax rules; both ways of working out matchable quantity
   * subtract this.
   */
  private BigDecimal matchedExclusive = BigDecimal.ZERO;
  /**
   * Units matched by non-exclusive pricing rules; only the exclusive filter subtracts this.
   */
  private BigDecimal matchedStackable = BigDecimal.ZERO;
  private final SourceCandidateDetails sourceCandidateDetails;

  public Source(SourceCandidateDetails sourceCandidateDetails) {
    this.sourceCandidateDetails = sourceCandidateDetails;
  }

  /**
   * Computes the number of items already matched in order to offset applied caps calculations.
   */
  private BigDecimal offset(String cogsID, PricingRuleFacade.Stackable stackabilityFilter) {
    // Under the exclusive filter every matched unit counts. Otherwise only this rule's own matches
    // plus exclusive matches count, so stackable rules can reuse units that other stackable rules
    // already matched.
    if (stackabilityFilter == PricingRuleFacade.Stackable.EXCLUSIVE) {
      return matchedStackable.add(matchedExclusive);
    } else {
      return matchedQuantity.get(cogsID).add(matchedExclusive);
    }
  }

  /**
   * The maximum number of units that may be applied to a particular object for use in other
   * candidates.
   */
  public BigDecimal matchableQuantity(String cogsID, PricingRuleFacade.Stackable stackabilityFilter) {
    // For example, with quantity 5, stackable matches 2 and exclusive matches 1, the exclusive
    // filter leaves 2. A stackable rule that has matched 1 unit leaves 5 - 1 - 1 = 3.
    if (stackabilityFilter == PricingRuleFacade.Stackable.EXCLUSIVE) {
      return sourceCandidateDetails.getQuantity().subtract(matchedStackable).subtract(matchedExclusive);
    } else {
      return sourceCandidateDetails.getQuantity().subtract(matchedQuantity.get(cogsID)).subtract(matchedExclusive);
    }
  }

  private List<Candidate> getCandidates(String cogsID,
                                        PricingRuleFacade.Stackable stackabilityFilter,
                                        Map<ClientServerIds, BigDecimal> subsetApplied,
                                        Map<ClientServerIds, BigDecimal> appliedCaps,
                                        BigDecimal quantityDesired,
                                        Provider.Mode targetMode,
                                        Long minUnitPrice,
                                        Long maxUnitPrice) {
    List<Candidate> candidates = new ArrayList<>();

    // Only return anything if the source is eligible.
    if (!eligible.containsKey(cogsID) || !eligible.get(cogsID)) {
      return candidates;
    }

    ClientServerIds lookupKey = sourceCandidateDetails.getClientServerIds();
    // Units of this source already used by other candidates in the current search are looked up by
    // its client/server IDs, defaulting to zero.
    BigDecimal quantityApplied = MapUtils.fetch(appliedCaps, lookupKey, BigDecimal.ZERO);

    BigDecimal totalMatchableQuantity = matchableQuantity(cogsID, stackabilityFilter);
    // Remaining quantity after the caps, clamped at zero and, when a desired amount is given,
    // capped by it.
    BigDecimal quantityMatchable = matchableQuantity(cogsID, stackabilityFilter)
        .subtract(quantityApplied).max(BigDecimal.ZERO);

    if (quantityDesired != null) {
      quantityMatchable = quantityMatchable.min(quantityDesired);
    }

    // The subset share is the subset allowance for this source minus what caps already used,
    // clamped between zero and `quantityMatchable`. For example, `quantityMatchable` 4, subset
    // allowance 3 and applied 1 give a subset share of 2 and an outside share of 2.
    BigDecimal subsetMatchable = MapUtils.fetch(subsetApplied, lookupKey, BigDecimal.ZERO)
        .subtract(quantityApplied)
        .min(quantityMatchable)
        .max(BigDecimal.ZERO);

    BigDecimal outsideSubsetMatchable = quantityMatchable.subtract(subsetMatchable);

    long unitPrice = sourceCandidateDetails.getUnitPrice().getAmount();
    // The unit-price bounds only cut the outside-subset share; units in the subset are offered
    // whatever the price.
    if (minUnitPrice != null && unitPrice < minUnitPrice) {
      outsideSubsetMatchable = BigDecimal.ZERO;
    }

    if (maxUnitPrice != null && unitPrice > maxUnitPrice) {
      outsideSubsetMatchable = BigDecimal.ZERO;
    }

    // Each share becomes its own candidate, flagged true for the subset; a share of zero yields
    // none, so the list holds zero, one or two candidates.
    if (subsetMatchable.compareTo(BigDecimal.ZERO) > 0) {
      SourceCandidate candidate = new SourceCandidate(sourceCandidateDetails,
                                                      subsetMatchable,
                                                      offset(cogsID, stackabilityFilter),
                                                      totalMatchableQuantity,
                                                      discountValue.get(cogsID),
                                                      true);
      candidates.add(candidate);
    }

    if (outsideSubsetMatchable.compareTo(BigDecimal.ZERO) > 0) {
      SourceCandidate candidate = new SourceCandidate(sourceCandidateDetails,
                                                      outsideSubsetMatchable,
                                                      offset(cogsID, stackabilityFilter),
                                                      totalMatchableQuantity,
                                                      discountValue.get(cogsID),
                                                      false);
      candidates.add(candidate);
    }

    return candidates;
  }

  @Override
  public List<Candidate> exhaust(String cogsID,
                                 PricingRuleFacade.Stackable stackabilityFilter,
                                 String discountFilter, Map<ClientServerIds, BigDecimal> subsetApplied,
                                 Map<ClientServerIds, BigDecimal> appliedCaps,
                                 BigDecimal quantityDesired,
                                 Provider.Mode targetMode,
                                 Long minUnitPrice,
                                 Long maxUnitPrice,
                                 boolean inVariationSubset) {
    // Custom sources are offered only inside a variation subset.
    if (!inVariationSubset && isCustom()) {
      return Collections.emptyList();
    }
    return getCandidates(cogsID,
                         stackabilityFilter,
                         subsetApplied,
                         appliedCaps,
                         quantityDesired,
                         targetMode,
                         minUnitPrice,
                         maxUnitPrice);
  }

  @Override
  public List<Candidate> satisfy(String cogsID,
                                 PricingRuleFacade.Stackable stackabilityFilter,
                                 String discountFilter,
                                 Map<ClientServerIds, BigDecimal> subsetApplied,
                                 Map<ClientServerIds, BigDecimal> appliedCaps,
                                 Provider.Mode targetMode,
                                 Long minUnitPrice,
                                 Long maxUnitPrice,
                                 boolean inVariationSubset) {
    if (!inVariationSubset && isCustom()) {
      return Collections.emptyList();
    }
    // Satisfy passes no desired amount, so the candidates cover all matchable quantity.
    return getCandidates(cogsID,
                         stackabilityFilter,
                         subsetApplied,
                         appliedCaps,
                         null,
                         targetMode,
                         minUnitPrice,
                         maxUnitPrice);
  }

  @Override
  public List<Provider> getChildren() {
    // A leaf has no children.
    return Collections.emptyList();
  }

  @Override
  public List<Provider> getParents() {
    return parents;
  }

  @Override
  public void addParent(Provider parent) {
    parents.add(parent);
  }

  @Override
  public void clearParents() {
    parents.clear();
  }

  /**
   * Registers a pricing rule with its per-unit discount value and eligibility.
   */
  public void registerRule(PricingRuleFacade rule, long value, boolean isEligible) {
    // Registering again replaces the earlier entries and resets that ID's matched quantity to
    // zero.
    matchedQuantity.put(rule.getId(), BigDecimal.ZERO);
    discountValue.put(rule.getId(), value);
    eligible.put(rule.getId(), isEligible);
  }

  public void registerTax(TaxFacade tax, boolean isEligible) {
    matchedQuantity.put(tax.getId(), BigDecimal.ZERO);
    // Taxes carry no discount value.
    discountValue.put(tax.getId(), 0L);
    eligible.put(tax.getId(), isEligible);
  }

  public void registerTaxRule(TaxRuleFacade taxRule, boolean isEligible) {
    matchedQuantity.put(taxRule.getId(), BigDecimal.ZERO);
    // Tax rules, like taxes, carry no discount value.
    discountValue.put(taxRule.getId(), 0L);
    eligible.put(taxRule.getId(), isEligible);
  }

  /**
   * Updates the various tracking quantities when quantity is satisfied by a pricing rule.
   */
  public void commitMatch(PricingRuleFacade rule, BigDecimal quantity) {
    // The rule must already be registered, since its current count is read and increased.
    matchedQuantity.put(rule.getId(), matchedQuantity.get(rule.getId()).add(quantity));
    // The rule's own stackability chooses the total to grow, which then changes `offset` and
    // `matchableQuantity` for every rule.
    if (rule.getStackable() == PricingRuleFacade.Stackable.EXCLUSIVE) {
      matchedExclusive = matchedExclusive.add(quantity);
    } else {
      matchedStackable = matchedStackable.add(quantity);
    }
  }

  /**
   * Updates the various tracking quantities when quantity is satisfied by a tax rule.
   */
  public void commitMatch(TaxRuleFacade taxRule, BigDecimal quantity) {
    matchedQuantity.put(taxRule.getId(), matchedQuantity.get(taxRule.getId()).add(quantity));
    // Tax-rule matches always add to the exclusive total, so they reduce matchable quantity under
    // either filter.
    matchedExclusive = matchedExclusive.add(quantity);
  }

  public boolean isCustom() {
    return sourceCandidateDetails.isCustom();
  }

  /**
   * Resets all per pass parameters.
   */
  public void reset() {
    // Only match counts are cleared; discount values and eligibility stay registered for the next
    // pass.
    matchedExclusive = BigDecimal.ZERO;
    matchedStackable = BigDecimal.ZERO;
    for (Map.Entry<String, BigDecimal> ruleQuantity : matchedQuantity.entrySet()) {
      matchedQuantity.replace(ruleQuantity.getKey(), BigDecimal.ZERO);
    }
  }

  public SourceCandidateDetails.SourceType getSourceType() {
    return sourceCandidateDetails.getType();
  }
}
