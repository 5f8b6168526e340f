/*
 * Works out which taxes land on which itemizations and surcharges, and separately prefetches the
 * tax ids relevant to a set of products. The first constructor prepares a full search:
 * getApplications seeds one MutableTaxApplicationData per item or surcharge id in objToTaxMap,
 * runSearch lets exemption rule nodes and tax nodes write into that shared map one tax at a time,
 * and fetchApplications turns the filled entries into TaxApplication objects. The second
 * constructor sets only the product sets, the products-for-taxes map and the tax set, which are
 * what prefetchTaxIds and its helper read. objToTaxMap is a LinkedHashMap, so results follow the
 * order ids were seeded: items first, then surcharges.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.cart.search.SourceCandidateDetails;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxApplicationImpl;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Search {
  private final Map<String, ProductSetFacade> productSets;
  private final TaxSet taxSet;
  private final TaxRuleSet taxRuleSet;
  private final Map<String, TaxNode> taxNodes;
  private final Map<String, TaxRuleNode> taxRuleNodes;
  /**
   * Keyed by item or surcharge id; entries come from initObjToTaxMap, and the rule and tax nodes
   * receive this map during runSearch.
   */
  private Map<ClientServerIds, MutableTaxApplicationData> objToTaxMap;
  private final Map<String, List<TaxRuleFacade>> exemptionMap;
  private final Map<ClientServerIds, Source> sources;
  private final Set<ClientServerIds> priceDependentItems;
  /**
   * Maps a tax id to product ids; only the prefetch constructor sets it.
   */
  private final Map<String, Set<String>> productsForTaxes;

  /**
   * Search constructor for running the tax rule search.
   */
  public Search(
      Map<String, ProductSetFacade> productSets,
      TaxSet taxSet,
      TaxRuleSet taxRuleSet,
      Map<String, TaxNode> taxNodes,
      Map<String, TaxRuleNode> taxRuleNodes,
      Map<String, List<TaxRuleFacade>> exemptionMap,
      Map<ClientServerIds, Source> sources,
      Set<ClientServerIds> priceDependentItems) {
    this.productSets = productSets;
    this.taxSet = taxSet;
    this.taxRuleSet = taxRuleSet;
    this.taxNodes = taxNodes;
    this.taxRuleNodes = taxRuleNodes;
    this.objToTaxMap = new LinkedHashMap<>();
    this.exemptionMap = exemptionMap;
    this.sources = sources;
    this.priceDependentItems = priceDependentItems;
    // prefetchTaxIds reads this map, so that method goes with the other constructor.
    this.productsForTaxes = null;
  }

  /**
   * Search constructor for prefetching tax ids from products for taxes.
   */
  public Search(
      Map<String, ProductSetFacade> productSets,
      Map<String, Set<String>> productsForTaxes,
      TaxSet taxSet) {
    this.productSets = productSets;
    this.productsForTaxes = productsForTaxes;
    this.taxSet = taxSet;
    this.objToTaxMap = new LinkedHashMap<>();

    // The fields that only the search path reads are null here, so getApplications goes with the
    // first constructor.
    this.taxRuleSet = null;
    this.taxNodes = null;
    this.taxRuleNodes = null;
    this.exemptionMap = null;
    this.sources = null;
    this.priceDependentItems = null;
  }

  /**
   * @return the TaxApplication list for all the itemizations/surcharges,
   * by looking at taxSet, taxRules and taxNodes, taxRuleNodes.
   */
  public List<TaxApplication> getApplications(
      List<ItemizationDetails> items,
      List<SurchargeDetails> surcharges) {

    // Seeding comes before runSearch so that every item and surcharge has an entry the nodes can
    // write to and fetchApplications can visit.
    for (ItemizationDetails item : items) {
      initObjToTaxMap(item.getClientServerIds());
    }
    for (SurchargeDetails surcharge : surcharges) {
      initObjToTaxMap(surcharge.getClientServerIds());
    }

    runSearch();
    return fetchApplications();
  }

  /**
   * Returns the ids of taxes that apply to all products or to any of the given products.
   */
  public Set<String> prefetchTaxIds(Set<String> productIds) {
    Set<String> productSetTaxIds = new LinkedHashSet<>();
    Set<String> resultFetching = new LinkedHashSet<>();

    // First pass: a tax whose product set has the all-products flag applies whatever productIds
    // holds. A tax with no product set id is skipped here, while a present id is looked up in
    // productSets without a null check.
    for (TaxFacade tax : taxSet.getTaxes()) {
      String taxId = tax.getId();
      String productSetId = tax.getAppliesToProductSetId();
      if (productSetId != null && productSets.get(productSetId).getFlagAllProducts()) {
        productSetTaxIds.add(taxId);
      }
    }

    // The second pass keeps tax-set order; for example, t1 on an all-products set is kept, t2 is
    // kept only if one of its products is in productIds, and any other tax is dropped.
    for (TaxFacade tax : taxSet.getTaxes()) {
      String taxId = tax.getId();
      if (productSetTaxIds.contains(taxId)) {
        resultFetching.add(taxId);
      } else if (isTaxInProductsForTaxes(taxId, productIds)) {
        resultFetching.add(taxId);
      }
    }

    return resultFetching;
  }

  private void runSearch() {
    // Taxes are handled one at a time in tax-set order, and each tax's exemption rule nodes run on
    // objToTaxMap before that tax's own node builds its applications.
    for (TaxFacade tax : taxSet.getTaxes()) {
      if (!taxNodes.containsKey(tax.getId())) {
        continue; // ignore taxes without a tax node
      }
      // Expects exemptionMap to hold an entry for every tax that has a node; a rule with no rule
      // node is skipped.
      for (TaxRuleFacade taxRule : exemptionMap.get(tax.getId())) {
        if (taxRuleNodes.containsKey(taxRule.getId())) {
          taxRuleNodes.get(taxRule.getId()).exhaustTaxRule(objToTaxMap);
        }
      }
      taxNodes.get(tax.getId()).buildTaxApplication(objToTaxMap);
      // reset is called on every source after each tax, before the next tax's rules and node run.
      for (Map.Entry<ClientServerIds, Source> entry : sources.entrySet()) {
        entry.getValue().reset();
      }
    }
  }

  private List<TaxApplication> fetchApplications() {
    List<TaxApplication> result = new ArrayList<>();
    for (Map.Entry<ClientServerIds, MutableTaxApplicationData> taxesOnAnObjectEntry :
        objToTaxMap.entrySet()) {
      MutableTaxApplicationData taxesOnAnObject = taxesOnAnObjectEntry.getValue();
      // An entry with no targets is dropped unless it is price dependent, in which case it still
      // yields an application with an empty target set.
      if (taxesOnAnObject.applications.size() > 0
          || taxesOnAnObject.isPriceDependent) {
        // Expects a source for every seeded id.
        SourceCandidateDetails.SourceType sourceType =
            sources.get(taxesOnAnObjectEntry.getKey()).getSourceType();
        TaxApplicationImpl.Builder builder =
            TaxApplicationImpl.newBuilder()
                .addApplication(taxesOnAnObject.applications)
                .setIsPriceDependent(taxesOnAnObject.isPriceDependent);
        // The source type decides whether the key becomes an item id or a surcharge id; any other
        // type sets neither.
        if (sourceType == SourceCandidateDetails.SourceType.ITEMIZATION) {
          builder.setItemId(taxesOnAnObjectEntry.getKey());
        } else if (sourceType == SourceCandidateDetails.SourceType.SURCHARGE) {
          builder.setSurchargeId(taxesOnAnObjectEntry.getKey());
        }
        result.add(builder.build());
      }
    }
    return result;
  }

  private boolean isTaxInProductsForTaxes(String taxId, Set<String> matchingProductIds) {
    // Returns true at the first shared product id; a tax absent from the map gives false.
    if (productsForTaxes.containsKey(taxId)) {
      Set<String> productIdsForTax = productsForTaxes.get(taxId);
      for (String productId : productIdsForTax) {
        if (matchingProductIds.contains(productId)) {
          return true;
        }
      }
    }
    return false;
  }

  private void initObjToTaxMap(ClientServerIds clientServerIds) {
    // An existing entry is kept, so an id passed twice keeps its data; the price-dependent flag
    // can only be set to true, never cleared.
    if (!objToTaxMap.containsKey(clientServerIds)) {
      objToTaxMap.put(clientServerIds, new MutableTaxApplicationData());
    }
    if (priceDependentItems.contains(clientServerIds)) {
      objToTaxMap.get(clientServerIds).isPriceDependent = true;
    }
  }

  /**
   * A wrapper class for a set of taxApplications and isPriceDependent boolean flag of an item
   * or a fee.
   */
  public static class MutableTaxApplicationData {
    /**
     * Set semantics keep the same target from being counted twice for one object.
     */
    Set<TaxApplication.Target> applications = new LinkedHashSet<>();
    boolean isPriceDependent = false;

    MutableTaxApplicationData() {}
  }
}
