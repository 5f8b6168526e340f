package com.squareup.shared.catalog.logging;

/**
 * Counts and timing of the Connect v2 part of a sync.
 */
public class ConnectSyncMetrics {
  public final long numberOfObjects;
  public final long numberOfObjectsUpdated;
  public final long numberOfObjectsDeleted;
  public final long totalDurationMs;
  /** Objects a second over the whole duration; 0 when no time passed. */
  public final long totalObjectsPerSecond;

  public ConnectSyncMetrics(long numberOfObjectsUpdated, long numberOfObjectsDeleted,
      long totalDurationMs) {
    this.numberOfObjectsUpdated = numberOfObjectsUpdated;
    this.numberOfObjectsDeleted = numberOfObjectsDeleted;
    this.numberOfObjects = numberOfObjectsUpdated + numberOfObjectsDeleted;
    this.totalDurationMs = totalDurationMs;
    this.totalObjectsPerSecond = CogsSyncMetrics.perSecond(numberOfObjects, totalDurationMs);
  }
}
