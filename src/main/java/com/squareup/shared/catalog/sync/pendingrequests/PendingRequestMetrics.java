package com.squareup.shared.catalog.sync.pendingrequests;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What the pending write requests of one sync did: the requests scheduled and their objects, the
 * batches sent, the conflicts resolved and the final result. Each list is reported as one
 * comma-separated string.
 */
public class PendingRequestMetrics {
  private final List<String> scheduledRequests = new ArrayList<>();
  private final List<String> scheduledObjectIds = new ArrayList<>();
  private final List<String> batchAnalytics = new ArrayList<>();
  private final List<String> conflictResolutions = new ArrayList<>();
  private String finalResult = "";

  public void addScheduledRequest(String request, Collection<String> objectIds) {
    scheduledRequests.add(request);
    scheduledObjectIds.addAll(objectIds);
  }

  public void addBatchAnalytics(String batch) {
    batchAnalytics.add(batch);
  }

  public void addConflictResolution(String resolution) {
    conflictResolutions.add(resolution);
  }

  public void setFinalResult(String finalResult) {
    this.finalResult = finalResult;
  }

  public int getNumberOfScheduledRequests() {
    return scheduledRequests.size();
  }

  public String getScheduledRequests() {
    return String.join(", ", scheduledRequests);
  }

  public String getScheduledObjectIds() {
    return String.join(", ", scheduledObjectIds);
  }

  public String getBatchAnalyticsString() {
    return String.join(", ", batchAnalytics);
  }

  public String getConflictResolutionString() {
    return String.join(", ", conflictResolutions);
  }

  public String getFinalResultString() {
    return finalResult;
  }
}
