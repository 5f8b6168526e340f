/*
 * A Dagger factory that builds a RealMessageUnitEngagementTracker around a RetrofitQueue. get
 * fetches the queue from the provider and passes it to newInstance. create wraps a provider, and
 * newInstance builds the tracker directly from a queue.
 */
package com.squareup.communications.engagement;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessageUnitEngagementTracker_Factory implements Factory<RealMessageUnitEngagementTracker> {
  private final Provider<RetrofitQueue> tasksQueueProvider;

  public RealMessageUnitEngagementTracker_Factory(Provider<RetrofitQueue> tasksQueueProvider) {
    this.tasksQueueProvider = tasksQueueProvider;
  }

  @Override
  public RealMessageUnitEngagementTracker get() {
    // Every get asks the provider again, so whether trackers share a queue depends on the
    // provider.
    return newInstance(tasksQueueProvider.get());
  }

  public static RealMessageUnitEngagementTracker_Factory create(
      Provider<RetrofitQueue> tasksQueueProvider) {
    return new RealMessageUnitEngagementTracker_Factory(tasksQueueProvider);
  }

  public static RealMessageUnitEngagementTracker newInstance(RetrofitQueue tasksQueue) {
    return new RealMessageUnitEngagementTracker(tasksQueue);
  }
}
