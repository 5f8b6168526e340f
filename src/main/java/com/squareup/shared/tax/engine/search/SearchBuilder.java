/*
 * Turns a cart's itemizations and surcharges into the match graph a Search evaluates, and records
 * which taxes and tax rules each line may take. build first wraps every line in a Source. It then
 * groups sources into Rollups by variation, item, category, custom-item key and surcharge id, and
 * compiles each product set into a JunctionSet whose children are nested junctions or rollups.
 * Each tax and tax rule gets a match set built from its fee-membership, applies-to or exempt
 * junctions and, when relevant, the custom-items rollup. It is then registered on the sources with
 * an enabled flag taken from blocklists, dining options or price limits, and tax rules are also
 * gated on a cart-wide maximum total.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.CartLineObjDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.search.ConjunctiveSet;
import com.squareup.shared.cart.search.DisjunctiveSet;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Rollup;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.cart.search.SourceCandidateDetails;
import com.squareup.shared.cart.search.SourceCandidateItemizationDetails;
import com.squareup.shared.cart.search.SourceCandidateSurchargeDetails;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchBuilder {
  /**
   * Prefixes of the synthetic product set ids the loader adds for item fee membership, surcharge
   * fee membership and item set configuration, each followed by a tax or tax rule id; build looks
   * junctions up under the same keys.
   */
  static final String IfmProductSetPrefix = "IFM_";
  static final String SfmProductSetPrefix = "SFM_";
  static final String IscProductSetPrefix = "ISC_";
  /**
   * Prefix of the disjunction prepareMatchSet creates when a tax or rule has more than one source
   * of matches.
   */
  private static final String ParentProductSetPrefix = "ParentPS_";
  /**
   * Rollup key shared by every itemization not backed by an items-service variation, so a match
   * set can pull in all such lines through one child.
   */
  private static final String customItemsKey = "custom_items";
  /**
   * Set to true in build's itemization loop and read by prepareMatchSet; nothing clears it between
   * build calls on the same instance.
   */
  private boolean containsCustomItemInTheCart = false;
  /**
   * Product sets by id, including the IFM_, SFM_ and ISC_ entries; read by build and by the
   * recursive flattening in setUpTaxRuleSetForProductSet.
   */
  private final Map<String, ProductSetFacade> productSets;
  private final TaxSet taxSet;
  private final TaxRuleSet taxRuleSet;
  private final Map<String, List<TaxRuleFacade>> exemptionMap;
  /**
   * When true, TaxNode and TaxRuleNode get false for their custom-amount flag even if the tax or
   * rule applies to custom amounts.
   */
  private final boolean doNotApplyCustom;

  public SearchBuilder(
      Map<String, ProductSetFacade> productSets,
      TaxSet taxSet,
      TaxRuleSet taxRuleSet,
      Map<String, List<TaxRuleFacade>> exemptionMap,
      boolean doNotApplyCustom
  ) {
    this.productSets = productSets;
    this.taxSet = taxSet;
    this.taxRuleSet = taxRuleSet;
    this.exemptionMap = exemptionMap;
    this.doNotApplyCustom = doNotApplyCustom;

  }

  /**
   * The itemization loop must run before any prepareMatchSet call, because it sets
   * containsCustomItemInTheCart and feeds the custom-items rollup. Sources are keyed by
   * ClientServerIds, so a later line with equal ids replaces the earlier Source.
   */
  public Search build(
      MetricsInProgress metrics,
      List<ItemizationDetails> itemizations,
      List<SurchargeDetails> surcharges,
      Map<String, Set<ClientServerIds>> localBlocklistItemsAndSurchargesTaxes,
      Set<String> cartBlocklistedTaxes
  ) {

    Map<ClientServerIds, Source> sources = new HashMap<>();
    Map<String, Rollup> rollups = new HashMap<>();
    // Edge maps from a child key to the key of its parent rollup; linkRollups turns each entry
    // into a Rollup child.
    Map<ClientServerIds, String> sourceIdToVariations = new HashMap<>();
    Map<String, String> variationsToItems = new HashMap<>();
    Map<String, String> itemsToCategory = new HashMap<>();
    Map<ClientServerIds, String> sourceToCustomKey = new HashMap<>();
    Map<ClientServerIds, String> sourceToSurchargeId = new HashMap<>();

    // Itemizations matched by a price-dependent tax rule
    Set<ClientServerIds> priceDependentItems = new HashSet<>();

    for (ItemizationDetails item : itemizations) {
      ClientServerIds ids = item.getClientServerIds();
      SourceCandidateDetails candidate = new SourceCandidateItemizationDetails(item);
      sources.put(ids, new Source(candidate));
      // Only lines with a variation id join a variation rollup, and only variations that also have
      // an item id are linked to an item rollup.
      if (item.getVariationID() != null) {
        sourceIdToVariations.put(ids, item.getVariationID());
      }
      if (item.getVariationID() != null && item.getItemID() != null) {
        variationsToItems.put(item.getVariationID(), item.getItemID());
      }
      if (item.getItemID() != null && item.getCategoryID() != null) {
        itemsToCategory.put(item.getItemID(), item.getCategoryID());
      }
      // Any backing type other than an items-service variation counts as custom here;
      // doesTaxRuleApplyToItem uses the narrower test of CUSTOM_AMOUNT or CUSTOM_ITEM_VARIATION.
      if (item.getBackingType() != ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION) {
        sourceToCustomKey.put(ids, customItemsKey);
        containsCustomItemInTheCart = true;
      }
    }

    for (SurchargeDetails surcharge : surcharges) {
      ClientServerIds ids = surcharge.getClientServerIds();
      SourceCandidateDetails candidate = new SourceCandidateSurchargeDetails(surcharge);
      sources.put(ids, new Source(candidate));
      // Surcharge sources roll up under their surcharge id, so a product set listing that id
      // reaches the surcharge through the rollups map.
      sourceToSurchargeId.put(ids, surcharge.getSurchargeId());
    }

    linkRollups(rollups, sources, sourceIdToVariations);
    linkRollups(rollups, rollups, variationsToItems);
    linkRollups(rollups, rollups, itemsToCategory);
    linkRollups(rollups, sources, sourceToCustomKey);
    linkRollups(rollups, sources, sourceToSurchargeId);

    Map<String, JunctionSet> junctions = new HashMap<>();
    // linkJunction memoizes into junctions, so a set already built as a nested child of an earlier
    // set is skipped here.
    for (Map.Entry<String, ProductSetFacade> productSet : productSets.entrySet()) {
      linkJunction(junctions, rollups, sources, productSets, productSet.getValue());
    }

    Map<String, TaxNode> taxNodes = new HashMap<>();
    Map<String, TaxRuleNode> taxRuleNodes = new HashMap<>();
    for (TaxFacade tax : taxSet.getTaxes()) {
      String id = tax.getId();
      String itemProductSetId = IfmProductSetPrefix + id;
      String surchargeProductSetId = SfmProductSetPrefix + id;
      JunctionSet itemFeeMembership = null;
      JunctionSet surchargeFeeMembership = null;
      // After the loop above, every key in productSets has a junction, so these containsKey checks
      // decide whether each fee-membership junction is used.
      if (productSets.containsKey(itemProductSetId)) {
        itemFeeMembership = junctions.get(itemProductSetId);
      }

      if (productSets.containsKey(surchargeProductSetId)) {
        surchargeFeeMembership = junctions.get(surchargeProductSetId);
      }

      boolean isAppliesToCustom = tax.getAppliesToCustomAmounts();
      JunctionSet appliesToProduct = null;

      if (tax.getAppliesToProductSetId() != null) {
        appliesToProduct = junctions.get(tax.getAppliesToProductSetId());
      }

      // A null result means the tax can match nothing in this cart; it then gets no TaxNode and no
      // registration.
      JunctionSet matchSet = prepareMatchSet(
          itemFeeMembership, surchargeFeeMembership,
          appliesToProduct, isAppliesToCustom,
          rollups, id);

      if (matchSet != null) {
        // Every line's source learns of the tax, but is enabled for it only when no blocklist
        // names the tax for that line.
        TaxNode taxNode = new TaxNode(tax, matchSet, sources, !doNotApplyCustom && isAppliesToCustom);
        taxNodes.put(id, taxNode);
        for (ItemizationDetails item : itemizations) {
          ClientServerIds ids = item.getClientServerIds();
          if (sources.containsKey(ids)) {
            sources.get(ids).registerTax(
                tax,
                !isBlocklisted(
                    item,
                    id,
                    localBlocklistItemsAndSurchargesTaxes,
                    cartBlocklistedTaxes
                )
            );
          }
        }
        for (SurchargeDetails surcharge : surcharges) {
          ClientServerIds ids = surcharge.getClientServerIds();
          if (sources.containsKey(ids)) {
            sources.get(ids).registerTax(
                tax,
                !isBlocklisted(
                    surcharge,
                    id,
                    localBlocklistItemsAndSurchargesTaxes,
                    cartBlocklistedTaxes
                )
            );
          }
        }
      }
    }

    for (TaxRuleFacade taxRule : taxRuleSet.getTaxRules()) {
      Set<String> taxRuleProducts = new LinkedHashSet<>();

      // ISC_ junction for the rule's item set configuration, present only when the loader added
      // one for this rule.
      String itemSetConfigurationId = IscProductSetPrefix + taxRule.getId();
      JunctionSet itemSetProductSet = null;
      if (productSets.containsKey(itemSetConfigurationId)) {
        itemSetProductSet = junctions.get(itemSetConfigurationId);
      }
      // Whether the rule applies to custom amounts, directly or through its item set configuration
      boolean isTaxRETaxable = (taxRule.getItemSetConfiguration() != null
          && taxRule.getItemSetConfiguration().getAppliesToCustomAmounts()) || taxRule
          .getAppliesToCustomAmounts();

      //Initially set this to null and update if exempt product set present
      JunctionSet exemptProductSet = null;
      //sets isAllProduct based on existence of exemptProductSetId
      boolean isAllProduct;

      // This branch reads the ISC_ product set for the rule when the map holds one.
      if (taxRule.getExemptProductSetId() == null) {
        if (productSets.get(itemSetConfigurationId) != null) {
          setUpTaxRuleSetForProductSet(productSets.get(itemSetConfigurationId), taxRuleProducts);
        }
        isAllProduct = taxRule.getItemSetConfiguration() != null && taxRule.getItemSetConfiguration()
            .isAllItems();
      } else {
        // With an exempt product set, its flattened members fill taxRuleProducts instead of the
        // ISC_ members, and its all-products flag decides isAllProduct.
        ProductSetFacade exemptProductSetFacade
            = productSets.get(taxRule.getExemptProductSetId());
        exemptProductSet = junctions.get(taxRule.getExemptProductSetId());
        setUpTaxRuleSetForProductSet(exemptProductSetFacade, taxRuleProducts);
        isAllProduct = exemptProductSetFacade.getFlagAllProducts();
      }

      // Price-dependent rules record every line they cover, whether or not the rule passes the
      // maximum-total check below.
      if (taxRule.getIsPriceDependent()) {
        for (ItemizationDetails item : itemizations) {
          if (doesTaxRuleApplyToItem(
              item,
              isTaxRETaxable,
              isAllProduct,
              taxRuleProducts)
          ) {
            priceDependentItems.add(item.getClientServerIds());
          }
        }
      }

      // The exempt junction goes in the applies-to slot and the surcharge slot is always null, so
      // a rule's match set never includes an SFM_ set.
      JunctionSet matchSet = prepareMatchSet(
          itemSetProductSet, null,
          exemptProductSet, isTaxRETaxable,
          rollups, taxRule.getId()
      );

      // A rule whose qualifying lines already reach its maximum total gets no TaxRuleNode and is
      // registered on no source.
      if (matchSet != null && checkWhetherMaxTotalAmountRuleIsActive(
          taxRule, itemizations,
          isTaxRETaxable, isAllProduct, taxRuleProducts
      )) {
        TaxRuleNode taxRuleNode = new TaxRuleNode(
            taxRule,
            matchSet,
            sources,
            !doNotApplyCustom && isTaxRETaxable
        );
        taxRuleNodes.put(taxRule.getId(), taxRuleNode);

        for (ItemizationDetails item : itemizations) {
          boolean ruleActive = true;

          // Dining options take precedence over price limits, and a maximum item price over a
          // minimum one; both comparisons use the unit tax basis and are strict. Example: a
          // maximum of 500 activates the rule for a basis of 499 but not 500; with no limits the
          // rule stays active.
          if (taxRule.getDiningOptions().size() > 0) {
            String itemTypeFromItemizationDetail = item.getDiningOptionID();

            ruleActive = itemTypeFromItemizationDetail != null && taxRule.getDiningOptions()
                .contains(itemTypeFromItemizationDetail);
          } else {
            if (taxRule.getMaxItemPrice() != null) {
              ruleActive = item.getUnitTaxBasis().getAmount() < taxRule.getMaxItemPrice()
                  .getAmount();
            } else if (taxRule.getMinItemPrice() != null) {
              ruleActive = item.getUnitTaxBasis().getAmount() > taxRule.getMinItemPrice()
                  .getAmount();
            }
          }

          // Only itemizations are walked, so surcharge sources never get tax rule registrations.
          Source source = sources.get(item.getClientServerIds());
          if (source != null) {
            source.registerTaxRule(taxRule, ruleActive);
          }
        }
      }
    }

    // The Search receives the same sources map, so the registrations made above are visible
    // through it.
    return new Search(
        productSets, taxSet, taxRuleSet, taxNodes, taxRuleNodes, exemptionMap, sources,
        priceDependentItems
    );
  }


  /**
   * For each child key, adds the provider found under that key as a child of the rollup named by
   * the mapped value, creating that rollup on first use; for a key absent from providers, Map.get
   * yields null and that null is what addChild receives.
   */
  private <T> void linkRollups(
      Map<String, Rollup> rollups,
      Map<T, ? extends Provider> providers,
      Map<T, String> map
  ) {
    for (Map.Entry<T, String> pair : map.entrySet()) {
      if (!rollups.containsKey(pair.getValue())) {
        rollups.put(pair.getValue(), new Rollup());
      }
      rollups.get(pair.getValue()).addChild(providers.get(pair.getKey()));
    }
  }

  /**
   * Builds the JunctionSet for one product set, first building any nested product sets it names so
   * their junctions exist to add as children; the early return builds each set once.
   */
  private void linkJunction(
      Map<String, JunctionSet> junctions,
      Map<String, Rollup> rollups,
      Map<ClientServerIds, Source> sources,
      Map<String, ProductSetFacade> productSets,
      ProductSetFacade set
  ) {
    if (junctions.containsKey(set.getId())) {
      return;
    }

    JunctionSet junction;

    // An all-products set takes every itemization source directly, leaving out surcharges, plus
    // any rollups named in productsAny; its products list is not read.
    if (set.getFlagAllProducts()) {
      junction = new DisjunctiveSet(
          set.getId(),
          set.getEffectiveMin(),
          set.getEffectiveMax());
      for (Source source : sources.values()) {
        if (source.getSourceType() == SourceCandidateDetails.SourceType.ITEMIZATION) {
          junction.addChild(source);
        }
      }

      for (ObjectIdFacade productSetRef : set.getProductsAny()) {
        if (rollups.containsKey(productSetRef.getId())) {
          junction.addChild(rollups.get(productSetRef.getId()));
        }
      }
    } else {
      // A products-all set must match every listed token, so the ConjunctiveSet is given the token
      // count; otherwise one matching child is enough.
      if (set.hasProductsAll()) {
        junction = new ConjunctiveSet(
            set.getId(),
            set.getEffectiveMin(),
            set.getEffectiveMax(),
            set.getProducts().size(),
            set.isProductAllTokensBeenCascadeDelete());
      } else {
        junction = new DisjunctiveSet(set.getId(),
            set.getEffectiveMin(),
            set.getEffectiveMax());
      }

      // A token naming a product set becomes a nested junction and one naming a rollup key becomes
      // that rollup; tokens matching neither, such as items absent from the cart, add nothing.
      for (ObjectIdFacade token : set.getProducts()) {
        if (productSets.containsKey(token.getId())) {
          linkJunction(
              junctions,
              rollups,
              sources,
              productSets,
              productSets.get(token.getId())
          );
          junction.addChild(junctions.get(token.getId()));
        } else if (rollups.containsKey(token.getId())) {
          junction.addChild(rollups.get(token.getId()));
        }
      }
    }

    junctions.put(set.getId(), junction);
  }

  /*This method maintains the running sum of qualifying items in a cart We are adding these
     items and checking whether we are hitting max total amount the rule stores or not.
     Only items which are qualifying for the rule will be included*/
  private boolean checkWhetherMaxTotalAmountRuleIsActive(
      TaxRuleFacade rule,
      List<ItemizationDetails> itemizationDetails,
      boolean isApplyToCustom,
      boolean isAllProduct,
      Set<String> taxRuleId) {
    BigDecimal sum = BigDecimal.ZERO;
    boolean isRuleActive = true;
    MonetaryAmount monetaryAmount = rule.getMaxTotalAmount();

    // No maximum total means the rule is active without looking at the lines.
    if (monetaryAmount == null) {
      return true;
    }

    long maxTotalAmountThatRuleCanHold = rule.getMaxTotalAmount().getAmount();

    for (ItemizationDetails itemizationDetail : itemizationDetails) {
      boolean doesRuleApply = doesTaxRuleApplyToItem(
          itemizationDetail,
          isApplyToCustom,
          isAllProduct,
          taxRuleId
      );

      if (doesRuleApply) {
        BigDecimal itemQuantity = itemizationDetail.getQuantity();
        BigDecimal unitPrice = new BigDecimal(
                itemizationDetail.getUnitTaxBasis().getAmount());
            sum = sum.add(unitPrice.multiply(itemQuantity));
      }
    }


    // longValue drops any fraction of quantity × price before comparing, so 1.5 × 333 = 499.5
    // compares as 499.
    if (sum.longValue() >= maxTotalAmountThatRuleCanHold) {
      isRuleActive = false;
    }

    return isRuleActive;
  }

  /**
   * A custom line matches when the rule applies to custom amounts; otherwise, like any other line,
   * it matches when the rule covers all products or its item or category id is among the flattened
   * product ids.
   */
  private boolean doesTaxRuleApplyToItem(ItemizationDetails itemizationDetail,
                                         boolean isApplyToCustom,
                                         boolean isAllProduct,
                                         Set<String> taxRuleProductIdsFromProductSet) {
    Boolean doesRuleApply;

    String itemId = itemizationDetail.getItemID();
    String categoryId = itemizationDetail.getCategoryID();

    boolean isItemCustom = itemizationDetail.getBackingType() ==
        ItemizationDetails.BackingType.CUSTOM_AMOUNT ||
        itemizationDetail.getBackingType() ==
            ItemizationDetails.BackingType.CUSTOM_ITEM_VARIATION;

    if (isItemCustom && isApplyToCustom) {
      doesRuleApply = true;
    } else {
      if (isAllProduct) {
        doesRuleApply = true;
      } else if (doesTaxRuleProductSetApplyToItem(itemId, categoryId, taxRuleProductIdsFromProductSet)) {
        doesRuleApply = true;
      } else {
        doesRuleApply = false;
      }
    }

    return doesRuleApply;
  }

  private boolean doesTaxRuleProductSetApplyToItem(String itemId, String categoryId,
                                                   Set<String> taxRuleProductIdsFromProductSet) {
    if (taxRuleProductIdsFromProductSet.contains(itemId)) {
      return true;
    }

    // Either id matching is enough; the category is checked only when non-null.
    return categoryId != null && taxRuleProductIdsFromProductSet.contains(categoryId);
  }

  /**
   * Flattens a product set into leaf ids: a member naming another product set in productSets is
   * expanded recursively, anything else is added as is. The any and all lists are merged into one
   * set, so the result no longer tells them apart.
   */
  private void setUpTaxRuleSetForProductSet(ProductSetFacade productSetFacade, Set<String> taxRuleProducts) {

    if (productSetFacade.getProductsAny() != null) {
      for (ObjectIdFacade productSetChild : productSetFacade.getProductsAny()) {
        String productSetId = productSetChild.getId();
        if (productSets.containsKey(productSetId)) {
          setUpTaxRuleSetForProductSet(productSets.get(productSetId), taxRuleProducts);
        }
        else {
          taxRuleProducts.add(productSetId);
        }
      }
    }

    if (productSetFacade.getProductsAll() != null) {
      for (ObjectIdFacade productSetChild : productSetFacade.getProductsAll()) {
        String productSetId = productSetChild.getId();
        if (productSets.containsKey(productSetId)) {
          setUpTaxRuleSetForProductSet(productSets.get(productSetId), taxRuleProducts);
        }
        else {
          taxRuleProducts.add(productSetId);
        }
      }
    }
    return;
  }

  private JunctionSet prepareMatchSet(
      JunctionSet itemFeeMembershipProductSets,
      JunctionSet surchargeFeeMembershipProductSets,
      JunctionSet appliesToProductSets,
      boolean isAppliesToCustomAmountsRuleTrue,
      Map<String, Rollup> rollups,
      String id) {

    // 1 only when the tax or rule applies to custom amounts and the cart holds at least one custom
    // line.
    int isAppliesToCustomAmountsPresent = isAppliesToCustomAmountsRuleTrue ? (containsCustomItemInTheCart ? 1 : 0) : 0;

    if (itemFeeMembershipProductSets == null && surchargeFeeMembershipProductSets == null
        && appliesToProductSets == null && isAppliesToCustomAmountsPresent == 0) {
      return null;
    }

    JunctionSet matchSet;

    // Without custom amounts, a single non-null set is returned as is, with no wrapper.
    if (isAppliesToCustomAmountsPresent == 0) {
      if (surchargeFeeMembershipProductSets == null && appliesToProductSets == null) {
        matchSet = itemFeeMembershipProductSets;
        return matchSet;
      } else if (itemFeeMembershipProductSets == null && appliesToProductSets == null) {
        matchSet = surchargeFeeMembershipProductSets;
        return matchSet;
      } else if (itemFeeMembershipProductSets == null
          && surchargeFeeMembershipProductSets == null) {
        matchSet = appliesToProductSets;
        return matchSet;
      }
    }

    // Otherwise a disjunction with no min or max wraps every part present, so matching any one
    // suffices. Example: a tax with both an IFM_ junction and an applies-to junction gets
    // ParentPS_ plus its id, holding both.
    matchSet = new DisjunctiveSet(ParentProductSetPrefix + id, null, null);

    if (isAppliesToCustomAmountsPresent != 0) {
      // This rollup exists because containsCustomItemInTheCart is set only together with a
      // sourceToCustomKey entry, which linkRollups turned into it.
      matchSet.addChild(rollups.get(customItemsKey));
    }

    if (itemFeeMembershipProductSets != null) {
      matchSet.addChild(itemFeeMembershipProductSets);
    }

    if (surchargeFeeMembershipProductSets != null) {
      matchSet.addChild(surchargeFeeMembershipProductSets);
    }

    if (appliesToProductSets != null) {
      matchSet.addChild(appliesToProductSets);
    }

    return matchSet;
  }

  /**
   * A tax is blocked for a line when the cart blocks it, when the tax's local set lists this
   * line's ids, or when the line itself lists it; the first hit returns true.
   */
  private boolean isBlocklisted(
      CartLineObjDetails cartLine,
      String taxId,
      Map<String, Set<ClientServerIds>> localBlocklisted,
      Set<String> cartBlocklisted
  ) {
    if (cartBlocklisted.contains(taxId)) {
      return true;
    }

    ClientServerIds id = cartLine.getClientServerIds();
    if (localBlocklisted.containsKey(taxId) && localBlocklisted.get(taxId).contains(id)) {
      return true;
    }

    return cartLine.getBlocklistedTaxes().contains(taxId);
  }
}
