/*
 * Keeps the latest TicketCounter snapshot and answers every count query from it. While its Mortar
 * scope is active it listens to local ticket updates and reloads when an update opens, closes,
 * deletes, converts or regroups a ticket. loadAndPost fetches counts through Tickets, stores them,
 * then signals onTicketCountsRefreshed; until the first load completes, the getters read
 * TicketCounter.EMPTY.
 */
package com.squareup.tickets;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.permissions.Permission;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

public class TicketCountsCache implements Scoped {
  private final Tickets tickets;
  private final EmployeeManagement employeeManagement;
  private final EmployeeManagementModeDecider employeeManagementModeDecider;
  /**
   * Carries no data, only the fact that ticketCounter was replaced; a PublishRelay does not
   * replay, so a new subscriber should read the getters for current values.
   */
  private final PublishRelay<Unit> ticketCountsRefreshed;

  private TicketCounter ticketCounter;

  @Inject public TicketCountsCache(
      Tickets tickets,
      EmployeeManagement employeeManagement,
      EmployeeManagementModeDecider employeeManagementModeDecider) {
    this.tickets = tickets;
    this.employeeManagement = employeeManagement;
    this.employeeManagementModeDecider = employeeManagementModeDecider;

    this.ticketCountsRefreshed = PublishRelay.create();
    // Starting at EMPTY lets the getters work before any load finishes.
    this.ticketCounter = TicketCounter.EMPTY;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, tickets.onLocalTicketsUpdated().subscribe(events -> {
      // Reload the counts once if any event changes which tickets are open or how they are grouped.
      for (LocalTicketUpdateEvent event : events) {
        if (event.isOpenedByUpdate()
            || event.isClosedByUpdate()
            || event.isDeletedByUpdate()
            || event.isConvertedToCustomTicketByUpdate()
            || event.isGroupChangedByUpdate()) {
          loadAndPost();
          // Stops at the first match, so a batch of, say, three closed tickets triggers one
          // reload, not three.
          break;
        }
      }
    }));
  }

  public int getAllTicketsCount() {
    return ticketCounter.getAllTicketsCount();
  }

  public int getCustomTicketsCount() {
    return ticketCounter.getCustomTicketsCount();
  }

  public int getGroupTicketCount(String libraryEntryId) {
    return ticketCounter.getGroupTicketCount(libraryEntryId);
  }

  public boolean hasTickets() {
    return ticketCounter.hasTickets();
  }

  public Observable<Unit> onTicketCountsRefreshed() {
    return ticketCountsRefreshed;
  }

  public void loadAndPost() {
    // In employee login mode, only the current employee's tickets are counted unless the
    // employee may manage all tickets; otherwise tickets of all employees are counted.
    boolean onlyEmployeeTickets =
        employeeManagementModeDecider.getMode() == EmployeeManagementModeDecider.Mode.EMPLOYEE_LOGIN
            && !employeeManagement.hasPermission(Permission.OPEN_TICKET_MANAGE_ALL);
    // The token is only looked up when counts are restricted to one employee; otherwise null is
    // passed.
    String employeeToken =
        onlyEmployeeTickets ? employeeManagement.getCurrentEmployeeToken() : null;

    tickets.getTicketCounts(employeeToken, result -> {
      TicketCounter counter = result.get();
      // A null result falls back to EMPTY, so the getters never see null.
      ticketCounter = counter == null ? TicketCounter.EMPTY : counter;
      // Signals only after the assignment, so listeners calling the getters see the new counts.
      ticketCountsRefreshed.accept(Unit.INSTANCE);
    });
  }

  /**
   * The update subscription is disposed by disposeOnExit, so nothing is released here.
   */
  @Override public void onExitScope() {

  }
}
