/*
 * Collects metrics for each sync, keyed by SyncIdentifier, and decides whether to report them.
 * beginSync creates the entry, and the add and set methods fill it in. Those methods call straight
 * into the map lookup, so beginSync must come first for an id. sendAnalytics reports the entry
 * through CatalogAnalytics when shouldLog agrees, then removes it, so the same id has to be begun
 * again before reuse.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogSyncMetrics;
import com.squareup.shared.catalog.logging.CogsSyncMetrics;
import com.squareup.shared.catalog.logging.ConnectSyncMetrics;
import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestMetrics;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Class responsible for reporting Catalog sync analytics.
 */
public class SyncAnalyticsManager {
    /**
     * Holds one entry per id. Calling beginSync again with the same id replaces the entry and
     * drops any metrics already gathered.
     */
    private final Map<SyncIdentifier, CatalogSyncMetrics> syncMetricsMap = new HashMap<>();

    private final CatalogAnalytics analytics;

    private final ChanceLoggingDecider loggingDecider;

    private final boolean verbosePosSyncAnalytics;


    public SyncAnalyticsManager(final CatalogAnalytics analytics,
            final ChanceLoggingDecider loggingDecider, final boolean verbosePosSyncAnalytics) {
        this.analytics = analytics;
        this.loggingDecider = loggingDecider;
        this.verbosePosSyncAnalytics = verbosePosSyncAnalytics;
    }

    public SyncAnalyticsManager(final CatalogAnalytics analytics,
            final boolean verbosePosSyncAnalytics) {
        this(analytics, new ChanceLoggingDecider(), verbosePosSyncAnalytics);
    }

    public void beginSync(SyncIdentifier syncId, boolean isFirstSync, boolean usesConnectCategories){
        syncMetricsMap.put(syncId, new CatalogSyncMetrics(isFirstSync, usesConnectCategories));
    }

    public void addWriteRequestAnalytics(SyncIdentifier syncId, PendingRequestMetrics pendingRequestMetrics,
        SyncResult<Void> syncResult){
        syncMetricsMap.get(syncId).setPendingRequestMetrics(pendingRequestMetrics);

        // Only a failure is recorded as the outcome here. A successful write leaves the outcome to
        // a later setSyncOutcome call.
        if(syncResult.error != null){
            setSyncOutcome(syncId, syncResult);
        }
    }

    public void addCogsReadAnalytics(SyncIdentifier syncId, CogsSyncMetrics cogsSyncMetrics) {
        syncMetricsMap.get(syncId).setCogsSyncMetrics(cogsSyncMetrics);
    }

    public void addConnectReadAnalytics(SyncIdentifier syncId, ConnectSyncMetrics connectSyncMetrics){
        syncMetricsMap.get(syncId).setConnectSyncMetrics(connectSyncMetrics);
    }

    public void setSyncOutcome(SyncIdentifier syncId, SyncResult<?> syncResult){
        final CatalogSyncMetrics syncMetrics = syncMetricsMap.get(syncId);
        // Success is derived from the error alone, so a result with a null error counts as a
        // successful sync.
        syncMetrics.setSyncSuccess(syncResult.error == null);
        syncMetrics.setSyncError(syncResult.error);
    }

    public void setDatabaseDuration(SyncIdentifier syncId, long databaseDurationMs) {
        final CatalogSyncMetrics syncMetrics = syncMetricsMap.get(syncId);
        syncMetrics.setDatabaseDurationMs(databaseDurationMs);
    }

    public void sendAnalytics(SyncIdentifier syncId){
        // A null id returns without reporting anything.
        if (syncId == null){
            return;
        }
        CatalogSyncMetrics syncMetrics = syncMetricsMap.get(syncId);
        if (shouldLog(syncMetrics)){
            analytics.onSync(syncMetrics);
        }
        // The entry is removed whether or not it was logged.
        removeSyncByIdentifier(syncId);
    }

    private boolean shouldLog(CatalogSyncMetrics syncMetrics){
        // The checks run in order. Verbose mode logs everything, errors are logged next, empty
        // syncs are then dropped, and the rest are sampled at random.
        if (verbosePosSyncAnalytics) {
            return true;
        } else if (syncMetrics.getSyncError() != null) {
            return true;
        } else if (syncMetrics.isEmptySync()) {
            return false;
        } else {
            return loggingDecider.shouldRandomlyLog();
        }
    }

    private void removeSyncByIdentifier(SyncIdentifier syncId) {
        syncMetricsMap.remove(syncId);
    }

    public static class ChanceLoggingDecider {
        /**
         * Provides a 10% chance of sending analytics, used to decrease amount of information
         * sent for non-empty sync.
         */
        public boolean shouldRandomlyLog() {
            Random generator = new Random();
            // nextInt(10) yields 0 to 9, and only 0 passes, so one call in ten returns true.
            return generator.nextInt(10) < 1;
        }
    }
}
