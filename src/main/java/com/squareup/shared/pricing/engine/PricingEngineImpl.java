/*
 * Prices a cart by loading candidate rules from the catalog, filtering them against the cart, and
 * searching for the best set of rule applications. applyRules answers carts with no searchable
 * contents at once with an empty result; otherwise it runs loadRulesAndSearch inside
 * catalog.execute and hands the result to the callback. The search splits into loading (subtotal,
 * customer groups, rule loading, filtering, building the rule set and Search) and searching, each
 * timed through MetricsInProgress. Two pieces of state outlive a single run and are passed into
 * every search: the blocklist, kept until clearBlocklist, and the bounded time period verification
 * cache.
 */
package com.squareup.shared.pricing.engine;

import com.squareup.shared.cart.models.AttachedPricingRuleSet;
import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.DiscountDetail;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.i18n.Localizer;
import com.squareup.shared.logging.SharedLogger;
import com.squareup.shared.pricing.engine.analytics.PricingAnalytics;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.pricing.engine.rules.RuleSetImpl;
import com.squareup.shared.pricing.engine.rules.RuleSetLoader;
import com.squareup.shared.pricing.engine.rules.RuleSetLoaderImpl;
import com.squareup.shared.pricing.engine.search.MetricsInProgress;
import com.squareup.shared.pricing.engine.search.Search;
import com.squareup.shared.pricing.engine.search.SearchLoader;
import com.squareup.shared.pricing.engine.search.WholePurchaseRuleNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Main entry point for pricing engine rule searches.
 *
 * This class also handles loading rules from catalogs and caching time period
 * verifications in memory for quick reexecutions.
 */
public class PricingEngineImpl implements PricingEngine {

    private final SearchLoader searchLoader;
    private final RuleSetLoader ruleSetLoader;
    private final Clock clock;
    private final PricingAnalytics analytics;
    private final Map<String, Set<ClientServerIds>> blocklist;
    private final Localizer localizer;
    /**
     * Wrapped in a synchronized map because SimpleLRUMap itself is not thread safe. Access order
     * is true, so a lookup also marks an entry as recently used. The same map is handed to every
     * search, so verifications cached in one run are reused by later runs.
     */
    private final Map<String, Boolean> timePeriodVerificationCache =
            Collections.synchronizedMap(new SimpleLRUMap<String, Boolean>(MAX_ENTRIES, LOAD_FACTOR,
                    true));

    /**
     * Serves both as the initial capacity of the cache and as the size at which eviction starts.
     */
    private static final int MAX_ENTRIES = 30000;
    private static final float LOAD_FACTOR = 0.75f;

    /**
     * A simple Least Recently Used Map implementation using LinkedHashMap. This is a non-thread
     * safe implementation.
     * @param <K> key
     * @param <V> value
     */
    private class SimpleLRUMap<K, V> extends LinkedHashMap<K, V> {
        /**
         * Upper bound on entries, read by removeEldestEntry after each insertion.
         */
        final int capacity;

        public SimpleLRUMap(int capacity, float loadFactor, boolean accessOrder) {
            super(capacity, loadFactor, accessOrder);
            this.capacity = capacity;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> entry) {
            // LinkedHashMap calls this after each put; returning true drops the least recently
            // accessed entry, so inserting the 30001st key evicts one and the size stays at 30000.
            return size() > capacity;
        }
    }

    public PricingEngineImpl(RuleSetLoader ruleSetLoader,
                             SearchLoader searchLoader,
                             Clock clock,
                             PricingAnalytics analytics,
                             Localizer localizer) {
        this.ruleSetLoader = ruleSetLoader;
        this.searchLoader = searchLoader;
        this.clock = clock;
        this.analytics = analytics;
        // Maps a discount ID to the itemizations it must not apply to. It starts empty and
        // persists across applyRules calls until clearBlocklist.
        this.blocklist = new HashMap<>();
        this.localizer = localizer;
    }

    public PricingEngineImpl(RuleSetLoader ruleSetLoader,
                             SearchLoader searchLoader,
                             Clock clock,
                             PricingAnalytics analytics) {
        // Leaves the localizer null.
        this(ruleSetLoader, searchLoader, clock, analytics, null);
    }

    public static PricingEngineImpl newPricingEngine(Clock clock, PricingAnalytics analytics) {
        // Builds an engine with the default rule set and search loaders.
        return new PricingEngineImpl(new RuleSetLoaderImpl(), new SearchLoader(), clock, analytics);
    }

    /**
     * Runs on the local catalog inside catalog.execute. The loader timer started here is stopped
     * on both return paths, the early empty result and just before the search.
     */
    private PricingEngineResult loadRulesAndSearch(CatalogFacade.Local catalog,
                                                  CartDetails cartDetails,
                                                  AttachedPricingRuleSet attachedRules,
                                                  MetricsInProgress metrics,
                                                  TimeZone timeZone,
                                                  PricingEngineConfig config) {

        List<ItemizationDetails> details = cartDetails.getItemizationDetails();
        Date start = cartDetails.getEarliestAdded();
        Date end = cartDetails.getLatestAdded();

        metrics.startLoader();

        BigDecimal cartSubtotal = BigDecimal.ZERO;
        for (ItemizationDetails detail : details) {
            // Subtotal is unit price amount times quantity summed over itemizations, before any
            // discount; for example 250 × 2 plus 100 × 1 gives 600.
            cartSubtotal = cartSubtotal.add(new BigDecimal(detail.getUnitPrice().getAmount().longValue())
                    .multiply(detail.getQuantity()));
        }

        Set<String> customerGroupIds = new HashSet<>();

        // Without buyer info the group set stays empty, so any rule that targets customer groups
        // is filtered out.
        if (cartDetails.getBuyerInfoDetails() != null) {
            customerGroupIds.addAll(cartDetails.getBuyerInfoDetails()
                    .getCustomerGroups());
        }

        // Rules attached to the cart itself win; the attachedRules argument is used only when the
        // cart's set is empty.
        AttachedPricingRuleSet rulesFromCart =
                !cartDetails.getAttachedPricingRuleSet().isEmpty()
                ? cartDetails.getAttachedPricingRuleSet() : attachedRules;

        Set<PricingRuleFacade> candidateRules = ruleSetLoader.load(
                catalog, timeZone, rulesFromCart, start, end, config);

        // Filter rules by cart subtotal and customer groups
        Set<PricingRuleFacade> filteredRuleSet = filterRules(
                candidateRules, cartSubtotal, customerGroupIds, config);

        // No rules survive filtering, so no rule set or search is built and the result is empty.
        if (filteredRuleSet.isEmpty()) {
            metrics.stopLoader();
            return new PricingEngineResult(
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyMap());
        }

        RuleSetImpl ruleSet = RuleSetImpl.newBuilder()
                .setStart(start)
                .setEnd(end)
                .setRules(filteredRuleSet)
                .build();

        metrics.recordRuleSet(ruleSet);

        // Discounts blocked for this cart alone, passed alongside the engine-wide blocklist.
        Set<String> blocklistedIds = cartDetails.getBlocklistedDiscountIds();

        Search search = searchLoader.load(catalog,
                ruleSet,
                timePeriodVerificationCache,
                config.getEnableDiscountDetails())
                .build(metrics,
                        details,
                        timeZone,
                        clock,
                        blocklist,
                        blocklistedIds);

        // Loader time therefore includes building the Search, not just loading rules.
        metrics.stopLoader();

        metrics.startSearch();
        List<RuleApplication> applications = search.bestApplications();
        metrics.stopSearch();

        // Read after bestApplications so the map reflects the chosen applications.
        Map<String, DiscountDetail> ruleIdToDiscountDetailMap = search.getRuleIdToDiscountDetailMap();
        List<RuleApplication> itemizationApplications = getLineItemApplications(applications);
        List<ApplicationWholeBlock> wholePurchaseApplications = getWholePurchaseApplications(
                cartDetails, applications, ruleIdToDiscountDetailMap);

        // Called only after the applications and discount detail map have been taken from the
        // search.
        search.breakCycles();

        return new PricingEngineResult(
                wholePurchaseApplications, itemizationApplications, ruleIdToDiscountDetailMap);
    }

    private Set<PricingRuleFacade> filterRules(
            Set<PricingRuleFacade> rules, BigDecimal cartSubtotal, Set<String> customerGroupIds,
            PricingEngineConfig engineRunConfig) {

        Set<PricingRuleFacade> filteredRuleSet = new HashSet<>();
        Set<String> filteredRuleSetIds = new HashSet<>();

        for (PricingRuleFacade rule : rules) {
            // Check if the rule should be part of filtered rules.
            if (shouldIncludeRule(rule, cartSubtotal, customerGroupIds, engineRunConfig)) {
                // Include and track the rule.
                filteredRuleSet.add(rule);
                filteredRuleSetIds.add(rule.getId());
            }
        }

        // Log included rule ids.
        SharedLogger.Logger.debug("Filtered pricing rule IDs: %s", filteredRuleSetIds);
        return filteredRuleSet;
    }

    /**
     * A rule passes only if it meets both the minimum subtotal and the customer group conditions;
     * a condition left unset never excludes.
     */
    private boolean shouldIncludeRule(
            PricingRuleFacade rule, BigDecimal cartSubtotal, Set<String> customerGroupIds,
            PricingEngineConfig engineRunConfig) {

        // Check for min order subtotal.
        if (rule.getMinOrderSubTotal().longValue() > 0L) {
            // A minimum equal to the subtotal passes; with a minimum of 500, a 500 subtotal is
            // included and a 499 subtotal is excluded.
            if (rule.getMinOrderSubTotal().compareTo(cartSubtotal) > 0) {
                return false;
            }
        }

        // Check the buyer belongs to at least one targeted customer group
        if (!rule.getCustomerGroupsAny().isEmpty()) {
            // Excluded when the buyer shares none of the rule's groups; a rule with no groups
            // applies to every buyer.
            if (Collections.disjoint(rule.getCustomerGroupsAny(), customerGroupIds)) {
                return false;
            }
        }

        // All checks pass.
        return true;
    }

    private List<RuleApplication> getLineItemApplications(List<RuleApplication> applications) {
        // Collect the applications targeting line items.
        List<RuleApplication> itemizationApplications = new ArrayList<>();
        for (RuleApplication application : applications) {
            // Only LINE_ITEM scope is kept; applications of any other scope go to
            // getWholePurchaseApplications or neither list.
            if (application.getRule()
                    .getDiscountTargetScope() == PricingRuleFacade.DiscountTargetScope.LINE_ITEM) {
                itemizationApplications.add(application);
            }
        }
        return itemizationApplications;
    }

    private List<ApplicationWholeBlock> getWholePurchaseApplications(
            CartDetails cartDetails, List<RuleApplication> applications,
            Map<String, DiscountDetail> ruleIdToDiscountDetailMap) {
        // Each WHOLE_PURCHASE application becomes one block, so a rule applied twice yields two
        // blocks.
        List<ApplicationWholeBlock> wholePurchaseApplications = new ArrayList<>();
        // Iterate over all applications.
        for (RuleApplication application : applications) {
            // If the application target scope is WHOLE_PURCHASE.
            if (application.getRule().getDiscountTargetScope() ==
                    PricingRuleFacade.DiscountTargetScope.WHOLE_PURCHASE) {

                // Get the excluded itemization IDs for the application.
                Set<ClientServerIds> excludedItemizationIds = new HashSet<>();
                for (ItemizationDetails details :
                        cartDetails.getItemizationDetails()) {
                    // Exclusion is decided per itemization using the same check the whole purchase
                    // search node uses, and the IDs of every excluded itemization are carried in
                    // the block.
                    if (WholePurchaseRuleNode.shouldExcludeItemization(
                            details, application.getRule())) {
                        excludedItemizationIds.add(details.getClientServerIds());
                    }
                }
                wholePurchaseApplications.add(new ApplicationWholeBlock(
                        application.getRule().getId(),
                        application.getRule().getDiscountId(),
                        ruleIdToDiscountDetailMap.get(application.getRule().getId()),
                        excludedItemizationIds));
            }

        }
        return wholePurchaseApplications;
    }

    @Override
    public void applyRules(
            TimeZone timeZone,
            CatalogFacade catalog,
            CartDetails cartDetails,
            AttachedPricingRuleSet rulesFromCart,
            PricingEngineConfig config,
            CatalogCallback<PricingEngineResult> callback) {
        // Fresh metrics per call; the overall clock is stopped inside the catalog callback after
        // the search finishes.
        MetricsInProgress metrics = new MetricsInProgress(clock);
        metrics.startClock();

        PricingEngineResult result = new PricingEngineResult(Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyMap());

        // Empty carts bypass the catalog entirely, so no rules are loaded and no analytics are
        // reported.
        if (cartDetails.hasNoSearchableContents()) {
            callback.call(() -> result);
            return;
        }

        List<ItemizationDetails> details = cartDetails.getItemizationDetails();

        metrics.setCurrency(cartDetails.getCurrency());
        metrics.recordItemizations(details);

        // The lambda's return value is delivered to the callback; analytics receive the committed
        // metrics only when an analytics sink was supplied.
        catalog.execute(
                (catalogLocal) -> {
                    PricingEngineResult pricingEngineResult = loadRulesAndSearch(catalogLocal,
                            cartDetails, rulesFromCart, metrics, timeZone, config);
                    metrics.stopClock();
                    if (analytics != null) {
                        analytics.onRuleSearch(metrics.commit());
                    }
                    return pricingEngineResult;
                }, callback);
    }

    @Override
    public void blocklist(String discountId, String clientId, String serverId) {
        if (!blocklist.containsKey(discountId)) {
            // A TreeSet ordered by the shared client/server ID comparator, so blocklisting the
            // same itemization twice for a discount adds nothing.
            blocklist.put(discountId, new TreeSet<ClientServerIds>(
                    (a, b) -> com.squareup.shared.cart.util.Comparator.forClientServerIds(a, b)));
        }
        ClientServerIds ids = new ClientServerIds(clientId, serverId);
        blocklist.get(discountId).add(ids);
    }

    @Override
    public void clearBlocklist() {
        // Drops every discount's entry, so all discounts are considered again in later searches.
        blocklist.clear();
    }
}
