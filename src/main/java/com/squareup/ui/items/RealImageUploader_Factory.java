/*
 * Supplies RealImageUploader instances for Dagger's Factory interface from a RetrofitQueue
 * provider. get resolves the queue and passes it to newInstance.
 */
package com.squareup.ui.items;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealImageUploader_Factory implements Factory<RealImageUploader> {
  private final Provider<RetrofitQueue> taskQueueProvider;

  public RealImageUploader_Factory(Provider<RetrofitQueue> taskQueueProvider) {
    this.taskQueueProvider = taskQueueProvider;
  }

  @Override
  public RealImageUploader get() {
    // Builds a new uploader on every call, each wrapping whatever queue the provider returns at
    // that moment.
    return newInstance(taskQueueProvider.get());
  }

  public static RealImageUploader_Factory create(Provider<RetrofitQueue> taskQueueProvider) {
    return new RealImageUploader_Factory(taskQueueProvider);
  }

  public static RealImageUploader newInstance(RetrofitQueue taskQueue) {
    return new RealImageUploader(taskQueue);
  }
}
