/*
 * Collects every message's request on the calling thread, sends them as one batch on the HTTP
 * executor, then goes back to the main executor. There a Round gives each message its answer, one
 * after another, and calls onComplete on every message in order before the overall callback runs.
 * A thrown send skips the answers and completes all messages with success false.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.api.rpc.Request;
import com.squareup.api.rpc.Response;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.logging.CatalogLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Sends a sync's messages in one round trip on the HTTP thread, then, on the main thread, hands
 * each message its answer in turn and completes them all. The callback gets the last page token a
 * message handed back, or the first error.
 */
public class CatalogSyncHandler implements CatalogMessage.Handler {
  private final CatalogEndpoint endpoint;
  private final Executor mainThread;
  private final Executor fileThread;
  private final Executor httpThread;

  public CatalogSyncHandler(CatalogEndpoint endpoint, Executor mainThread, Executor fileThread,
      Executor httpThread) {
    this.endpoint = endpoint;
    this.mainThread = mainThread;
    this.fileThread = fileThread;
    this.httpThread = httpThread;
  }

  @Override public void send(final List<CatalogMessage> messages,
      final SyncCallback<PaginationToken> callback) {
    // Requests are gathered before the thread hop, so startRequest runs on the caller's thread.
    final List<Request> requests = new ArrayList<>();
    for (CatalogMessage message : messages) {
      requests.add(message.startRequest());
    }
    httpThread.execute(() -> {
      List<Response> responses;
      try {
        // Answers are matched to messages by position, so this list must hold at least one
        // response per message, in request order.
        responses = endpoint.send(requests);
      } catch (Throwable t) {
        // Any throwable, not only an I/O failure, becomes an HTTP_NETWORK error, and every message
        // still gets onComplete(false).
        CatalogLogger.Logger.debug("Catalog: sync request failed: %s", t);
        final SyncError error = new SyncError(SyncError.ErrorType.HTTP_NETWORK, String.valueOf(t));
        mainThread.execute(() -> new Round(messages, callback).complete(0, error, null));
        return;
      }
      final List<Response> answers = responses;
      mainThread.execute(() -> new Round(messages, callback).respond(answers, 0));
    });
  }

  /** One round trip's messages, answered and completed one after another. */
  private static final class Round {
    private final List<CatalogMessage> messages;
    private final SyncCallback<PaginationToken> callback;

    Round(List<CatalogMessage> messages, SyncCallback<PaginationToken> callback) {
      this.messages = messages;
      this.callback = callback;
    }

    /**
     * The next message gets its answer only from inside the previous one's callback, so order
     * holds even when a message finishes on another thread. The first error stops answering and
     * restarts at index 0 in complete, so messages that never got an answer are still completed
     * with success false.
     */
    void respond(final List<Response> responses, final int index) {
      if (index == messages.size()) {
        complete(0, null, null);
        return;
      }
      messages.get(index).onResponse(responses.get(index), result -> {
        if (result.error != null) {
          complete(0, result.error, null);
        } else {
          respond(responses, index + 1);
        }
      });
    }

    /**
     * Example: three messages with no error, where only the second hands back token p2. The token
     * is null after index 0, p2 after index 1, and stays p2 after index 2 because that message
     * hands back null, so the callback gets p2.
     */
    void complete(final int index, final SyncError error, final PaginationToken token) {
      if (index == messages.size()) {
        // On any error the token is dropped, and the callback gets only the first error.
        callback.call(new SyncResult<>(error == null ? token : null, error));
        return;
      }
      messages.get(index).onComplete(error == null, result -> {
        // An earlier error wins over one a later message reports.
        SyncError firstError = error != null ? error : result.error;
        // A message that fails or hands back no token leaves the token found so far in place.
        PaginationToken next = result.error == null && result.get() != null ? result.get() : token;
        complete(index + 1, firstError, next);
      });
    }
  }
}
