/*
 * Creates ReleaseReviewManagerCompletionHandler for Dagger and gives it the InAppRatingGatekeeping
 * it depends on. get() resolves that dependency from the stored provider and passes it to
 * newInstance, so each call returns a new handler.
 */
package com.squareup.inapprating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseReviewManagerCompletionHandler_Factory
    implements Factory<ReleaseReviewManagerCompletionHandler> {
  private final Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider;

  public ReleaseReviewManagerCompletionHandler_Factory(
      Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider) {
    this.inAppRatingGatekeepingProvider = inAppRatingGatekeepingProvider;
  }

  @Override
  public ReleaseReviewManagerCompletionHandler get() {
    // Whether handlers share one gatekeeping object depends on how the provider is bound, not on
    // this factory, which asks the provider once per call.
    return newInstance(inAppRatingGatekeepingProvider.get());
  }

  public static ReleaseReviewManagerCompletionHandler_Factory create(
      Provider<InAppRatingGatekeeping> inAppRatingGatekeepingProvider) {
    return new ReleaseReviewManagerCompletionHandler_Factory(inAppRatingGatekeepingProvider);
  }

  public static ReleaseReviewManagerCompletionHandler newInstance(
      InAppRatingGatekeeping inAppRatingGatekeeping) {
    return new ReleaseReviewManagerCompletionHandler(inAppRatingGatekeeping);
  }
}
