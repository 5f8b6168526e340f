/*
 * Dagger factory that makes a RealTaskQueuer from a RetrofitQueue. get() asks the stored Provider
 * for a queue on each call and passes it to newInstance. create() wraps a Provider in a new
 * factory.
 */
package com.squareup.cashmanagementmanager;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTaskQueuer_Factory implements Factory<RealTaskQueuer> {
  private final Provider<RetrofitQueue> retrofitQueueProvider;

  public RealTaskQueuer_Factory(Provider<RetrofitQueue> retrofitQueueProvider) {
    this.retrofitQueueProvider = retrofitQueueProvider;
  }

  @Override
  public RealTaskQueuer get() {
    return newInstance(retrofitQueueProvider.get());
  }

  public static RealTaskQueuer_Factory create(Provider<RetrofitQueue> retrofitQueueProvider) {
    return new RealTaskQueuer_Factory(retrofitQueueProvider);
  }

  public static RealTaskQueuer newInstance(RetrofitQueue retrofitQueue) {
    return new RealTaskQueuer(retrofitQueue);
  }
}
