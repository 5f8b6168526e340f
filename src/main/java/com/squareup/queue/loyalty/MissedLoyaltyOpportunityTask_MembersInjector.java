/*
 * Fills the injected fields of a MissedLoyaltyOpportunityTask from two providers. The Scheduler
 * goes to the Retrofit2Task part, and the LoyaltyService goes to the task's loyaltyService field,
 * which receivedResponse calls to send the request.
 */
package com.squareup.queue.loyalty;

import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.loyalty.LoyaltyService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MissedLoyaltyOpportunityTask_MembersInjector implements MembersInjector<MissedLoyaltyOpportunityTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<LoyaltyService> loyaltyServiceProvider;

  public MissedLoyaltyOpportunityTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<LoyaltyService> loyaltyServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.loyaltyServiceProvider = loyaltyServiceProvider;
  }

  public static MembersInjector<MissedLoyaltyOpportunityTask> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<LoyaltyService> loyaltyServiceProvider) {
    return new MissedLoyaltyOpportunityTask_MembersInjector(mainSchedulerProvider,
        loyaltyServiceProvider);
  }

  @Override
  public void injectMembers(MissedLoyaltyOpportunityTask instance) {
    // get() is called on both providers for each injection. The scheduler is set first, through
    // the superclass injector, then the task's service field.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectLoyaltyService(instance, loyaltyServiceProvider.get());
  }

  public static void injectLoyaltyService(MissedLoyaltyOpportunityTask instance,
      LoyaltyService loyaltyService) {
    // Plain assignment to the package-visible transient field. It can be called alone when only
    // the service needs to be set.
    instance.loyaltyService = loyaltyService;
  }
}
