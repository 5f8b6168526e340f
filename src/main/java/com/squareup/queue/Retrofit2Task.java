package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.thread.Main;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import javax.inject.Inject;
import mortar.MortarScope;

/**
 * A queued server call made through a Retrofit 2 service. Subclasses make the call in
 * {@link #receivedResponse()}; the answer is handed to the queue's callback on the main thread.
 *
 * @param <R> the response type of the call
 * @param <U> the component that injects the task's services
 */
public abstract class Retrofit2Task<R extends SimpleResponse, U> implements RetrofitTask<U> {
  private static final long serialVersionUID = 0L;

  @Inject @Main transient Scheduler mainScheduler;

  @Override public void inject(U component, MortarScope scope) {
    injectTask(component, scope);
  }

  /** Injects this task's services from the component held by the queue. */
  protected abstract void injectTask(U heldScope, MortarScope taskScope);

  /** Makes the server call. */
  protected abstract Single<ReceivedResponse<R>> receivedResponse();

  /**
   * Turns the failures that the queue sends again (server and network errors) into a client error
   * without a body, so that a task whose failure doesn't matter is dropped instead of retried.
   */
  protected SingleTransformer<ReceivedResponse<R>, ReceivedResponse<R>> noRetryOnFailure() {
    return upstream -> upstream.map(received -> {
      if (received instanceof ReceivedResponse.Error.ServerError) {
        return new ReceivedResponse.Error.ClientError<R>(null,
            ((ReceivedResponse.Error.ServerError) received).getStatusCode());
      }
      if (received instanceof ReceivedResponse.Error.NetworkError) {
        return new ReceivedResponse.Error.ClientError<R>(null, 0);
      }
      return received;
    });
  }

  /**
   * An accepted answer made here, for a task that completes without a server call; its body says
   * {@code successful}.
   */
  protected static ReceivedResponse<SimpleResponse> successfulResponse(boolean successful) {
    return new ReceivedResponse.Okay.Accepted<>(new SimpleResponse(successful));
  }

  @Override public void execute(final SquareCallback<SimpleResponse> callback) {
    Single<ReceivedResponse<R>> response = receivedResponse();
    if (mainScheduler != null) {
      response = response.observeOn(mainScheduler);
    }
    //noinspection ResultOfMethodCallIgnored
    response.subscribe(
        (ReceivedResponse<R> received) -> callback.accept(received),
        callback::unexpectedError);
  }
}
