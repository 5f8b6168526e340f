package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * A node of the search graph that offers cart quantity as candidates: a source (one cart line),
 * a rollup of sources or a junction set of providers.
 */
public interface Provider {

  /** Which unit price a search prefers first. */
  enum Mode {
    MIN,
    MAX
  }

  /**
   * All candidates this provider can give for the rule, up to the desired quantity (null for all).
   */
  List<Candidate> exhaust(String cogsID,
      PricingRuleFacade.Stackable stackabilityFilter,
      String discountFilter,
      Map<ClientServerIds, BigDecimal> subsetApplied,
      Map<ClientServerIds, BigDecimal> appliedCaps,
      BigDecimal quantityDesired,
      Mode targetMode,
      Long minUnitPrice,
      Long maxUnitPrice,
      boolean inVariationSubset);

  /**
   * Candidates that each meet this provider's least quantity for the rule.
   */
  List<Candidate> satisfy(String cogsID,
      PricingRuleFacade.Stackable stackabilityFilter,
      String discountFilter,
      Map<ClientServerIds, BigDecimal> subsetApplied,
      Map<ClientServerIds, BigDecimal> appliedCaps,
      Mode targetMode,
      Long minUnitPrice,
      Long maxUnitPrice,
      boolean inVariationSubset);

  List<Provider> getChildren();

  List<Provider> getParents();

  void addParent(Provider parent);

  void clearParents();
}
