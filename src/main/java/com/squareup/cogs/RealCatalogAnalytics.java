/*
 * Bridges the sync engine's analytics hook to the app's analytics: each onSync logs one event
 * built from that sync's metrics. The verbosity flag is read from catalogFeatureFlags on every
 * sync, not fixed at construction.
 */
package com.squareup.cogs;

import com.squareup.analytics.Analytics;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogSyncMetrics;

/** Logs each catalog sync as a {@link CatalogSyncEvent}, verbose when the flags ask for it. */
public class RealCatalogAnalytics implements CatalogAnalytics {
  private final Analytics analytics;
  private final CatalogFeatureFlags catalogFeatureFlags;

  public RealCatalogAnalytics(Analytics analytics, CatalogFeatureFlags catalogFeatureFlags) {
    this.analytics = analytics;
    this.catalogFeatureFlags = catalogFeatureFlags;
  }

  @Override public void onSync(CatalogSyncMetrics syncMetrics) {
    analytics.logEvent(
        new CatalogSyncEvent(syncMetrics, catalogFeatureFlags.verbosePosSyncAnalytics));
  }
}
