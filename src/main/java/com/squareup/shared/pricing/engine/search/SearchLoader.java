package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.pricing.engine.rules.RuleSetImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads the catalog data a pricing search needs: the product sets the rules match, and the
 * product sets those refer to, until none is left unread.
 */
public class SearchLoader {
  public SearchBuilder load(CatalogFacade.Local catalog,
      RuleSetImpl ruleSet,
      Map<String, Boolean> timePeriodVerificationCache,
      boolean enableDiscountDetails) {
    Map<String, ProductSetFacade> productSets = new HashMap<>();
    Set<String> toRead = new HashSet<>();
    for (PricingRuleFacade rule : ruleSet.getRules()) {
      toRead.addAll(rule.getMatchProductIds());
    }
    // Ids that aren't product sets (items, variations, categories) are asked for once and left out.
    Set<String> asked = new HashSet<>();
    while (!toRead.isEmpty()) {
      asked.addAll(toRead);
      Map<String, ProductSetFacade> read = catalog.readAllProductSets(toRead);
      productSets.putAll(read);
      Set<String> next = new HashSet<>();
      for (ProductSetFacade productSet : read.values()) {
        for (ObjectIdFacade token : productSet.getProducts()) {
          if (!asked.contains(token.getId())) next.add(token.getId());
        }
      }
      toRead = next;
    }
    return new SearchBuilder(productSets, ruleSet, timePeriodVerificationCache,
        enableDiscountDetails);
  }
}
