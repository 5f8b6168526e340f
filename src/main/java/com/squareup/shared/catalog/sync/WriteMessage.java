/*
 * Once the service answers without error, deletes the pending row as a SyncTask run through
 * catalogSync, handing the round's callback straight to that task. The round therefore moves on
 * only after the deletion reports. An error answer goes through handleRpcError, and the pending
 * row stays for a later sync.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.api.rpc.Request;
import com.squareup.api.rpc.Response;

/**
 * Sends one pending local write to the sync service; once the service took it, the pending
 * request is deleted.
 */
public final class WriteMessage extends CatalogMessage {
  /**
   * The id of the stored pending row, not the id set on the outgoing Request.
   */
  private final long pendingRequestId;
  private final CatalogSync catalogSync;

  public WriteMessage(Request request, long pendingRequestId, CatalogSync catalogSync) {
    super(request);
    this.pendingRequestId = pendingRequestId;
    this.catalogSync = catalogSync;
  }

  @Override public void onResponse(Response response, SyncCallback<Void> onResponseCallback) {
    if (response.error != null) {
      // For an expired session, handleRpcError also asks catalogSync for a new session id before
      // the error is returned.
      onResponseCallback.call(SyncTasks.handleRpcError(catalogSync, response.error));
      return;
    }
    catalogSync.executeSyncTask(new SyncTask<Void>() {
      @Override public SyncResult<Void> perform(CatalogSyncLocal sync) {
        sync.deletePendingWriteRequest(pendingRequestId);
        return SyncResults.empty();
      }
    }, onResponseCallback);
  }

  @Override public void onComplete(boolean success,
      SyncCallback<PaginationToken> onCompleteCallback) {
    // Reports an empty success whatever the round's outcome, so this message never changes the
    // round's page token.
    onCompleteCallback.call(SyncResults.<PaginationToken>empty());
  }
}
