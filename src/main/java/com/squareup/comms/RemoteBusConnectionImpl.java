package com.squareup.comms;

import com.squareup.wire.Message;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * Implementation of {@link RemoteBusConnection} which delegates all calls to
 * {@link MessagePoster#post(com.squareup.wire.Message)} and provides methods for
 * routing incoming messages to a reactive {@link #observable()}.
 */
final class RemoteBusConnectionImpl implements RemoteBusConnection {
  private final MessagePoster poster;
  private final Executor callbackExecutor;
  private final PublishSubject<Message> subject;
  /**
   * One-way flag. Once set, post drops messages, observable returns empty, and onNext and
   * onDisconnected throw.
   */
  private boolean disconnected;

  RemoteBusConnectionImpl(MessagePoster poster, Executor callbackExecutor) {
    this.poster = poster;
    this.callbackExecutor = callbackExecutor;
    this.subject = PublishSubject.create();
  }

  @Override public void post(Message message) {
    if (disconnected) {
      // Posting while disconnected is not an error; the message is dropped and only logged.
      Timber.tag("RemoteBusConnectionImpl")
          .d("Ignoring post while disconnected: %s", message);
      return;
    }
    poster.post(message);
  }

  @Override public Observable<Message> observable() {
    if (disconnected) {
      // Like #post, this logs instead of failing.
      Timber.tag("RemoteBusConnectionImpl")
          .d("Returning empty observable for disconnected bus");
      return Observable.empty();
    }
    return subject;
  }

  /**
   * May be called only once. Completion runs on callbackExecutor, the same executor that delivers
   * messages from onNext.
   */
  void onDisconnected() {
    if (disconnected) throw new IllegalStateException("Not connected.");
    disconnected = true;
    callbackExecutor.execute(new Runnable() {
      @Override public void run() {
        subject.onComplete();
      }
    });
  }

  /**
   * Delivers on callbackExecutor, not on the caller's thread. Throws if called after
   * onDisconnected.
   */
  void onNext(final Message message) {
    if (disconnected) throw new IllegalStateException("Not connected.");
    callbackExecutor.execute(new Runnable() {
      @Override public void run() {
        subject.onNext(message);
      }
    });
  }
}
