package com.squareup.wavpool.swipe;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * A bus for events that have to do with swiped cards.
 *
 * <p>When publishing on this bus, subscribers are invoked on the thread that calls
 * {@link #post}. This thread may be on the ui thread, the Squarewave processing thread, or something
 * else entirely.
 */
public class SwipeBus {
  /**
   * PublishRelay keeps no history and never terminates. Subscribers see only events posted after
   * they subscribe.
   */
  private final PublishRelay<SuccessfulSwipe> successfulSwipeRelay = PublishRelay.create();
  private final PublishRelay<FailedSwipe> failedSwipeRelay = PublishRelay.create();

  @Inject public SwipeBus() {
  }

  public void post(SuccessfulSwipe event) {
    successfulSwipeRelay.accept(event);
  }

  public void post(FailedSwipe event) {
    failedSwipeRelay.accept(event);
  }

  /**
   * Hands out the raw relays with no visibility filtering; SwipeBusWhenVisible wraps them with
   * that filter.
   */
  public SwipeBus.Danger DANGERdoNotUseDirectly() {
    return new SwipeBus.Danger() {
      @Override public Observable<SuccessfulSwipe> successfulSwipes() {
        return successfulSwipeRelay;
      }

      @Override public Observable<FailedSwipe> failedSwipes() {
        return failedSwipeRelay;
      }
    };
  }

  public interface Danger {
    Observable<SuccessfulSwipe> successfulSwipes();

    Observable<FailedSwipe> failedSwipes();
  }
}
