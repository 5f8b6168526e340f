package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.AttachedPricingRuleSet;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;

import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

/**
 * Reads the pricing rules of the local catalog that may apply to a cart whose lines were added
 * between start and end.
 */
public interface RuleSetLoader {
  Set<PricingRuleFacade> load(CatalogFacade.Local catalog, TimeZone timeZone,
      AttachedPricingRuleSet attachedRules, Date start, Date end, PricingEngineConfig config);
}
