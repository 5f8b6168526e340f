/*
 * Fills the injected fields of a ReturnCouponTask from two providers. Each injectMembers call
 * takes a Scheduler for the Retrofit2Task part and a LoyaltyServiceHelper for the task's own
 * field.
 */
package com.squareup.queue.crm;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.queue.Retrofit2Task_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReturnCouponTask_MembersInjector implements MembersInjector<ReturnCouponTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<LoyaltyServiceHelper> loyaltyServiceProvider;

  public ReturnCouponTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.loyaltyServiceProvider = loyaltyServiceProvider;
  }

  public static MembersInjector<ReturnCouponTask> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<LoyaltyServiceHelper> loyaltyServiceProvider) {
    return new ReturnCouponTask_MembersInjector(mainSchedulerProvider, loyaltyServiceProvider);
  }

  @Override
  public void injectMembers(ReturnCouponTask instance) {
    // On every injection, get() is called on both providers. The scheduler is set first, through
    // the Retrofit2Task injector's static helper, and then the loyalty helper.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectLoyaltyService(instance, loyaltyServiceProvider.get());
  }

  public static void injectLoyaltyService(ReturnCouponTask instance,
      LoyaltyServiceHelper loyaltyService) {
    // Assigns the package-visible field directly. It can also be called on its own when only the
    // loyalty helper needs setting.
    instance.loyaltyService = loyaltyService;
  }
}
