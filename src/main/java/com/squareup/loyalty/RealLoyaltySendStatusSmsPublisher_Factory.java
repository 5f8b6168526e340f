/*
 * Builds RealLoyaltySendStatusSmsPublisher objects from a RetrofitQueue provider and an
 * EmployeeManagement provider. The providers are stored at construction and resolved only inside
 * get(). get() forwards both resolved values to newInstance, which builds a new publisher on every
 * call.
 */
package com.squareup.loyalty;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoyaltySendStatusSmsPublisher_Factory implements Factory<RealLoyaltySendStatusSmsPublisher> {
  private final Provider<RetrofitQueue> retrofitQueueProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  public RealLoyaltySendStatusSmsPublisher_Factory(Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    this.retrofitQueueProvider = retrofitQueueProvider;
    this.employeeManagementProvider = employeeManagementProvider;
  }

  @Override
  public RealLoyaltySendStatusSmsPublisher get() {
    // Resolves the queue first and then employee management, once each per call. A new publisher
    // is created every time.
    return newInstance(retrofitQueueProvider.get(), employeeManagementProvider.get());
  }

  public static RealLoyaltySendStatusSmsPublisher_Factory create(
      Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    // Only wraps the two providers; no dependency is resolved here.
    return new RealLoyaltySendStatusSmsPublisher_Factory(retrofitQueueProvider, employeeManagementProvider);
  }

  public static RealLoyaltySendStatusSmsPublisher newInstance(RetrofitQueue retrofitQueue,
      EmployeeManagement employeeManagement) {
    return new RealLoyaltySendStatusSmsPublisher(retrofitQueue, employeeManagement);
  }
}
