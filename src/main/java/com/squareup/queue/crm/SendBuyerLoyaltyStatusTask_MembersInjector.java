/*
 * Fills the injected fields of a SendBuyerLoyaltyStatusTask. injectMembers takes a Scheduler for
 * the Retrofit2Task part and a LoyaltyService for the task's loyalty field, which receivedResponse
 * uses.
 */
package com.squareup.queue.crm;

import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.loyalty.LoyaltyService;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SendBuyerLoyaltyStatusTask_MembersInjector implements MembersInjector<SendBuyerLoyaltyStatusTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<LoyaltyService> loyaltyProvider;

  public SendBuyerLoyaltyStatusTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<LoyaltyService> loyaltyProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.loyaltyProvider = loyaltyProvider;
  }

  public static MembersInjector<SendBuyerLoyaltyStatusTask> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<LoyaltyService> loyaltyProvider) {
    return new SendBuyerLoyaltyStatusTask_MembersInjector(mainSchedulerProvider, loyaltyProvider);
  }

  @Override
  public void injectMembers(SendBuyerLoyaltyStatusTask instance) {
    // Both providers are asked for a value on every injection. The scheduler goes in first through
    // the superclass injector's static helper.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectLoyalty(instance, loyaltyProvider.get());
  }

  public static void injectLoyalty(SendBuyerLoyaltyStatusTask instance, LoyaltyService loyalty) {
    // Direct field write on the package-visible transient field. Usable on its own to set just the
    // service.
    instance.loyalty = loyalty;
  }
}
