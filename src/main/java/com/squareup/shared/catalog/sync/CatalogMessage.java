package com.squareup.shared.catalog.sync;

import com.squareup.api.rpc.Request;
import com.squareup.api.rpc.Response;

import java.util.List;

/** One call of a sync: its request, and what to do with the answer once it comes. */
public abstract class CatalogMessage {
  private final Request request;

  protected CatalogMessage(Request request) {
    this.request = request;
  }

  /** Called on the main thread when the request goes out; returns it. */
  public Request startRequest() {
    return request;
  }

  /** Handles the answer on the main thread; {@code onResponseCallback} is told when done. */
  public abstract void onResponse(Response response, SyncCallback<Void> onResponseCallback);

  /**
   * Called on the main thread once every answer of the round trip was handled, or the round trip
   * failed; a paged get hands back its next page's token.
   */
  public abstract void onComplete(boolean success,
      SyncCallback<PaginationToken> onCompleteCallback);

  /** Sends messages to the sync service and hands them their answers. */
  public interface Handler {
    void send(List<CatalogMessage> messages, SyncCallback<PaginationToken> callback);
  }
}
