/*
 * Connects an RxJava Single of received responses to a ProgressAndFailurePresenter.
 * showRetrofitProgress starts the progress popup when the Single is subscribed. handler maps each
 * ReceivedResponse to the matching presenter call; for accepted and rejected responses it then
 * runs the caller's callback. Session expiry goes to the session-expired handler instead of the
 * presenter. The Factory builds instances for SimpleResponse types and reads the rejection title
 * and message straight from the response.
 */
package com.squareup.caller;

import com.squareup.receiving.FailureMessage;
import com.squareup.receiving.ReceivedMapper;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.server.SimpleResponse;

import io.reactivex.SingleTransformer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@Deprecated
public class ProgressAndFailureRxGlue<T> {

  /**
   * Turns a rejected response into the title and body shown in the failure alert and passed to the
   * failure callback.
   */
  public interface RejectedMessageParser<T> {
    FailureMessage.Parts parse(T response);
  }

  public static class Factory {
    private final SessionExpiredHandler sessionExpiredHandler;

    @Inject public Factory(SessionExpiredHandler sessionExpiredHandler) {
      this.sessionExpiredHandler = sessionExpiredHandler;
    }

    public <T extends SimpleResponse> ProgressAndFailureRxGlue<T> forSimpleResponse(
        ProgressAndFailurePresenter<T> presenter) {
      return new ProgressAndFailureRxGlue<>(sessionExpiredHandler, presenter, new RejectedMessageParser<T>() {
        @Override public FailureMessage.Parts parse(T rejectedResponse) {
          return new FailureMessage.Parts(
              rejectedResponse.getTitle(), rejectedResponse.getMessage());
        }
      });
    }
  }

  private final SessionExpiredHandler sessionExpiredHandler;
  private final ProgressAndFailurePresenter<T> presenter;
  private final RejectedMessageParser<T> rejectedMessageParser;

  private ProgressAndFailureRxGlue(SessionExpiredHandler sessionExpiredHandler,
      ProgressAndFailurePresenter<T> presenter,
      RejectedMessageParser<T> rejectedMessageParser) {
    this.sessionExpiredHandler = sessionExpiredHandler;
    this.rejectedMessageParser = rejectedMessageParser;
    this.presenter = presenter;
  }

  public SingleTransformer<ReceivedResponse<T>, ReceivedResponse<T>> showRetrofitProgress() {
    // beginProgress runs on subscription, before any response arrives; items pass through
    // unchanged.
    return upstream -> upstream.doOnSubscribe(disposable -> presenter.beginProgress());
  }

  public Consumer<ReceivedResponse<T>> handler(final Consumer<T> onSuccess) {
    // With this overload, rejections only reach the presenter, because the failure callback does
    // nothing.
    return handler(onSuccess, ignoreFailure());
  }

  public Consumer<ReceivedResponse<T>> handler(
      final Consumer<T> onSuccess, final Function3<T, String, String, Unit> onFailure) {
    return received -> received.map(new ReceivedMapper<T, Void>() {
      @Override public Void isAccepted(T response) {
        // The presenter is updated before the caller's callback runs. Exceptions from that
        // callback are rethrown so they reach the stream.
        presenter.onSuccess(response);
        try {
          onSuccess.accept(response);
        } catch (Exception e) {
          // Exceptions.propagate lets a checked exception leave isAccepted, which declares none,
          // by wrapping it in a runtime exception.
          throw Exceptions.propagate(e);
        }
        return null;
      }

      @Override public Void isRejected(T response) {
        // Parsing once gives the presenter's alert and the caller's callback the same title and
        // body.
        FailureMessage.Parts failure = rejectedMessageParser.parse(response);
        presenter.onFailure(failure.getTitle(), failure.getBody());
        onFailure.invoke(response, failure.getTitle(), failure.getBody());
        return null;
      }

      @Override public Void isNetworkError() {
        presenter.onNetworkError();
        return null;
      }

      @Override public Void isClientError(T received, int statusCode) {
        // statusCode is not used; the presenter takes title and message from the response when it
        // is a SimpleResponse.
        presenter.onClientError(received);
        return null;
      }

      @Override public Void isServerError(int statusCode) {
        presenter.onServerError();
        return null;
      }

      @Override public Void isSessionExpired() {
        // The presenter is not called here, so the popups stay as beginProgress left them.
        sessionExpiredHandler.postSessionExpired();
        return null;
      }
    });
  }

  private static <R> Function3<R, String, String, Unit> ignoreFailure() {
    // A failure callback that ignores its arguments and returns Unit, for callers that only handle
    // success.
    return (response, title, body) -> Unit.INSTANCE;
  }
}
