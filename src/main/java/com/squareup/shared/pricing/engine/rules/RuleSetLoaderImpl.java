package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.AttachedPricingRuleSet;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.logging.SharedLogger;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps the catalog's rules that can apply by themselves: their discount has a set value, asks
 * for no passcode unless the rule is attached to the cart, and the rule is valid at some time
 * between the first and the last line's addition (now, for lines without a time). A rule with
 * weekly times passes here; the search checks each line's time against them in the time zone.
 */
public class RuleSetLoaderImpl implements RuleSetLoader {
  @Override public Set<PricingRuleFacade> load(CatalogFacade.Local catalog, TimeZone timeZone,
      AttachedPricingRuleSet attachedRules, Date start, Date end, PricingEngineConfig config) {
    Date now = new Date();
    Date from = start == null ? now : start;
    Date until = end == null ? now : end;
    Set<String> attached = attachedRules == null
        ? java.util.Collections.<String>emptySet() : attachedRules.getRuleIds();

    Set<PricingRuleFacade> rules = new LinkedHashSet<>();
    for (PricingRuleFacade rule : catalog.readAllPricingRules()) {
      if (rule.isVariable()) continue;
      if (rule.isPasscodeRequired() && !attached.contains(rule.getId())) continue;
      if (rule.getValidFrom() != null && rule.getValidFrom().after(until)) continue;
      if (rule.getValidUntil() != null && !rule.getValidUntil().after(from)) continue;
      rules.add(rule);
    }
    SharedLogger.Logger.debug("Pricing rules loaded: %d", rules.size());
    return rules;
  }
}
