/*
 * Abstract search node that joins candidates from several groups, built by subclasses, into
 * CombinedCandidate objects under this set's own ID. `satisfy` keeps building combinations that
 * each take `rangeMin` units from every satisfy group, and stops at the first round where some
 * group runs short. `exhaust` keeps building combinations that take the same quantity from every
 * exhaust group: the smallest group total, capped by `rangeMax`. It stops when that quantity is
 * too small or `desired` combinations exist. Both loops add up the applications of finished
 * combinations in `priorCaps` and merge them into `appliedCaps` before asking for groups again, so
 * each new round sees what earlier rounds used.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.util.MapUtils;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class JunctionSet implements Provider {

  // The children of this set.
  public final List<Provider> children = new ArrayList<>();

  protected final List<Provider> parents = new ArrayList<>();
  private final String cogsID;
  /**
   * Units each group must supply per combination; null or zero makes `satisfy` succeed at once
   * with one empty combination.
   */
  protected final BigDecimal rangeMin;
  /**
   * Upper bound on units taken from each group per `exhaust` combination; null means no cap beyond
   * the smallest group total.
   */
  protected final BigDecimal rangeMax;
  /**
   * Fewer children than this makes both `satisfy` and `exhaust` return an empty list.
   */
  private final int minChildNumber;
  private final boolean isProductAllTokensDeleted;

  JunctionSet(String cogsID, BigDecimal rangeMin, BigDecimal rangeMax, int minChildNumber, boolean isProductAllTokensDeleted) {
    this.cogsID = cogsID;
    this.rangeMin = rangeMin;
    this.rangeMax = rangeMax;
    // Zero or negative values are rejected, so at least one child is always needed before the set
    // can yield anything.
    if (minChildNumber <= 0) {
      throw new RuntimeException("min child number has to be greater than zero");
    }
    this.minChildNumber = minChildNumber;
    this.isProductAllTokensDeleted = isProductAllTokensDeleted;
  }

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

  /**
   * Adds children to the group until the desired quantity is reached, and returns the applied
   * quantities including the applications of every child added to the group.
   */
  protected static Map<ClientServerIds, BigDecimal> populateGroup(List<Candidate> group,
      List<Candidate> children,
      Map<ClientServerIds, BigDecimal> applied,
      BigDecimal desired) {

    BigDecimal runningJoin = BigDecimal.ZERO;
    Map<ClientServerIds, BigDecimal> effectiveApplied = applied;
    for (Candidate child : children) {

      // `next` is the applied map as it would be if this child joined; it becomes the running map
      // only when the child is kept.
      Map<ClientServerIds, BigDecimal> next = MapUtils.add(effectiveApplied, child.getApplications());
      // A child that would exceed its caps is skipped only when it cannot split; a splittable
      // child is added even then.
      if (MapUtils.capacityExceeded(child.getCaps(), next) && !child.canSplit()) {
        // The child cannot be added without violating applied caps and is not splittable.
        continue;
      }

      group.add(child);
      runningJoin = runningJoin.add(child.getQuantity());
      effectiveApplied = next;

      // Children are taken in list order until their summed quantity reaches `desired`. For
      // example, with `desired` 3 and quantities 2, 2, 2, the running total goes 2 then 4, so two
      // children join. A null `desired` takes every child that fits.
      if (desired != null && runningJoin.compareTo(desired) >= 0) {
        break;
      }
    }
    return effectiveApplied;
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

    // With too few children, or with the deleted-tokens flag set, no combination is offered.
    if (children.size() < minChildNumber || isProductAllTokensDeleted) {
      return Collections.emptyList();
    }

    if (rangeMin == null || rangeMin.compareTo(BigDecimal.ZERO) == 0) {
      // With no minimum, the requirement counts as met with a single combination that holds no
      // candidates.
      return Collections.singletonList(new CombinedCandidate(this.cogsID, Collections.<Candidate>emptyList()));
    }

    Map<ClientServerIds, BigDecimal> priorCaps = new HashMap<>();
    List<Candidate> joinedCandidateGroups = new ArrayList<>();
    List<Candidate> satisfyGroup;

    // Each pass builds one combination; a pass that completes is added to the results and its
    // applications join `priorCaps`, shrinking what the next call to `getSatisfyGroups` can offer.
    while (true) {
      CombinedCandidate currCombined = new CombinedCandidate(this.cogsID, new ArrayList<Candidate>());
      List<List<Candidate>> peekSatisfyGroup = getSatisfyGroups(cogsID,
                                                                stackabilityFilter,
                                                                discountFilter,
                                                                subsetApplied,
                                                                MapUtils.add(appliedCaps, priorCaps),
                                                                targetMode,
                                                                minUnitPrice,
                                                                maxUnitPrice,
                                                                inVariationSubset);
      for (List<Candidate> group : peekSatisfyGroup) {
        // Asks each group for exactly `rangeMin` units. A positive remainder means this group
        // cannot fill the combination, so the combinations finished in earlier passes are returned
        // and the partial one is dropped.
        BigDecimal left = pullFromGroup(currCombined, group, this.rangeMin);
        if (left.compareTo(BigDecimal.ZERO) > 0) {
          satisfyGroup = joinedCandidateGroups;
          return satisfyGroup;
        }
      }
      joinedCandidateGroups.add(currCombined);
      priorCaps = MapUtils.add(priorCaps, currCombined.getApplications());
    }
  }

  @Override
  public List<Candidate> exhaust(String cogsID,
                                 PricingRuleFacade.Stackable stackabilityFilter,
                                 String discountFilter,
                                 Map<ClientServerIds, BigDecimal> subsetApplied,
                                 Map<ClientServerIds, BigDecimal> appliedCaps,
                                 BigDecimal desired,
                                 Provider.Mode targetMode,
                                 Long minUnitPrice,
                                 Long maxUnitPrice,
                                 boolean inVariationSubset) {
    if (children.size() < minChildNumber || isProductAllTokensDeleted) {
      return new ArrayList<>();
    }

    Map<ClientServerIds, BigDecimal> priorCaps = new HashMap<>();
    List<Candidate> exhaustJoinedCandidates = new ArrayList<>();
    BigDecimal joinedCount = BigDecimal.ZERO;

    while (true) {
      List<List<Candidate>> peekExhaustGroups = getExhaustGroups(cogsID,
                                                                 stackabilityFilter,
                                                                 discountFilter,
                                                                 subsetApplied,
                                                                 MapUtils.add(appliedCaps,
                                                                              priorCaps),
                                                                 targetMode,
                                                                 minUnitPrice,
                                                                 maxUnitPrice,
                                                                 inVariationSubset);
      // `minQuantity` stays null when no groups are returned, and that ends the loop below.
      BigDecimal minQuantity = null;
      for (List<Candidate> group : peekExhaustGroups) {
        BigDecimal groupTotal = BigDecimal.ZERO;
        for (Candidate c : group) {
          groupTotal = groupTotal.add(c.getQuantity());
        }

        if (minQuantity == null) {
          minQuantity = groupTotal;
        } else {
          minQuantity = minQuantity.min(groupTotal);
        }
      }

      // For example, group totals 5 and 3 with `rangeMax` 2 give a `minQuantity` of 3 and take 2
      // from each group.
      BigDecimal constrainedQuantity = rangeMax != null && minQuantity != null
          ? minQuantity.min(rangeMax)
          : minQuantity;

      // The test uses `minQuantity`, not the capped value, against `rangeMin`, so a round goes
      // ahead whenever every group can cover the minimum.
      if (minQuantity == null
          || minQuantity.compareTo(BigDecimal.ZERO) <= 0
          || (rangeMin != null && minQuantity.compareTo(rangeMin) < 0)) {
        // There is insufficient available quantity in one or more of the groups to satisfy the
        // range quantities required by this junction set.
        break;
      }

      CombinedCandidate currCombined = new CombinedCandidate(this.cogsID, new ArrayList<Candidate>());
      for (List<Candidate> group : peekExhaustGroups) {
        pullFromGroup(currCombined, group, constrainedQuantity);
      }

      exhaustJoinedCandidates.add(currCombined);

      // `desired` counts combinations, not units: each pass adds one, whatever quantity it pulled.
      joinedCount = joinedCount.add(BigDecimal.ONE);

      priorCaps = MapUtils.add(priorCaps, currCombined.getApplications());

      // A null `desired` lets the loop run until the groups can no longer supply `rangeMin`.
      if (desired != null && desired.compareTo(joinedCount) <= 0) {
        break;
      }
    }
    return exhaustJoinedCandidates;
  }

  @Override
  public List<Provider> getChildren() {
    return children;
  }

  @Override
  public List<Provider> getParents() {
    return parents;
  }

  /**
   * Pulls candidates from the given group into the given joined candidate object and returns
   * the quantity that could not be pulled.
   */
  private static BigDecimal pullFromGroup(CombinedCandidate joined,
                                          List<Candidate> group,
                                          BigDecimal desired) {
    // Walks the group in order, taking as much of the remaining `desired` as each candidate holds.
    for (Candidate candidate : group) {
      if (desired.compareTo(BigDecimal.ZERO) == 0) {
        break;
      }

      // Non-fractional candidates are rounded down to whole units. For example, `desired` 2.5
      // against a non-fractional quantity of 1.7 gives a delta of 1, leaving 1.5 for later
      // candidates.
      BigDecimal delta = desired.min(candidate.getQuantity());
      if (!candidate.getFractional()) {
        delta = delta.setScale(0, RoundingMode.DOWN);
      }

      // A delta that rounds to zero adds nothing, so the candidate is skipped.
      if (delta.compareTo(BigDecimal.ZERO) == 0) {
        continue;
      }

      // A candidate the combination refuses leaves `desired` unchanged, so its share must come
      // from later candidates or be reported as left over.
      if (joined.canJoin(candidate)) {
        joined.join(candidate.take(delta));
        desired = desired.subtract(delta);
      }
    }
    return desired;
  }

  @Override
  public void clearParents() {
    parents.clear();
  }

  /**
   * Builds the candidate groups used during the execution of satisfy for a junction set node.
   * Each combined candidate pulls the minimum range quantity from every returned group.
   */
  public abstract List<List<Candidate>> getSatisfyGroups(String cogsID,
                                                         PricingRuleFacade.Stackable stackabilityFilter,
                                                         String discountFilter,
                                                         Map<ClientServerIds, BigDecimal> subsetApplied,
                                                         Map<ClientServerIds, BigDecimal> appliedCaps,
                                                         Provider.Mode targetMode,
                                                         Long minUnitPrice,
                                                         Long maxUnitPrice,
                                                         boolean inVariationSubset);

  /**
   * Builds the candidate groups used during the execution of exhaust for a junction set node.
   * Each round of combination pulls the same quantity from every returned group; an empty list
   * ends the exhaustion.
   */
  public abstract List<List<Candidate>> getExhaustGroups(String cogsID,
                                                         PricingRuleFacade.Stackable stackabilityFilter,
                                                         String discountFilter,
                                                         Map<ClientServerIds, BigDecimal> subsetApplied,
                                                         Map<ClientServerIds, BigDecimal> appliedCaps,
                                                         Provider.Mode targetMode,
                                                         Long minUnitPrice,
                                                         Long maxUnitPrice,
                                                         boolean inVariationSubset);
}
