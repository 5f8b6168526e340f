/*
 * Stands in as Tickets and InternalTickets when tickets are not supported, and keeps no state.
 * Most methods do nothing, and in particular never invoke the callback they are given, so code
 * that waits on a callback gets no result. Three methods that must return a live object,
 * addTicketAndLock, addEmptyTicketAndLock and getBroker, throw IllegalStateException instead.
 * Counts are 0, the event stream never emits, and the bundler saves and restores nothing.
 */
package com.squareup.tickets;

import android.os.Bundle;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.payment.Order;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.util.Res;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class NoTickets implements Tickets, Tickets.InternalTickets {
  @Inject NoTickets() { }

  @Override public void retrieveTicketInfo(TicketsCallback<List<TicketInfo>> listTicketsCallback) {
  }

  @Override public void retrieveNonzeroClientClockTickets(TicketsCallback<TicketRowCursorList> ticketsCallback) {
  }

  /**
   * The callback is never invoked, so callers waiting for counts get no answer instead of zero
   * counts.
   */
  @Override public void getTicketCounts(String employeeToken, TicketsCallback<TicketCounter> callback) {

  }

  @Override public void getCustomTicketList(TicketSort sortStyle, String filter, String employeeToken, TicketStore.EmployeeAccess employeeAccess, TicketsCallback<TicketRowCursorList> callback) {
  }

  @Override public void getGroupTicketList(String groupId, TicketSort sortStyle, String filter, String employeeToken, TicketStore.EmployeeAccess employeeAccess, TicketsCallback<TicketRowCursorList> callback) {
  }

  @Override public void getTicketList(List<String> excludedTicketIds, TicketSort sortStyle, String filter, String employeeToken, TicketStore.EmployeeAccess employeeAccess, TicketsCallback<TicketRowCursorList> callback) {
  }

  /**
   * Neither a ticket nor a lock is ever delivered, because ticketsCallback is never called.
   */
  @Override public void getTicketAndLock(String id, String lockReason, TicketsCallback<OpenTicket> ticketsCallback) {
  }

  @Override public OpenTicket addTicketAndLock(Date createdAt, Cart cartProtoForOpenTicket, String lockReason) {
    // Throws because the return type needs a real locked OpenTicket and none can be made here.
    throw new IllegalStateException("Cannot addTicketAndLock");
  }

  @Override  public OpenTicket addEmptyTicketAndLock(String nameForTransientTicket, String note, TicketGroup ticketGroup, TicketTemplate ticketTemplate, EmployeeInfo employeeInfo, Date openedDate, String orderLockReason) {
    throw new IllegalStateException("Cannot addEmptyTicketAndLock");
  }

  @Override public void addTicket(Date createdAt, Cart cartProtoForOpenTicket) {
  }

  @Override public void deleteTicketAndUnlock(OpenTicket openTicket, String orderLockReason) {
  }

  /**
   * voidResultsCallback is never called and voidHandler is never used, so no ticket is reported as
   * voided.
   */
  @Override public void voidTickets(List<String> ticketIds, Tickets.VoidHandler voidHandler, TicketsCallback<Tickets.VoidResults> voidResultsCallback) {
  }

  @Override public void transferOwnership(List<String> ids, EmployeeInfo newOwner) {
  }

  @Override
  public void compTickets(List<String> ticketIds, Tickets.CompHandler compHandler, TicketsCallback<Tickets.CompResults> ticketsCallback) {

  }

  @Override public void getTicketCountInDateWindow(String employeeToken, Date startDate, Date endDate,
      TicketsCallback<Integer> callback) {
  }

  @Override public void getUnsyncedTicketCount(TicketsCallback<Integer> callback) {
  }

  @Override public long getRemoteUnsyncedFixableTicketCount() {
    // Both remote unsynced counts are always 0, because the setters below discard the values they
    // are given.
    return 0;
  }

  @Override public long getRemoteUnsyncedUnfixableTicketCount() {
    return 0;
  }

  @Override public void setRemoteUnsyncedUnfixableTicketCount(long count) {
  }

  @Override public void setRemoteUnsyncedFixableTicketCount(long count) {
  }

  @Override public TicketsBroker getBroker() {
    // Throws instead of returning null, so a caller that asks for the broker fails at once and not
    // at a later use.
    throw new IllegalStateException("Cannot getBroker");
  }

  @Override public void close() {
  }

  @Override public void deleteTickets(List<String> ticketIds) {
  }

  @Override public void unlock(String id, String lockHolder) {
  }

  @Override public void updateTicketAndUnlock(OpenTicket openTicket, String lockHolder) {
  }

  @Override public void updateTicketAndMaintainLock(OpenTicket openTicket, String lockId) {
  }

  @Override public void closeTicketAndUnlock(OpenTicket openTicket, IdPair terminalIdPair,
      Ticket.CloseEvent.CloseReason closeReason, String lockHolder) {
  }

  @Override public void updateTerminalId(String id, IdPair idPair) {
  }

  @Override public void additiveMergeToTicket(String id, Order order, Res res,
      TicketsCallback<Tickets.MergeResults> callback) {
  }

  @Override public void mergeTicketsToExisting(List<String> ticketIds, String idToReceiveConsolidatedTicket,
      Order order, Res res, TicketsCallback<Tickets.MergeResults> callback) {
  }

  @Override public void mergeTicketsToNew(List<String> ticketIds, OpenTicket destinationTicket, Order order,
      Res res, TicketsCallback<MergeResults> callback) {
  }

  @Override public Observable<List<LocalTicketUpdateEvent>> onLocalTicketsUpdated() {
    // The stream neither emits nor completes, so subscribers stay subscribed and receive no
    // events.
    return Observable.never();
  }

  @Override public Bundler getBundler() {
    // A new Bundler is built on every call. Its lifecycle methods are empty, so nothing is written
    // to or read from the saved Bundle.
    return new Bundler() {
      @Override
      public String getMortarBundleKey() {
        // The key names this bundler within its Mortar scope.
        return "NoTickets";
      }

      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onLoad(Bundle savedInstanceState) {
      }

      @Override public void onSave(Bundle outState) {
      }

      @Override public void onExitScope() {
      }
    };
  }

  @Override
  public void processListResponse(List<OpenTicket> serverTickets,
      TicketsCallback<Boolean> callback) {
  }

  @Override
  public void debugCloseAllTickets() {
  }

  @Override
  public void processUpdateResponse(OpenTicket serverTicket) {
  }

  @Override public void deleteExpiredClosedTickets() {

  }
}
