/*
 * On an answer without error, reads the new session id, taking the proto default when the field is
 * absent, and hands it to sessionIdCallback before telling the round to go on. An error answer
 * becomes a CATALOG_SERVER failure and no id is given. Completion only reports an empty success,
 * so this message never supplies a page token.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.api.rpc.Request;
import com.squareup.api.rpc.Response;
import com.squareup.api.sync.CreateSessionResponse;
import com.squareup.wire.Wire;

/** Asks the sync service for a new session and hands its id to a callback. */
final class SessionMessage extends CatalogMessage {
  private final CatalogSync catalogSync;
  private final SyncCallback<Long> sessionIdCallback;

  SessionMessage(Request request, CatalogSync catalogSync, SyncCallback<Long> sessionIdCallback) {
    super(request);
    this.catalogSync = catalogSync;
    this.sessionIdCallback = sessionIdCallback;
  }

  @Override public void onResponse(Response response, SyncCallback<Void> onResponseCallback) {
    if (response.error != null) {
      onResponseCallback.call(SyncResults.<Void>error(new SyncError(
          SyncError.ErrorType.CATALOG_SERVER, "Could not create a catalog session: "
          + response.error.description)));
      return;
    }
    // Wire.get returns CreateSessionResponse's default id when session_id is null.
    long sessionId = Wire.get(response.create_session_response.session_id,
        CreateSessionResponse.DEFAULT_SESSION_ID);
    // This runs before onResponseCallback, so the id is handed over before the round moves to the
    // next message.
    sessionIdCallback.call(SyncResults.of(sessionId));
    onResponseCallback.call(SyncResults.<Void>empty());
  }

  @Override public void onComplete(boolean success,
      SyncCallback<PaginationToken> onCompleteCallback) {
    // Success or failure of the round makes no difference here.
    onCompleteCallback.call(SyncResults.<PaginationToken>empty());
  }
}
