/*
 * Builds TicketCountsCache instances for Dagger from providers of its three dependencies. get
 * resolves each provider at call time and passes the results to newInstance, which calls the
 * constructor; create is the static way to obtain a factory from the providers.
 */
package com.squareup.tickets;

import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeeManagementModeDecider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketCountsCache_Factory implements Factory<TicketCountsCache> {
  private final Provider<Tickets> ticketsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;

  public TicketCountsCache_Factory(Provider<Tickets> ticketsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    // Only stores the providers; nothing is resolved until get.
    this.ticketsProvider = ticketsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
  }

  @Override
  public TicketCountsCache get() {
    // Nothing here keeps the result, so each call asks every provider again and constructs a new
    // cache.
    return newInstance(ticketsProvider.get(), employeeManagementProvider.get(),
        employeeManagementModeDeciderProvider.get());
  }

  public static TicketCountsCache_Factory create(Provider<Tickets> ticketsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider) {
    return new TicketCountsCache_Factory(ticketsProvider, employeeManagementProvider,
        employeeManagementModeDeciderProvider);
  }

  public static TicketCountsCache newInstance(Tickets tickets,
      EmployeeManagement employeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider) {
    // Arguments pass straight through in constructor order: tickets, employee management, mode
    // decider.
    return new TicketCountsCache(tickets, employeeManagement, employeeManagementModeDecider);
  }
}
