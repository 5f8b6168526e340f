/*
 * Collects one sync's results. The caller sets success, error, database time, and the per-service
 * and pending-request metrics as the sync goes, and the getters read them back. objectCount sums
 * the COGS and Connect object counts, and that sum feeds both the database throughput and the
 * empty-sync check. Metrics never set count as zero.
 */
package com.squareup.shared.catalog.logging;

import com.squareup.shared.catalog.sync.SyncError;
import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestMetrics;

/**
 * What one catalog sync did, gathered while it runs and reported once it ends.
 */
public class CatalogSyncMetrics {
  /**
   * These two are fixed at construction; the other fields are mutable and start as false, null or
   * 0 until set.
   */
  public final boolean initialSync;
  public final boolean usesConnectCategories;

  private boolean syncSuccess;
  private SyncError syncError;
  private long databaseDurationMs;
  private PendingRequestMetrics pendingRequestMetrics;
  private CogsSyncMetrics cogsSyncMetrics;
  private ConnectSyncMetrics connectSyncMetrics;

  public CatalogSyncMetrics(boolean initialSync, boolean usesConnectCategories) {
    this.initialSync = initialSync;
    this.usesConnectCategories = usesConnectCategories;
  }

  public boolean getSyncSuccess() {
    return syncSuccess;
  }

  public void setSyncSuccess(boolean syncSuccess) {
    this.syncSuccess = syncSuccess;
  }

  public SyncError getSyncError() {
    return syncError;
  }

  public void setSyncError(SyncError syncError) {
    this.syncError = syncError;
  }

  public long getDatabaseDurationMs() {
    return databaseDurationMs;
  }

  public void setDatabaseDurationMs(long databaseDurationMs) {
    this.databaseDurationMs = databaseDurationMs;
  }

  /** Objects read from both services per second of database work; 0 when no time passed. */
  public long getDatabaseObjectsPerSecond() {
    // Example: 300 COGS objects plus 200 Connect objects over 250 ms gives 500 * 1000 / 250 = 2000
    // a second; integer division drops any fraction.
    return CogsSyncMetrics.perSecond(objectCount(), databaseDurationMs);
  }

  public PendingRequestMetrics getPendingRequestMetrics() {
    return pendingRequestMetrics;
  }

  public void setPendingRequestMetrics(PendingRequestMetrics pendingRequestMetrics) {
    this.pendingRequestMetrics = pendingRequestMetrics;
  }

  public CogsSyncMetrics getCogsSyncMetrics() {
    return cogsSyncMetrics;
  }

  public void setCogsSyncMetrics(CogsSyncMetrics cogsSyncMetrics) {
    this.cogsSyncMetrics = cogsSyncMetrics;
  }

  public ConnectSyncMetrics getConnectSyncMetrics() {
    return connectSyncMetrics;
  }

  public void setConnectSyncMetrics(ConnectSyncMetrics connectSyncMetrics) {
    this.connectSyncMetrics = connectSyncMetrics;
  }

  /** A sync that neither read an object nor sent a pending request. */
  public boolean isEmptySync() {
    // A null pendingRequestMetrics counts as no scheduled requests, so a sync that never set it
    // can still be empty.
    boolean noRequests = pendingRequestMetrics == null
        || pendingRequestMetrics.getNumberOfScheduledRequests() == 0;
    return noRequests && objectCount() == 0;
  }

  private long objectCount() {
    long count = 0;
    // A service whose metrics were never set adds nothing to the total.
    if (cogsSyncMetrics != null) {
      count += cogsSyncMetrics.numberOfObjects;
    }
    if (connectSyncMetrics != null) {
      count += connectSyncMetrics.numberOfObjects;
    }
    return count;
  }
}
