/*
 * Search node that merges the results of its children and adds no rule of its own. With no
 * children it returns an empty list, and with one child it hands the call straight through, so
 * that child's order is kept. With several children it concatenates their results and sorts them
 * with the comparator for the call's mode. Every child receives the same `appliedCaps` and
 * `subsetApplied` maps, so within one call no child sees what a sibling returned. `addChild` links
 * each child back to this node as its parent.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Rollup implements Provider {

  private final List<Provider> children = new ArrayList<>();
  private final List<Provider> parents = new ArrayList<>();

  /**
   * Adds a child to this Provider. Also adds this Provider as a parent of the child.
   */
  public void addChild(Provider child) {
    children.add(child);
    child.addParent(this);
  }

  /**
   * Adds a parent to this provider.
   */
  @Override
  public void addParent(Provider parent) {
    parents.add(parent);
  }

  @Override
  public List<Candidate> exhaust(String cogsID,
                                 PricingRuleFacade.Stackable stackabilityFilter,
                                 String discountFilter,
                                 Map<ClientServerIds, BigDecimal> subsetApplied,
                                 Map<ClientServerIds, BigDecimal> appliedCaps,
                                 BigDecimal desiredQuantity,
                                 Provider.Mode exhaustMode,
                                 Long minUnitPrice,
                                 Long maxUnitPrice,
                                 boolean inVariationSubset) {
    // An empty node offers nothing for either operation.
    if (children.isEmpty()) {
      return new ArrayList<>();
    }

    if (children.size() == 1) {
      // With one child, the child's list is returned as it is, without the extra sort.
      return children.get(0).exhaust(cogsID,
                                     stackabilityFilter,
                                     discountFilter,
                                     subsetApplied,
                                     appliedCaps,
                                     desiredQuantity,
                                     exhaustMode,
                                     minUnitPrice,
                                     maxUnitPrice,
                                     inVariationSubset);
    } else {

      List<Candidate> candidates = new ArrayList<>();
      for (Provider child : children) {
        // Each child gets the same `desiredQuantity`, so the combined list can hold more than that
        // amount in total.
        candidates.addAll(
            child.exhaust(cogsID,
                          stackabilityFilter,
                          discountFilter,
                          subsetApplied,
                          appliedCaps,
                          desiredQuantity,
                          exhaustMode,
                          minUnitPrice,
                          maxUnitPrice,
                          inVariationSubset));
      }

      // Sorting puts the merged candidates into one order across children, built from the discount
      // filter and the exhaust mode.
      Collections.sort(candidates,
                       CandidateComparators.exhaustComparator(discountFilter, exhaustMode));
      return candidates;
    }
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
    if (children.isEmpty()) {
      return new ArrayList<>();
    }

    if (children.size() == 1) {
      return children.get(0).satisfy(cogsID,
                                     stackabilityFilter,
                                     discountFilter,
                                     subsetApplied,
                                     appliedCaps,
                                     targetMode,
                                     minUnitPrice,
                                     maxUnitPrice,
                                     inVariationSubset);
    } else {

      List<Candidate> candidates = new ArrayList<>();
      for (Provider child : children) {
        candidates.addAll(
            child.satisfy(cogsID,
                          stackabilityFilter,
                          discountFilter,
                          subsetApplied,
                          appliedCaps,
                          targetMode,
                          minUnitPrice,
                          maxUnitPrice,
                          inVariationSubset));
      }

      // Uses the satisfy comparator, which is not the one `exhaust` uses, with the target mode.
      Collections.sort(candidates,
                       CandidateComparators.satisfyComparator(discountFilter, targetMode));
      return candidates;
    }
  }

  @Override
  public List<Provider> getChildren() {
    return children;
  }

  @Override
  public List<Provider> getParents() {
    return parents;
  }

  @Override
  public void clearParents() {
    parents.clear();
  }
}
