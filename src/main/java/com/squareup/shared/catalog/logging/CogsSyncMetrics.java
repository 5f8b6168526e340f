package com.squareup.shared.catalog.logging;

/**
 * Counts and timing of the items-service (COGS) part of a sync.
 */
public class CogsSyncMetrics {
  public final long numberOfObjects;
  public final long numberOfObjectsUpdated;
  public final long numberOfObjectsDeleted;
  public final long totalDurationMs;
  /** Objects a second over the whole duration; 0 when no time passed. */
  public final long totalObjectsPerSecond;

  public CogsSyncMetrics(long numberOfObjectsUpdated, long numberOfObjectsDeleted,
      long totalDurationMs) {
    this.numberOfObjectsUpdated = numberOfObjectsUpdated;
    this.numberOfObjectsDeleted = numberOfObjectsDeleted;
    this.numberOfObjects = numberOfObjectsUpdated + numberOfObjectsDeleted;
    this.totalDurationMs = totalDurationMs;
    this.totalObjectsPerSecond = perSecond(numberOfObjects, totalDurationMs);
  }

  static long perSecond(long objects, long durationMs) {
    return durationMs <= 0 ? 0 : objects * 1000 / durationMs;
  }
}
