/*
 * Appends each scheduled request to the one PendingRequestMetrics this manager owns for its
 * lifetime, so calling record twice keeps both lists.
 */
package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.PendingCogsWriteRequest;
import com.squareup.shared.catalog.PendingRequest;

import java.util.ArrayList;
import java.util.List;

/** Gathers the metrics of the pending write requests one sync sends. */
public class PendingRequestAnalyticsManager {
  private final PendingRequestMetrics metrics = new PendingRequestMetrics();

  /** Records each request and the ids of the objects it writes. */
  public void recordScheduledPendingRequests(List<PendingRequest> requests) {
    for (PendingRequest request : requests) {
      List<String> objectIds = new ArrayList<>();
      // Only Cogs writes with a put request add object ids; any other request is still counted,
      // with an empty id list.
      if (request instanceof PendingCogsWriteRequest) {
        PendingCogsWriteRequest write = (PendingCogsWriteRequest) request;
        if (write.request.put_request != null) {
          for (ObjectWrapper object : write.request.put_request.objects) {
            // Wrappers without an object_id are skipped rather than adding a null id.
            if (object.object_id != null) objectIds.add(object.object_id.id);
          }
        }
      }
      // The request's toString is the label that appears in the comma-joined scheduled list.
      metrics.addScheduledRequest(request.toString(), objectIds);
    }
  }

  public PendingRequestMetrics getPendingRequestMetrics() {
    return metrics;
  }
}
