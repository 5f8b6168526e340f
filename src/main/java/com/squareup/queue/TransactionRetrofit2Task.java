package com.squareup.queue;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

/**
 * A queued Retrofit 2 call of the logged-in transaction tasks. A response the server answered
 * (accepted or rejected) goes through {@link #handleResponseOnMainThread} on the main thread
 * before the queue's callback sees it.
 *
 * @param <R> the response type of the call
 */
public abstract class TransactionRetrofit2Task<R extends SimpleResponse>
    extends Retrofit2Task<R, TransactionTasksComponent> implements LoggedInTransactionTask {
  private static final long serialVersionUID = 0L;

  /** Acts on an answered response; the value returned goes on to the queue. */
  protected R handleResponseOnMainThread(R response) {
    return response;
  }

  @Override public void execute(final SquareCallback<SimpleResponse> callback) {
    Single<ReceivedResponse<R>> response = receivedResponse();
    if (mainScheduler != null) {
      response = response.observeOn(mainScheduler);
    }
    //noinspection ResultOfMethodCallIgnored
    response.map(this::handleAnswered).subscribe(
        (ReceivedResponse<R> received) -> callback.accept(received),
        callback::unexpectedError);
  }

  private ReceivedResponse<R> handleAnswered(ReceivedResponse<R> received) {
    if (!(received instanceof ReceivedResponse.Okay)) {
      return received;
    }
    Function1<R, R> handle = this::handleResponseOnMainThread;
    return received.map(handle);
  }
}
