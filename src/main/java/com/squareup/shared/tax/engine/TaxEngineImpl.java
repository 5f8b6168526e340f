/*
 * Evaluates tax rules for a cart, and prefetches taxes for product ids, inside a catalog facade
 * execution, timing each phase with a MetricsInProgress. For a cart, it loads the tax set and then
 * the tax rule set. It drops gift card itemizations and builds one Search from the loaded data,
 * the engine's blocklist and the cart's blocklisted tax ids. That Search yields the tax
 * applications wrapped in a TaxEngineResult. Empty input calls back with an empty result without
 * touching the catalog. The blocklist map lives on the instance and is passed into every
 * applyRules run until clearBlocklist empties it.
 */
package com.squareup.shared.tax.engine;

import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.logging.SharedLogger;
import com.squareup.shared.tax.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.tax.engine.analytics.TaxAnalytics;
import com.squareup.shared.tax.engine.config.TaxEngineConfig;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxRuleSetLoader;
import com.squareup.shared.tax.engine.rules.TaxRuleSetLoaderImpl;
import com.squareup.shared.tax.engine.rules.TaxSet;
import com.squareup.shared.tax.engine.rules.TaxSetLoader;
import com.squareup.shared.tax.engine.rules.TaxSetLoaderImpl;
import com.squareup.shared.tax.engine.search.MetricsInProgress;
import com.squareup.shared.tax.engine.search.Search;
import com.squareup.shared.tax.engine.search.SearchLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TaxEngineImpl implements TaxEngine {

  /**
   * May be null, in which case both entry points skip committing and reporting their metrics.
   */
  private final TaxAnalytics analytics;
  /**
   * Drives the MetricsInProgress timers and the separate per-load durations that
   * loadTaxesAndSearch logs at debug level.
   */
  private final Clock clock;

  private final TaxSetLoader taxSetLoader;
  private final SearchLoader searchLoader;
  private final TaxRuleSetLoader taxRuleSetLoader;

  /**
   * Maps a tax id to the client/server ids it is blocked for. Each set is a TreeSet ordered by
   * Comparator.forClientServerIds, so that comparator, not equals, decides what counts as a
   * duplicate.
   */
  private final Map<String, Set<ClientServerIds>> blocklist;

  // Default TaxEngine constructor.
  public TaxEngineImpl(TaxAnalytics analytics, Clock clock) {
    this.analytics = analytics;
    this.clock = clock;

    // Default loader implementations; the other constructor lets callers supply their own.
    taxSetLoader = new TaxSetLoaderImpl();
    searchLoader = new SearchLoader();
    taxRuleSetLoader = new TaxRuleSetLoaderImpl();

    blocklist = new HashMap<>();
  }

  // TaxEngine constructor that takes in tax loader dependencies.
  public TaxEngineImpl(TaxAnalytics analytics,
    Clock clock,
    TaxSetLoader taxSetLoader,
    SearchLoader searchLoader,
    TaxRuleSetLoader taxRuleSetLoader) {
    this.analytics = analytics;
    this.clock = clock;

    // Injected loaders are stored as given, without null checks.
    this.taxSetLoader = taxSetLoader;
    this.searchLoader = searchLoader;
    this.taxRuleSetLoader = taxRuleSetLoader;

    // The blocklist always starts empty, whichever constructor is used.
    blocklist = new HashMap<>();
  }

  @Override
  public void applyRules(final CatalogFacade catalogFacade, final CartDetails cartDetails, final CatalogCallback<TaxEngineResult> callback) {
    // Delegates with TaxEngineConfig.getDefaultInstance() as the config.
    this.applyRules(catalogFacade, cartDetails, TaxEngineConfig.getDefaultInstance(), callback);
  }

  @Override
  public void applyRules(CatalogFacade catalogFacade, CartDetails cartDetails, TaxEngineConfig taxEngineConfig, CatalogCallback<TaxEngineResult> callback) {
    SharedLogger.Logger.debug("Starting Tax Engine Execution");
    // Metrics are created per call, and the clock starts before the empty check. On the empty path
    // they are never stopped or committed.
    final MetricsInProgress metricsInProgress = new MetricsInProgress(clock, "applyRules");
    metricsInProgress.startClock();
    // The empty result carries a null tax set, so its block getters pass null to Collator.
    final TaxEngineResult empty = new TaxEngineResult(Collections.<com.squareup.shared.tax.engine.rules.TaxApplication>emptyList(),
      null,
      taxEngineConfig);
    // A cart with nothing searchable calls back directly from this method with the empty result,
    // never reaching the catalog.
    if (cartDetails.hasNoSearchableContents()) {
      callback.call(() -> empty);
      return;
    }

    metricsInProgress.setCurrency(cartDetails.getCurrency());
    // Records the full itemization list, gift cards included, before loadTaxesAndSearch filters
    // them out.
    metricsInProgress.recordItemizations(cartDetails.getItemizationDetails());

    // All catalog reads happen in this lambda against catalogLocal. The callback is handed to
    // execute alongside it rather than called here.
    catalogFacade.execute(catalogLocal -> {
      final TaxEngineResult result = loadTaxesAndSearch(
        catalogLocal, cartDetails, taxEngineConfig, metricsInProgress);

      // Stopped before commit so the committed total covers both loading and search.
      metricsInProgress.stopClock();

      if (analytics != null) {
        final RuleSearchMetrics ruleSearchMetrics = metricsInProgress.commit();
        analytics.onRuleSearch(ruleSearchMetrics);
        SharedLogger.Logger.debug("Tax Engine load duration %d ms", ruleSearchMetrics.loaderDuration);
        SharedLogger.Logger.debug("Tax Engine search duration %d ms", ruleSearchMetrics.searchDuration);
        SharedLogger.Logger.debug("Tax Engine total duration %d ms", ruleSearchMetrics.totalDuration);
      }

      return result;
    }, callback);
  }

  /**
   * Prefetches the taxes that apply to the given ids.
   * <p>
   * If no ids are given, calls back with an empty Set
   */
  @Override
  public void preFetchTaxes(CatalogFacade catalogFacade, final Set<String> productIds, final CatalogCallback<Set<String>> callback) {
    final MetricsInProgress metricsInProgress = new MetricsInProgress(clock, "preFetchTaxes");
    metricsInProgress.startClock();
    final Set<String> empty = Collections.emptySet();
    // Null or empty ids call back at once with an empty set and skip the catalog and the analytics
    // report.
    if (productIds == null || productIds.size() == 0) {
      callback.call(() -> empty);
      return;
    }
    catalogFacade.execute(catalogLocal -> {
      final Set<String> prefetchedTaxCombinations = prefetchTaxSearch(
        catalogLocal, productIds, metricsInProgress);
      metricsInProgress.stopClock();
      if (analytics != null) {
        analytics.onRuleSearch(metricsInProgress.commit());
      }
      return prefetchedTaxCombinations;
    }, callback);
  }

  /**
   * Runs within the catalog execution. Every return path closes the loader phase and opens and
   * closes the search phase, so committed metrics always have both phases.
   */
  private TaxEngineResult loadTaxesAndSearch(CatalogFacade.Local catalogLocal, CartDetails cartDetails, TaxEngineConfig taxEngineConfig, MetricsInProgress metricsInProgress) {
    metricsInProgress.startLoader();

    // These uptime timings only feed debug logs; the metrics object keeps its own loader timer.
    long start = clock.getUptimeMillis();
    final TaxSet taxSet = taxSetLoader.load(catalogLocal);
    long taxSetDuration = clock.getUptimeMillis() - start;
    SharedLogger.Logger.debug("Tax Engine catalog load tax set duration %d ms", taxSetDuration);

    // With no taxes, the rule set load and search are skipped. Starting and stopping search back
    // to back records an empty search phase, and the result has a null tax set.
    if (taxSet.getTaxes().size() == 0) {
      List<TaxApplication> emptyTaxApplications = new ArrayList<>();
      metricsInProgress.stopLoader();
      metricsInProgress.startSearch();
      metricsInProgress.stopSearch();
      return new TaxEngineResult(emptyTaxApplications, null, taxEngineConfig);
    }

    start = clock.getUptimeMillis();
    final TaxRuleSet taxRuleSet = taxRuleSetLoader.load(catalogLocal);
    long taxRuleSetDuration = clock.getUptimeMillis() - start;
    SharedLogger.Logger.debug("Tax Engine catalog load tax rule set duration %d ms", taxRuleSetDuration);

    // Recorded only after both loads, so the no-tax path never records a tax set or rule set.
    metricsInProgress.recordTaxSet(taxSet);
    metricsInProgress.recordTaxRuleSet(taxRuleSet);

    final List<ItemizationDetails> itemizationDetails = cartDetails.getItemizationDetails();
    final List<SurchargeDetails> surchargeDetails = cartDetails.getSurchargeDetails();

    // Every later step uses this gift-card-free copy, so gift cards are neither searched nor
    // taxed; the cart's own list is untouched.
    List<ItemizationDetails> copy = filterItemization(itemizationDetails);

    // Itemizations without an item id are left out of itemIds but stay in copy, so build and
    // getApplications still see them.
    final List<String> itemIds = new ArrayList<>();
    for (ItemizationDetails item : copy) {
      if (item.getItemID() != null) {
        itemIds.add(item.getItemID());
      }
    }

    // Load search which becomes the search instance that will satisfy all
    // queries in this execution of the rules engine.
    final Search search = searchLoader.load(catalogLocal, taxSet, taxRuleSet, itemIds, metricsInProgress, clock, false)
      .build(metricsInProgress, copy, surchargeDetails, this.blocklist, cartDetails.getBlocklistedTaxIds());

    metricsInProgress.stopLoader();

    metricsInProgress.startSearch();
    // Queried with the same copy and surcharge list the Search was built with.
    final List<TaxApplication> applications = search.getApplications(copy, surchargeDetails);
    logApplications(applications);
    metricsInProgress.recordTaxApplied(applications);
    metricsInProgress.stopSearch();
    return new TaxEngineResult(applications, taxSet, taxEngineConfig);
  }

  /**
   * Returns a new list keeping order and dropping only GIFT_CARD entries; for example [item A,
   * gift card, item B] yields [item A, item B].
   */
  private List<ItemizationDetails> filterItemization(List<ItemizationDetails> itemization) {
    List<ItemizationDetails> returnedItemization = new ArrayList<ItemizationDetails>();
    for (ItemizationDetails id : itemization) {
      if (id.getItemType() == ItemizationDetails.ItemType.GIFT_CARD) {
        continue;
      }
      returnedItemization.add(id);
    }
    return returnedItemization;
  }

  /**
   * Unlike the cart path, loads only the tax set, no rule set, and uses the shorter
   * SearchLoader.load overload with the raw product ids.
   */
  private Set<String> prefetchTaxSearch(CatalogFacade.Local catalogLocal, final Set<String> productIds, MetricsInProgress metricsInProgress) {
    metricsInProgress.startLoader();
    final TaxSet taxSet = taxSetLoader.load(catalogLocal);
    metricsInProgress.recordTaxSet(taxSet);
    final Search search = searchLoader.load(catalogLocal, taxSet, productIds, metricsInProgress);
    metricsInProgress.stopLoader();
    metricsInProgress.startSearch();
    final Set<String> taxCombinationIds = search.prefetchTaxIds(productIds);
    metricsInProgress.stopSearch();
    return taxCombinationIds;
  }

  @Override
  public void blocklist(String taxId, ClientServerIds clientServerIds) {
    // Creates the set for a tax id on first use. Blocking the same ids twice leaves one entry when
    // the comparator reports them equal.
    if (!this.blocklist.containsKey(taxId)) {
      this.blocklist.put(taxId, new TreeSet<>(
        (o1, o2) -> com.squareup.shared.cart.util.Comparator.forClientServerIds(o1, o2)));
    }
    this.blocklist.get(taxId).add(clientServerIds);
  }

  @Override
  public void clearBlocklist() {
    // Removes every tax id, so later applyRules builds get an empty blocklist; blocklisted tax ids
    // carried by a cart are unaffected.
    this.blocklist.clear();
  }

  /**
   * Expects each application to carry an item id or a surcharge id, preferring the item id, and
   * logs one line per target with tax id, quantity and offset.
   */
  private void logApplications(List<TaxApplication> taxApplications) {
    for (TaxApplication taxApplication : taxApplications) {
      final ClientServerIds itemId = taxApplication.getItemId() == null ?
        taxApplication.getSurchargeId() :
        taxApplication.getItemId();
      for (TaxApplication.Target application : taxApplication.getApplications()) {
        SharedLogger.Logger.debug("TaxApplication: %s, taxId: %s, quantity: %s, offset: %s",
          itemId.toString(),
          application.getTaxId(),
          application.getQuantity().toString(),
          application.getOffset().toString()
        );
      }
    }
  }
}
