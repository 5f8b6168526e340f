package com.squareup.shared.catalog.logging;

/**
 * Receives the catalog's analytics.
 */
public interface CatalogAnalytics {
  void onSync(CatalogSyncMetrics syncMetrics);
}
