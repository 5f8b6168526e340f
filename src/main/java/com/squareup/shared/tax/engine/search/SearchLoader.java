/*
 * Reads what the tax engine needs from the local catalog and packages it for searching. The first
 * load gathers the product sets that taxes and tax rules reference and adds item-based product
 * sets for each tax's item and surcharge fee memberships and each rule's item set configuration.
 * It also builds the per-tax exemption map and returns a SearchBuilder to run on carts. The second
 * load covers taxes only, asks the catalog for candidate products per tax and returns a Search
 * directly; catalog reads in the first load are timed with the given clock and logged at debug
 * level.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.ItemSetConfigurationWrapper;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.logging.SharedLogger;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchLoader {
  public SearchBuilder load(
      CatalogFacade.Local facade,
      TaxSet taxSet,
      TaxRuleSet taxRuleSet,
      List<String> itemIds,
      MetricsInProgress metrics,
      Clock clock,
      boolean doNotApplyCustom
  ) {
    // Item and surcharge fee memberships become product sets keyed by
    // IfmProductSetPrefix + taxId and SfmProductSetPrefix + taxId.
    long catalogForTaxRuleStartTime = clock.getUptimeMillis();
    // Only applies-to and exempt product set ids are requested here; the IFM_, SFM_ and ISC_ sets
    // are built locally below.
    Set<String> productSetIds = getRelatedProductSetIds(taxSet, taxRuleSet);

    Map<String, ProductSetFacade> productSets = facade.readAllProductSets(productSetIds);
    SharedLogger.Logger.debug(
        "Tax Engine catalog load all product set duration %d ms",
        clock.getUptimeMillis() - catalogForTaxRuleStartTime
    );

    Map<String, List<TaxRuleFacade>> exemptionMap = buildTaxExemptionMap(taxSet, taxRuleSet);


    long startTime = clock.getUptimeMillis();
    // Item fee memberships are limited to the given item ids, while the surcharge lookup below
    // takes no such filter.
    Map<String, Set<String>> itemFeeMembershipItems = facade.findItemFeeMembershipForTaxes(taxSet.getTaxes(), itemIds);
    SharedLogger.Logger.debug(
        "Tax Engine catalog load IFM duration %d ms",
        clock.getUptimeMillis() - startTime
    );

    addItemOrSurchargeFeeMembershipProductSet(itemFeeMembershipItems, productSets, true);

    long catalogForSFMStartTime = clock.getUptimeMillis();
    Map<String, Set<String>> taxFeeMembershipSurcharges = facade.findSurchargeFeeMembershipForTaxes(taxSet.getTaxes());
    SharedLogger.Logger.debug(
        "Tax Engine catalog load SFM duration %d ms",
        clock.getUptimeMillis() - catalogForSFMStartTime
    );

    addItemOrSurchargeFeeMembershipProductSet(taxFeeMembershipSurcharges, productSets, false);

    for (TaxRuleFacade taxRule : taxRuleSet.getTaxRules()) {
      addItemSetConfigurationProductSet(taxRule, productSets);
    }

    return new SearchBuilder(productSets, taxSet, taxRuleSet, exemptionMap, doNotApplyCustom);
  }

  /**
   * Passes null for the rule set, so no exempt product sets are read; metrics records the products
   * found for each tax.
   */
  public Search load(CatalogFacade.Local facade, TaxSet taxSet, Set<String> possibleProducts, MetricsInProgress metrics) {
    Set<String> productSetIds = getRelatedProductSetIds(taxSet, null);

    Map<String, ProductSetFacade> productSets = facade.readAllProductSets(productSetIds);
    Map<String, Set<String>> potentialProducts = facade.findProductsForTaxes(taxSet.getTaxes(), productSets, possibleProducts);

    metrics.recordProductsForTaxes(potentialProducts);
    return new Search(productSets, potentialProducts, taxSet);
  }


  private Map<String, List<TaxRuleFacade>> buildTaxExemptionMap(TaxSet taxSet, TaxRuleSet taxRuleSet) {
    // tax id -> tax rules referring to that tax, sorted by rule id
    Map<String, List<TaxRuleFacade>> exemptionMap = new HashMap<>();

    // Every tax starts with a list, so each tax id maps to a list even when no rule refers to it.
    for (TaxFacade tax : taxSet.getTaxes()) {
      exemptionMap.putIfAbsent(tax.getId(), new ArrayList<TaxRuleFacade>());
    }

    for (TaxRuleFacade taxRule : taxRuleSet.getTaxRules()) {
      if (taxRule.isAllTaxes()) {
        for (TaxFacade tax : taxSet.getTaxes()) {
          exemptionMap.get(tax.getId()).add(taxRule);
        }
      } else {
        // Tax ids the tax set does not contain are ignored.
        for (String taxId : taxRule.getTaxIds()) {
          if (exemptionMap.containsKey(taxId)) {
            exemptionMap.get(taxId).add(taxRule);
          }
        }
      }
    }

    for (Map.Entry<String, List<TaxRuleFacade>> taxExemptions : exemptionMap.entrySet()) {
      // Sorting makes the order independent of rule-set order; ids compare as strings, so r10
      // sorts before r2.
      Collections.sort(taxExemptions.getValue(), Comparator.comparing(TaxRuleFacade::getId));
    }

    return exemptionMap;
  }

  private void addItemOrSurchargeFeeMembershipProductSet(
          Map<String, Set<String>> taxIdAndItemOrSurchargeIdsMap,
          Map<String, ProductSetFacade> productSets,
          boolean isItem) {
    for (Map.Entry<String, Set<String>> itemFeeMemberShipEntitySetForTaxes : taxIdAndItemOrSurchargeIdsMap.entrySet()) {
      ItemBasedProductSetWrapper itemIscProductSetWrapper;
      String productSetKey;
      if(isItem) {
        productSetKey = SearchBuilder.IfmProductSetPrefix + itemFeeMemberShipEntitySetForTaxes.getKey();
      } else {
        productSetKey = SearchBuilder.SfmProductSetPrefix + itemFeeMemberShipEntitySetForTaxes.getKey();
      }

      itemIscProductSetWrapper = new ItemBasedProductSetWrapper(
              productSetKey, itemFeeMemberShipEntitySetForTaxes.getValue(), false, false);
      // putIfAbsent keeps any product set already stored under the same key, such as one read from
      // the catalog.
      productSets.putIfAbsent(itemIscProductSetWrapper.getId(), itemIscProductSetWrapper);
    }
  }

  private void addItemSetConfigurationProductSet(
      TaxRuleFacade taxRule, Map<String, ProductSetFacade> productSets) {
    ItemBasedProductSetWrapper itemIscProductSetWrapper;
    ItemSetConfigurationWrapper itemSetConfiguration = taxRule.getItemSetConfiguration();
    // Rules without an item set configuration get no ISC_ set, and SearchBuilder checks
    // containsKey before using one.
    if (itemSetConfiguration != null) {
      // An all-items configuration passes no item ids and true as the third argument; otherwise
      // its item ids and false. The custom-amount flag is passed in both cases.
      if (itemSetConfiguration.isAllItems()) {
        itemIscProductSetWrapper =
            new ItemBasedProductSetWrapper(SearchBuilder.IscProductSetPrefix + taxRule.getId(), null,
                true, itemSetConfiguration.getAppliesToCustomAmounts());
      }
      else {
        itemIscProductSetWrapper =
            new ItemBasedProductSetWrapper(SearchBuilder.IscProductSetPrefix + taxRule.getId(),
                itemSetConfiguration.getItemIds(), false,
                itemSetConfiguration.getAppliesToCustomAmounts());
      }
      productSets.putIfAbsent(itemIscProductSetWrapper.getId(), itemIscProductSetWrapper);
    }
  }

  private Set<String> getRelatedProductSetIds(TaxSet taxSet, TaxRuleSet taxRuleSet) {
    Set<String> productSetIds = new HashSet<>();
    for (TaxFacade tax : taxSet.getTaxes()) {
      if (tax.getAppliesToProductSetId() != null) {
        productSetIds.add(tax.getAppliesToProductSetId());
      }
    }
    // taxRuleSet is null when called from the load that builds a Search directly.
    if (taxRuleSet != null) {
      for (TaxRuleFacade taxRuleFacade : taxRuleSet.getTaxRules()) {
        if (taxRuleFacade.getExemptProductSetId() != null) {
          productSetIds.add(taxRuleFacade.getExemptProductSetId());
        }
      }
    }

    return productSetIds;
  }
}
