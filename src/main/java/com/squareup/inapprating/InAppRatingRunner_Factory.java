/*
 * Builds InAppRatingRunner for Dagger from an ActivityProvider, a ReviewManagerCompletionHandler
 * and a ReviewManagerProvider. The providers are stored at construction and resolved only when
 * get() runs, so each get() yields a new runner built from freshly requested dependencies.
 */
package com.squareup.inapprating;

import com.squareup.ui.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppRatingRunner_Factory implements Factory<InAppRatingRunner> {
  /**
   * Holds a provider of ActivityProvider, not the ActivityProvider itself. The field is named
   * after the constructor parameter it feeds.
   */
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<ReviewManagerCompletionHandler> reviewManagerHandlerProvider;

  private final Provider<ReviewManagerProvider> reviewManagerProvider;

  public InAppRatingRunner_Factory(Provider<ActivityProvider> activityProvider,
      Provider<ReviewManagerCompletionHandler> reviewManagerHandlerProvider,
      Provider<ReviewManagerProvider> reviewManagerProvider) {
    this.activityProvider = activityProvider;
    this.reviewManagerHandlerProvider = reviewManagerHandlerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public InAppRatingRunner get() {
    // Dependencies are requested in constructor order: the activity provider, then the completion
    // handler, then the review manager provider.
    return newInstance(activityProvider.get(), reviewManagerHandlerProvider.get(), reviewManagerProvider.get());
  }

  public static InAppRatingRunner_Factory create(Provider<ActivityProvider> activityProvider,
      Provider<ReviewManagerCompletionHandler> reviewManagerHandlerProvider,
      Provider<ReviewManagerProvider> reviewManagerProvider) {
    return new InAppRatingRunner_Factory(activityProvider, reviewManagerHandlerProvider, reviewManagerProvider);
  }

  public static InAppRatingRunner newInstance(ActivityProvider activityProvider,
      ReviewManagerCompletionHandler reviewManagerHandler,
      ReviewManagerProvider reviewManagerProvider) {
    return new InAppRatingRunner(activityProvider, reviewManagerHandler, reviewManagerProvider);
  }
}
