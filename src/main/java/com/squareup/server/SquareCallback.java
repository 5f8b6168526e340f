/*
 * Turns a received server result into exactly one of five callbacks: call for accepted or rejected
 * responses, and sessionExpired, clientError, serverError or networkError for the error kinds. The
 * SuccessOrFailure overload hands a success straight to call and sends a failure's underlying
 * ReceivedResponse through the instanceof chain. Subclasses implement the five abstract hooks. By
 * default, unexpectedError rethrows its argument wrapped in a RuntimeException.
 */
package com.squareup.server;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;

@Deprecated public abstract class SquareCallback<T> {
  public final void accept(SuccessOrFailure<? extends T> result) {
    result.handle(this::call, failure -> accept(failure.getReceived()));
  }

  public final void accept(ReceivedResponse<? extends T> received) {
    if (received instanceof ReceivedResponse.Okay.Accepted) {
      call(((ReceivedResponse.Okay.Accepted<? extends T>) received).getResponse());
    } else if (received instanceof ReceivedResponse.Okay.Rejected) {
      // Rejected responses also reach call, so an implementation sees them alongside accepted ones
      // and must inspect the response to tell them apart.
      call(((ReceivedResponse.Okay.Rejected<? extends T>) received).getResponse());
    } else if (received instanceof ReceivedResponse.Error.SessionExpired) {
      sessionExpired();
    } else if (received instanceof ReceivedResponse.Error.ClientError) {
      ReceivedResponse.Error.ClientError<? extends T> clientError =
          (ReceivedResponse.Error.ClientError<? extends T>) received;
      clientError(clientError.getResponse(), clientError.getStatusCode());
    } else if (received instanceof ReceivedResponse.Error.ServerError) {
      serverError(((ReceivedResponse.Error.ServerError) received).getStatusCode());
    } else if (received instanceof ReceivedResponse.Error.NetworkError) {
      networkError();
    } else {
      // Any ReceivedResponse subtype that this chain does not cover throws instead of being
      // silently dropped.
      throw new UnsupportedOperationException("Missing implementation for " + received);
    }
  }

  public void unexpectedError(Throwable throwable) {
    throw new RuntimeException("Unexpected callback error", throwable);
  }

  public abstract void call(T response);

  public abstract void sessionExpired();

  public abstract void networkError();

  public abstract void clientError(T response, int statusCode);

  public abstract void serverError(int statusCode);
}
