package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.search.ConjunctiveSet;
import com.squareup.shared.cart.search.DisjunctiveSet;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Rollup;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.cart.search.SourceCandidateItemizationDetails;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.logging.SharedLogger;
import com.squareup.shared.pricing.engine.rules.RuleSetImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Builds the search graph of one cart. Itemizations become sources, grouped into rollups by
 * variation, item and category; product sets become junction sets over rollups; each rule gets
 * a junction set of the products it matches and is registered on every source, eligible where
 * the line may take its discount.
 */
public class SearchBuilder {
  private static final String RuleMatchPrefix = "PricingRuleMatch_";

  private final Map<String, ProductSetFacade> productSets;
  private final RuleSetImpl ruleSet;
  private final Map<String, Boolean> timePeriodVerificationCache;
  private final boolean enableDiscountDetails;

  public SearchBuilder(Map<String, ProductSetFacade> productSets,
      RuleSetImpl ruleSet,
      Map<String, Boolean> timePeriodVerificationCache,
      boolean enableDiscountDetails) {
    this.productSets = productSets;
    this.ruleSet = ruleSet;
    this.timePeriodVerificationCache = timePeriodVerificationCache;
    this.enableDiscountDetails = enableDiscountDetails;
  }

  /**
   * @param blocklist discount id to the lines the discount was taken off by hand
   * @param blocklistedDiscountIds discounts taken off the whole cart
   */
  public Search build(MetricsInProgress metrics,
      List<ItemizationDetails> itemizations,
      TimeZone timeZone,
      Clock clock,
      Map<String, Set<ClientServerIds>> blocklist,
      Set<String> blocklistedDiscountIds) {
    long startMs = clock.getUptimeMillis();

    Map<ClientServerIds, Source> sources = new LinkedHashMap<>();
    Map<String, Rollup> rollups = new HashMap<>();
    Map<ClientServerIds, String> sourceToVariation = new HashMap<>();
    Map<String, String> variationToItem = new HashMap<>();
    Map<String, String> itemToCategory = new HashMap<>();
    Currency currency = null;

    for (ItemizationDetails item : itemizations) {
      ClientServerIds ids = item.getClientServerIds();
      sources.put(ids, new Source(new SourceCandidateItemizationDetails(item)));
      if (item.getVariationID() != null) {
        sourceToVariation.put(ids, item.getVariationID());
        if (item.getItemID() != null) {
          variationToItem.put(item.getVariationID(), item.getItemID());
        }
      }
      if (item.getItemID() != null && item.getCategoryID() != null) {
        itemToCategory.put(item.getItemID(), item.getCategoryID());
      }
      if (currency == null && item.getUnitPrice() != null) {
        currency = item.getUnitPrice().getCurrency();
      }
    }

    // Variation rollups must exist before items take them as children, and items before
    // categories.
    linkRollups(rollups, sources, sourceToVariation);
    linkRollups(rollups, rollups, variationToItem);
    linkRollups(rollups, rollups, itemToCategory);

    Map<String, JunctionSet> junctions = new HashMap<>();
    for (ProductSetFacade productSet : productSets.values()) {
      linkJunction(junctions, rollups, sources, productSet, new java.util.HashSet<String>());
    }

    List<RuleNode> lineItemNodes = new ArrayList<>();
    List<WholePurchaseRuleNode> wholePurchaseNodes = new ArrayList<>();
    List<Provider> providers = new ArrayList<>(rollups.values());
    providers.addAll(junctions.values());
    Map<ClientServerIds, Integer> rivals = new HashMap<>();

    for (PricingRuleFacade rule : ruleSet.getRules()) {
      JunctionSet matchSet = matchSet(rule, junctions, rollups, sources);
      if (matchSet == null) {
        continue;
      }
      providers.add(matchSet);

      Map<ClientServerIds, Long> unitValues = new HashMap<>();
      for (ItemizationDetails item : itemizations) {
        ClientServerIds ids = item.getClientServerIds();
        boolean eligible = isEligible(rule, item, timeZone, blocklist, blocklistedDiscountIds);
        long unitValue = unitValue(rule, item);
        unitValues.put(ids, unitValue);
        sources.get(ids).registerRule(rule, unitValue, eligible);
        if (eligible) {
          rivals.put(ids, rivals.containsKey(ids) ? rivals.get(ids) + 1 : 1);
        }
      }

      RuleNode.RuleKinds kinds = kindsOf(rule, rollups, variationToItem, itemToCategory);
      if (rule.getDiscountTargetScope() == PricingRuleFacade.DiscountTargetScope.WHOLE_PURCHASE) {
        wholePurchaseNodes.add(new WholePurchaseRuleNode(rule, matchSet, kinds));
      } else {
        lineItemNodes.add(new RuleNode(rule, matchSet, unitValues, kinds));
      }
    }

    for (Integer count : rivals.values()) {
      metrics.recordRivalSet(count);
    }
    SharedLogger.Logger.debug("Pricing Engine search build duration %d ms",
        clock.getUptimeMillis() - startMs);

    return new Search(lineItemNodes, wholePurchaseNodes, sources, itemizations, providers,
        metrics, enableDiscountDetails, currency);
  }

  private <T> void linkRollups(Map<String, Rollup> rollups,
      Map<T, ? extends Provider> providers,
      Map<T, String> map) {
    for (Map.Entry<T, String> pair : map.entrySet()) {
      Provider child = providers.get(pair.getKey());
      if (child == null) {
        continue;
      }
      if (!rollups.containsKey(pair.getValue())) {
        rollups.put(pair.getValue(), new Rollup());
      }
      Rollup rollup = rollups.get(pair.getValue());
      if (!rollup.getChildren().contains(child)) {
        rollup.addChild(child);
      }
    }
  }

  /**
   * Makes the junction set of a product set, after those of the product sets it names. A product
   * set met again on its own path (a cycle) is left out of that path.
   */
  private void linkJunction(Map<String, JunctionSet> junctions,
      Map<String, Rollup> rollups,
      Map<ClientServerIds, Source> sources,
      ProductSetFacade set,
      Set<String> path) {
    if (junctions.containsKey(set.getId()) || !path.add(set.getId())) {
      return;
    }

    JunctionSet junction;
    if (set.getFlagAllProducts()) {
      junction = new DisjunctiveSet(set.getId(), set.getEffectiveMin(), set.getEffectiveMax());
      for (Source source : sources.values()) {
        junction.addChild(source);
      }
    } else {
      if (set.hasProductsAll()) {
        junction = new ConjunctiveSet(set.getId(), set.getEffectiveMin(), set.getEffectiveMax(),
            Math.max(1, set.getProducts().size()), set.isProductAllTokensBeenCascadeDelete());
      } else {
        junction = new DisjunctiveSet(set.getId(), set.getEffectiveMin(), set.getEffectiveMax());
      }
      for (ObjectIdFacade token : set.getProducts()) {
        if (productSets.containsKey(token.getId())) {
          linkJunction(junctions, rollups, sources, productSets.get(token.getId()), path);
          if (junctions.containsKey(token.getId())) {
            junction.addChild(junctions.get(token.getId()));
          }
        } else if (rollups.containsKey(token.getId())) {
          junction.addChild(rollups.get(token.getId()));
        }
      }
    }
    path.remove(set.getId());
    junctions.put(set.getId(), junction);
  }

  /**
   * The products a rule matches: every line, or its product sets and the rollups of its items,
   * variations and categories. Null when nothing of the cart can match it.
   */
  private JunctionSet matchSet(PricingRuleFacade rule,
      Map<String, JunctionSet> junctions,
      Map<String, Rollup> rollups,
      Map<ClientServerIds, Source> sources) {
    JunctionSet matchSet = new DisjunctiveSet(RuleMatchPrefix + rule.getId(), null, null);
    if (rule.getAllProducts()) {
      for (Source source : sources.values()) {
        matchSet.addChild(source);
      }
    }
    for (String id : rule.getMatchProductIds()) {
      if (junctions.containsKey(id)) {
        matchSet.addChild(junctions.get(id));
      } else if (rollups.containsKey(id)) {
        matchSet.addChild(rollups.get(id));
      }
    }
    return matchSet.getChildren().isEmpty() ? null : matchSet;
  }

  /**
   * A line may take the rule's discount unless it's a gift card or an excluded product, the
   * discount was taken off it or off the cart by hand, or the rule's weekly times don't hold when
   * the line was added (now, for a line without a time).
   */
  private boolean isEligible(PricingRuleFacade rule,
      ItemizationDetails item,
      TimeZone timeZone,
      Map<String, Set<ClientServerIds>> blocklist,
      Set<String> blocklistedDiscountIds) {
    if (WholePurchaseRuleNode.shouldExcludeItemization(item, rule)) {
      return false;
    }
    String discountId = rule.getDiscountId();
    if (blocklistedDiscountIds.contains(discountId)
        || item.getBlocklistedDiscounts().contains(discountId)) {
      return false;
    }
    Set<ClientServerIds> blocked = blocklist.get(discountId);
    if (blocked != null && blocked.contains(item.getClientServerIds())) {
      return false;
    }
    return isInTimePeriods(rule, item.getAddedAt() == null ? new Date() : item.getAddedAt(),
        timeZone);
  }

  /** Weekly times are checked once per rule, zone and minute, and kept in the engine's cache. */
  private boolean isInTimePeriods(PricingRuleFacade rule, Date at, TimeZone timeZone) {
    if (!rule.hasTimePeriods()) {
      return true;
    }
    String key = rule.getId() + "|" + timeZone.getID() + "|" + (at.getTime() / 60000L);
    Boolean cached = timePeriodVerificationCache.get(key);
    if (cached != null) {
      return cached;
    }
    boolean inPeriods = rule.isInTimePeriods(at, timeZone);
    timePeriodVerificationCache.put(key, inPeriods);
    return inPeriods;
  }

  /**
   * What the rule's discount takes off one unit of the line: its percentage of the unit price
   * (rounded half up), or its amount, at most the unit price.
   */
  private static long unitValue(PricingRuleFacade rule, ItemizationDetails item) {
    MonetaryAmount unitPrice = item.getUnitPrice();
    if (unitPrice == null || unitPrice.getAmount() == null) {
      return 0L;
    }
    long price = unitPrice.getAmount();
    if (rule.getDiscountPercentage() != null) {
      return BigDecimal.valueOf(price).multiply(rule.getDiscountPercentage())
          .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
    }
    MonetaryAmount amount = rule.getDiscountAmount();
    if (amount == null || amount.getAmount() == null) {
      return 0L;
    }
    return Math.min(amount.getAmount(), price);
  }

  /** How the rule matches: by category, item or variation ids, or through product sets. */
  private RuleNode.RuleKinds kindsOf(PricingRuleFacade rule,
      Map<String, Rollup> rollups,
      Map<String, String> variationToItem,
      Map<String, String> itemToCategory) {
    boolean category = false;
    boolean item = false;
    boolean volume = false;
    boolean combo = false;
    boolean complex = false;
    for (String id : rule.getMatchProductIds()) {
      ProductSetFacade productSet = productSets.get(id);
      if (productSet != null) {
        complex = true;
        BigDecimal min = productSet.getEffectiveMin();
        volume |= min != null && min.compareTo(BigDecimal.ONE) > 0;
        combo |= productSet.hasProductsAll();
      } else if (itemToCategory.containsValue(id)) {
        category = true;
      } else if (variationToItem.containsKey(id) || variationToItem.containsValue(id)
          || rollups.containsKey(id)) {
        item = true;
      }
    }
    return new RuleNode.RuleKinds(category, item, volume, combo, complex);
  }
}
