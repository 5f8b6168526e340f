/*
 * Sets a BillTask's inherited main scheduler and its tickets field for Dagger, holding one
 * provider for each and reading both every time injectMembers runs.
 */
package com.squareup.queue.bills;

import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BillTask_MembersInjector implements MembersInjector<BillTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Tickets> ticketsProvider;

  public BillTask_MembersInjector(
      Provider<Scheduler> mainSchedulerProvider, Provider<Tickets> ticketsProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
  }

  public static MembersInjector<BillTask> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Tickets> ticketsProvider) {
    return new BillTask_MembersInjector(mainSchedulerProvider, ticketsProvider);
  }

  @Override
  public void injectMembers(BillTask instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectTickets(instance, ticketsProvider.get());
  }

  /**
   * Being public and static, it lets injectors for BillTask subtypes, such as
   * AddTendersAndCompleteBillTask_MembersInjector, fill the inherited tickets field.
   */
  public static void injectTickets(BillTask instance, Tickets tickets) {
    instance.tickets = tickets;
  }
}
