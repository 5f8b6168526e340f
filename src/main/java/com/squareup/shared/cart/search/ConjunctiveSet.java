/*
 * Builds the candidate groups of a set that is matched only when every child is matched. Each
 * child is asked for its candidates, and those are sorted and turned into a group of their own.
 * The result holds one group per child, in the order of the children. The satisfy path asks each
 * child for candidates that meet its least quantity; the exhaust path asks for all of them. A set
 * with no children yields an empty list of groups.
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
 * A junction set matched only by all of its products: each child gives a group of its own.
 */
public class ConjunctiveSet extends JunctionSet {

  public ConjunctiveSet(String cogsID, BigDecimal rangeMin, BigDecimal rangeMax,
      int productCount, boolean isProductAllTokensDeleted) {
    super(cogsID, rangeMin, rangeMax, productCount, isProductAllTokensDeleted);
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
    List<List<Candidate>> groups = new ArrayList<>();
    // Each pass adds exactly one group, so the list has as many groups as there are children, and
    // groups.get(i) comes from the i-th child.
    for (Provider child : children) {
      // The child's result is copied into a new list so the sort below reorders only this copy and
      // never the list the child returned.
      List<Candidate> candidates = new ArrayList<>(child.satisfy(cogsID, stackabilityFilter,
          discountFilter, subsetApplied, appliedCaps, targetMode, minUnitPrice, maxUnitPrice,
          inVariationSubset));
      Collections.sort(candidates,
          CandidateComparators.satisfyComparator(discountFilter, targetMode));
      List<Candidate> group = new ArrayList<>();
      populateGroup(group, candidates, appliedCaps, null);
      groups.add(group);
    }
    return groups;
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
    List<List<Candidate>> groups = new ArrayList<>();
    for (Provider child : children) {
      // The null quantity desired asks the child for every candidate it has, not just enough to
      // reach some amount.
      List<Candidate> candidates = new ArrayList<>(child.exhaust(cogsID, stackabilityFilter,
          discountFilter, subsetApplied, appliedCaps, null, targetMode, minUnitPrice,
          maxUnitPrice, inVariationSubset));
      Collections.sort(candidates,
          CandidateComparators.exhaustComparator(discountFilter, targetMode));
      List<Candidate> group = new ArrayList<>();
      populateGroup(group, candidates, appliedCaps, null);
      groups.add(group);
    }
    return groups;
  }
}
