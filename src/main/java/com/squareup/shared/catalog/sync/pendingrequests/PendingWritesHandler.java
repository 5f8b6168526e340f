/*
 * Records every pending request for analytics, turns each Cogs write into a WriteMessage, and
 * sends them all through the message handler as one round. Other request kinds are recorded but
 * not sent. Whether or not anything was sent, the final result is set and the metrics are passed
 * to the sync's analytics manager under the sync identifier. Only after that is the callback
 * called.
 */
package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.api.rpc.Request;
import com.squareup.shared.catalog.PendingCogsWriteRequest;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.sync.CatalogMessage;
import com.squareup.shared.catalog.sync.CatalogSync;
import com.squareup.shared.catalog.sync.SyncIdentifier;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncResults;
import com.squareup.shared.catalog.sync.WriteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a sync's pending writes ahead of its get request, in one round trip, and tells the
 * sync's callback how it went.
 */
public class PendingWritesHandler {
  private final CatalogMessage.Handler messageHandler;

  public PendingWritesHandler(CatalogMessage.Handler messageHandler) {
    this.messageHandler = messageHandler;
  }

  public void handlePendingWrites(List<PendingRequest> writeRequests, CatalogSync catalogSync,
      SyncIdentifier syncIdentifier, PendingRequestAnalyticsManager analyticsManager,
      final CatalogSync.PendingWritesCallback callback) {
    analyticsManager.recordScheduledPendingRequests(writeRequests);
    List<CatalogMessage> messages = new ArrayList<>();
    // Ids count only the messages made, so with requests [Cogs, other, Cogs] the two writes get
    // ids 0 and 1. The pending row's own id goes to WriteMessage separately.
    long nextRequestId = 0;
    for (PendingRequest pendingRequest : writeRequests) {
      if (pendingRequest instanceof PendingCogsWriteRequest) {
        PendingCogsWriteRequest write = (PendingCogsWriteRequest) pendingRequest;
        // The id is set on a copy built from the stored request.
        Request request = write.request.newBuilder().id(nextRequestId++).build();
        messages.add(new WriteMessage(request, write.id, catalogSync));
      }
    }
    // With no Cogs writes there is no round trip, and the final result is recorded as "none" with
    // an empty success.
    if (messages.isEmpty()) {
      analyticsManager.getPendingRequestMetrics().setFinalResult("none");
      catalogSync.getSyncAnalyticsManager().addWriteRequestAnalytics(syncIdentifier,
          analyticsManager.getPendingRequestMetrics(), SyncResults.empty());
      callback.call(SyncResults.<Void>empty());
      return;
    }
    messageHandler.send(messages, result -> {
      // Any page token the round returns is dropped here; only its error is passed on.
      SyncResult<Void> outcome = result.error == null ? SyncResults.<Void>empty()
          : SyncResults.<Void>error(result.error);
      analyticsManager.getPendingRequestMetrics()
          .setFinalResult(result.error == null ? "success" : result.error.toString());
      catalogSync.getSyncAnalyticsManager().addWriteRequestAnalytics(syncIdentifier,
          analyticsManager.getPendingRequestMetrics(), outcome);
      callback.call(outcome);
    });
  }
}
