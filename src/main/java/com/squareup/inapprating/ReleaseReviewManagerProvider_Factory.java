/*
 * Builds ReleaseReviewManagerProvider for Dagger by resolving an ActivityProvider on each get()
 * and passing it to newInstance.
 */
package com.squareup.inapprating;

import com.squareup.ui.ActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseReviewManagerProvider_Factory
    implements Factory<ReleaseReviewManagerProvider> {
  /**
   * Provider of the ActivityProvider dependency. It is not invoked until get(), so creating this
   * factory does not require that dependency to be available yet.
   */
  private final Provider<ActivityProvider> activityProvider;

  public ReleaseReviewManagerProvider_Factory(Provider<ActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReleaseReviewManagerProvider get() {
    return newInstance(activityProvider.get());
  }

  public static ReleaseReviewManagerProvider_Factory create(
      Provider<ActivityProvider> activityProvider) {
    return new ReleaseReviewManagerProvider_Factory(activityProvider);
  }

  public static ReleaseReviewManagerProvider newInstance(ActivityProvider activityProvider) {
    return new ReleaseReviewManagerProvider(activityProvider);
  }
}
