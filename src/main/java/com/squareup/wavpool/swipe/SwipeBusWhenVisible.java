/*
 * Wraps the swipe bus streams so that their events reach subscribers only while the activity is
 * visible.
 */
package com.squareup.wavpool.swipe;

import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * Exposes {@link SwipeBus} events only while the {@link ActivityVisibilityPresenter} reports the
 * activity as visible.
 */
public final class SwipeBusWhenVisible {
  private final Observable<SwipeEvents.SuccessfulSwipe> successfulSwipes;
  private final Observable<SwipeEvents.FailedSwipe> failedSwipes;

  @Inject
  public SwipeBusWhenVisible(SwipeBus swipeBus,
      ActivityVisibilityPresenter mainActivityVisibilityPresenter) {
    // Visibility is read for each event as it is emitted; events filtered out are dropped, not
    // held for later, because the relays keep no history.
    Predicate<Object> isVisible = o -> mainActivityVisibilityPresenter.isActivityVisible();
    this.successfulSwipes =
        swipeBus.DANGERdoNotUseDirectly().successfulSwipes().filter(isVisible);
    this.failedSwipes = swipeBus.DANGERdoNotUseDirectly().failedSwipes().filter(isVisible);
  }

  public Observable<SwipeEvents.SuccessfulSwipe> successfulSwipes() {
    return successfulSwipes;
  }

  public Observable<SwipeEvents.FailedSwipe> failedSwipes() {
    return failedSwipes;
  }
}
