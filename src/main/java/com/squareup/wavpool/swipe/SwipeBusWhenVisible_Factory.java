/*
 * Dagger factory that builds SwipeBusWhenVisible from providers of the swipe bus and the
 * visibility presenter; create wraps the providers, and newInstance builds directly from ready
 * values.
 */
package com.squareup.wavpool.swipe;

import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeBusWhenVisible_Factory implements Factory<SwipeBusWhenVisible> {
  private final Provider<SwipeBus> swipeBusProvider;

  private final Provider<ActivityVisibilityPresenter> mainActivityVisibilityPresenterProvider;

  public SwipeBusWhenVisible_Factory(
      Provider<SwipeBus> swipeBusProvider,
      Provider<ActivityVisibilityPresenter> mainActivityVisibilityPresenterProvider) {
    this.swipeBusProvider = swipeBusProvider;
    this.mainActivityVisibilityPresenterProvider = mainActivityVisibilityPresenterProvider;
  }

  @Override
  public SwipeBusWhenVisible get() {
    // Each call pulls from both providers and constructs a new instance; whether anything is
    // reused depends on what the providers return.
    return newInstance(
        swipeBusProvider.get(), mainActivityVisibilityPresenterProvider.get());
  }

  public static SwipeBusWhenVisible_Factory create(
      Provider<SwipeBus> swipeBusProvider,
      Provider<ActivityVisibilityPresenter> mainActivityVisibilityPresenterProvider) {
    return new SwipeBusWhenVisible_Factory(
        swipeBusProvider, mainActivityVisibilityPresenterProvider);
  }

  public static SwipeBusWhenVisible newInstance(
      SwipeBus swipeBus, ActivityVisibilityPresenter mainActivityVisibilityPresenter) {
    return new SwipeBusWhenVisible(swipeBus, mainActivityVisibilityPresenter);
  }
}
