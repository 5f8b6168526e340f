/*
 * Builds the candidate groups of a set that is matched when any one child is matched. The
 * candidates of all children are pooled, sorted together and turned into a single group, so the
 * best candidate may come from any child. Both paths return a one-element list that cannot be
 * changed; with no children, that group is built from an empty list.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A junction set matched by any of its children: their candidates form one group.
 */
public class DisjunctiveSet extends JunctionSet {

  public DisjunctiveSet(String cogsID, BigDecimal rangeMin, BigDecimal rangeMax) {
    // Passes 1 and false for the count and deleted-tokens arguments, which ConjunctiveSet instead
    // takes from its caller.
    super(cogsID, rangeMin, rangeMax, 1, false);
  }

  @Override
  public List<List<Candidate>> getSatisfyGroups(String cogsID,
      PricingRuleFacade.Stackable stackabilityFilter,
      String discountFilter,
      Map<ClientServerIds, BigDecimal> subsetApplied,
      Map<ClientServerIds, BigDecimal> appliedCaps,
      Provider.Mode targetMode,
      Long minUnitPrice,
      Long maxUnitPrice,
      boolean inVariationSubset) {
    List<Candidate> candidates = new ArrayList<>();
    for (Provider child : children) {
      candidates.addAll(child.satisfy(cogsID, stackabilityFilter, discountFilter, subsetApplied,
          appliedCaps, targetMode, minUnitPrice, maxUnitPrice, inVariationSubset));
    }
    // Sorting once after pooling, rather than per child, places candidates from different children
    // in one shared order.
    Collections.sort(candidates,
        CandidateComparators.satisfyComparator(discountFilter, targetMode));
    List<Candidate> group = new ArrayList<>();
    populateGroup(group, candidates, appliedCaps, null);
    // Collections.singletonList cannot be changed, so a caller has to copy it before adding
    // groups.
    return Collections.singletonList(group);
  }

  @Override
  public List<List<Candidate>> getExhaustGroups(String cogsID,
      PricingRuleFacade.Stackable stackabilityFilter,
      String discountFilter,
      Map<ClientServerIds, BigDecimal> subsetApplied,
      Map<ClientServerIds, BigDecimal> appliedCaps,
      Provider.Mode targetMode,
      Long minUnitPrice,
      Long maxUnitPrice,
      boolean inVariationSubset) {
    List<Candidate> candidates = new ArrayList<>();
    for (Provider child : children) {
      // The null quantity desired asks each child for all of its candidates.
      candidates.addAll(child.exhaust(cogsID, stackabilityFilter, discountFilter, subsetApplied,
          appliedCaps, null, targetMode, minUnitPrice, maxUnitPrice, inVariationSubset));
    }
    Collections.sort(candidates,
        CandidateComparators.exhaustComparator(discountFilter, targetMode));
    List<Candidate> group = new ArrayList<>();
    populateGroup(group, candidates, appliedCaps, null);
    return Collections.singletonList(group);
  }
}
