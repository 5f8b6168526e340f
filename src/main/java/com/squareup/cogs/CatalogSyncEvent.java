/*
 * Turns one catalog sync's metrics into a flat analytics event named catalog_sync, copying each
 * value into a public final field when the event is built. The constructor reads the overall sync
 * result, the optional pending-request metrics, and the optional COGS and Connect sync metrics.
 * When any optional part is missing, its string fields become empty strings and its numeric fields
 * become zero. The verbose flag affects only the scheduled pending requests field.
 */
package com.squareup.cogs;

import com.squareup.eventstream.v2.AppEvent;
import com.squareup.shared.catalog.logging.CatalogSyncMetrics;
import com.squareup.shared.catalog.logging.CogsSyncMetrics;
import com.squareup.shared.catalog.logging.ConnectSyncMetrics;
import com.squareup.shared.catalog.sync.SyncError;
import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestMetrics;

class CatalogSyncEvent extends AppEvent {
  /**
   * Passed to the AppEvent constructor as the event name, so every instance reports under the same
   * name.
   */
  private static final String CATALOG_NAME = "catalog_sync";
  public final boolean catalog_sync_success;
  public final boolean catalog_sync_initial_sync;
  public final boolean catalog_sync_uses_connect_categories;
  public final long catalog_sync_database_duration_ms;
  public final long catalog_sync_database_objects_per_second;
  public final String catalog_sync_error;
  // Empty string unless the event is verbose
  public final String catalog_sync_scheduled_pending_requests;
  public final String catalog_sync_pending_request_batch_analytics;
  public final String catalog_sync_scheduled_objects;
  public final String catalog_sync_conflict_resolutions;
  public final String catalog_sync_pending_request_result;
  public final int catalog_sync_number_of_pending_requests;
  public final long catalog_sync_number_of_objects;
  public final long catalog_sync_number_of_objects_updated;
  public final long catalog_sync_number_of_objects_deleted;
  public final long catalog_sync_total_duration_ms;
  public final long catalog_sync_total_object_per_second;
  public final long catalog_sync_connect_number_of_objects;
  public final long catalog_sync_connect_number_of_objects_updated;
  public final long catalog_sync_connect_number_of_objects_deleted;
  public final long catalog_sync_connect_total_duration_ms;
  public final long catalog_sync_connect_total_object_per_second;

  CatalogSyncEvent(CatalogSyncMetrics syncMetrics, boolean verbose) {
    super(CATALOG_NAME);
    catalog_sync_success = syncMetrics.getSyncSuccess();
    catalog_sync_initial_sync = syncMetrics.initialSync;
    catalog_sync_uses_connect_categories = syncMetrics.usesConnectCategories;
    catalog_sync_database_duration_ms = syncMetrics.getDatabaseDurationMs();
    catalog_sync_database_objects_per_second = syncMetrics.getDatabaseObjectsPerSecond();
    SyncError syncError = syncMetrics.getSyncError();
    // A sync with no error reports an empty string rather than null, so the field is never null.
    catalog_sync_error = syncError != null ? syncError.toString() : "";
    PendingRequestMetrics pendingRequestMetrics = syncMetrics.getPendingRequestMetrics();
    // Verbose gates only this field. The batch analytics, scheduled object ids, conflict
    // resolutions and final result below are filled whenever pending-request metrics exist.
    catalog_sync_scheduled_pending_requests = (!verbose || pendingRequestMetrics == null) ? ""
        : pendingRequestMetrics.getScheduledRequests();
    catalog_sync_pending_request_batch_analytics = (pendingRequestMetrics == null) ? ""
        : pendingRequestMetrics.getBatchAnalyticsString();
    catalog_sync_scheduled_objects = (pendingRequestMetrics == null) ? ""
        : pendingRequestMetrics.getScheduledObjectIds();
    catalog_sync_conflict_resolutions = (pendingRequestMetrics == null) ? ""
        : pendingRequestMetrics.getConflictResolutionString();
    catalog_sync_pending_request_result = (pendingRequestMetrics == null) ? ""
        : pendingRequestMetrics.getFinalResultString();
    // Zero covers both "no pending-request metrics" and "no scheduled requests", so the two cases
    // cannot be told apart from this field.
    catalog_sync_number_of_pending_requests = (pendingRequestMetrics == null) ? 0
        : pendingRequestMetrics.getNumberOfScheduledRequests();
    CogsSyncMetrics cogsSyncMetrics = syncMetrics.getCogsSyncMetrics();
    // With no COGS metrics, all five COGS counts and timings below read 0, the same as a sync that
    // touched nothing.
    catalog_sync_number_of_objects = cogsSyncMetrics != null ? cogsSyncMetrics.numberOfObjects : 0;
    catalog_sync_number_of_objects_updated
        = cogsSyncMetrics != null ? cogsSyncMetrics.numberOfObjectsUpdated : 0;
    catalog_sync_number_of_objects_deleted
        = cogsSyncMetrics != null ? cogsSyncMetrics.numberOfObjectsDeleted : 0;
    catalog_sync_total_duration_ms = cogsSyncMetrics != null ? cogsSyncMetrics.totalDurationMs : 0;
    catalog_sync_total_object_per_second
        = cogsSyncMetrics != null ? cogsSyncMetrics.totalObjectsPerSecond : 0;
    ConnectSyncMetrics connectSyncMetrics = syncMetrics.getConnectSyncMetrics();
    // The Connect figures use the same fallback to 0 as the COGS ones, independently. A sync can
    // therefore report COGS numbers with all-zero Connect numbers, or the reverse.
    catalog_sync_connect_number_of_objects
        = connectSyncMetrics != null ? connectSyncMetrics.numberOfObjects : 0;
    catalog_sync_connect_number_of_objects_updated
        = connectSyncMetrics != null ? connectSyncMetrics.numberOfObjectsUpdated : 0;
    catalog_sync_connect_number_of_objects_deleted
        = connectSyncMetrics != null ? connectSyncMetrics.numberOfObjectsDeleted : 0;
    catalog_sync_connect_total_duration_ms
        = connectSyncMetrics != null ? connectSyncMetrics.totalDurationMs : 0;
    catalog_sync_connect_total_object_per_second
        = connectSyncMetrics != null ? connectSyncMetrics.totalObjectsPerSecond : 0;
  }
}
