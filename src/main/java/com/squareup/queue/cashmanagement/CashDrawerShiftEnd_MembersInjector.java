/*
 * Supplies a CashDrawerShiftEnd with its scheduler and cash management service as a Dagger
 * MembersInjector. The two providers are stored once, and injectMembers reads both of them on
 * every call. The scheduler is delegated to Retrofit2Task_MembersInjector, and then
 * injectCashManagementService writes the service field on the instance.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.cashmanagement.CashManagementService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CashDrawerShiftEnd_MembersInjector implements MembersInjector<CashDrawerShiftEnd> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CashManagementService> cashManagementServiceProvider;

  public CashDrawerShiftEnd_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<CashManagementService> cashManagementServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.cashManagementServiceProvider = cashManagementServiceProvider;
  }

  public static MembersInjector<CashDrawerShiftEnd> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CashManagementService> cashManagementServiceProvider) {
    return new CashDrawerShiftEnd_MembersInjector(mainSchedulerProvider, cashManagementServiceProvider);
  }

  @Override
  public void injectMembers(CashDrawerShiftEnd instance) {
    // The base task's scheduler field is filled before this task's service field, and each comes
    // from a fresh get().
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectCashManagementService(instance, cashManagementServiceProvider.get());
  }

  public static void injectCashManagementService(CashDrawerShiftEnd instance,
      CashManagementService cashManagementService) {
    // Assigns straight to the task's field with no checks, so a null service is stored as given.
    instance.cashManagementService = cashManagementService;
  }
}
