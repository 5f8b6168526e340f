package com.squareup.tickets;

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

import mortar.bundler.Bundler;

/**
 * The OpenTickets feature's highest-level manager.
 */
public interface Tickets {

  /**
   * The outcome of a merge: the ticket name and how many tickets were merged.
   */
  class MergeResults {
    public final String ticketName;
    public final int mergedCount;

    public final boolean canceledDueToClosedTicket;

    /**
     * This constructor always sets canceledDueToClosedTicket to false.
     */
    MergeResults(String ticketName, int mergedCount) {
      this.ticketName = ticketName;
      this.mergedCount = mergedCount;
      this.canceledDueToClosedTicket = false;
    }

    /**
     * Use this form to report a merge that was cancelled because a ticket was closed.
     */
    MergeResults(String name, int count, boolean canceled) {
      this.ticketName = name;
      this.mergedCount = count;
      this.canceledDueToClosedTicket = canceled;
    }
  }

  class CompResults {
    public final int compedCount;

    CompResults(int compedCount) {
      this.compedCount = compedCount;
    }
  }

  /**
   * Called once for each ticket given to compTickets and returns an IdPair. The number of comped
   * tickets comes back in CompResults.
   */
  interface CompHandler {
    IdPair compTicket(OpenTicket ticket);
  }

  class VoidResults {
    public final int voidedCount;

    VoidResults(int voidedCount) {
      this.voidedCount = voidedCount;
    }
  }

  /**
   * The void counterpart of CompHandler, used by voidTickets. The count comes back in VoidResults.
   */
  interface VoidHandler {
    IdPair voidTicket(OpenTicket ticket);
  }

  /**
   * The Mortar bundler for this manager's saved state.
   */
  Bundler getBundler();

  /** Accepts a callback to handle a sequence of Tickets as a cursor list */
  void getTicketList(List<String> tickets, TicketSort sort, String searchText,
      String viewingEmployeeToken, TicketStore.EmployeeAccess viewingEmployeeAccess,
      TicketsCallback<TicketRowCursorList> callback);

  /**
   * Takes the same filters as getTicketList, without an explicit list of ticket ids.
   */
  void getCustomTicketList(TicketSort sort, String searchText, String viewingEmployeeToken,
      TicketStore.EmployeeAccess viewingEmployeeAccess,
      TicketsCallback<TicketRowCursorList> callback);

  /** Accepts a callback to handle the Tickets of a Ticket Group as a cursor list */
  void getGroupTicketList(String groupId, TicketSort sort, String searchText,
      String viewingEmployeeToken, TicketStore.EmployeeAccess viewingEmployeeAccess,
      TicketsCallback<TicketRowCursorList> callback);

  /**
   * Counts the tickets for employeeId between the two dates and passes the total to the callback.
   */
  void getTicketCountInDateWindow(String employeeId, Date beginningDate, Date endDate,
      TicketsCallback<Integer> callback);

  /** Accepts a callback to handle the ticket counts. */
  void getTicketCounts(String employeeToken, TicketsCallback<TicketCounter> callback);

  /** Retrieves the given Ticket and locks it. To unlock, see {@link #unlock(String, String)}. */
  void getTicketAndLock(String localId, String employeeToken, TicketsCallback<OpenTicket> callback);

  /** Unlocks a Ticket that was locked with {@link #getTicketAndLock}. */
  void unlock(String ticketId, String lockHash);

  /**
   * Unlike addTicketAndLock, this returns nothing and takes no lock.
   */
  void addTicket(Date now, Cart cart);

  /**
   * Adds a Ticket and locks it. To unlock, see {@link #unlock(String, String)}.
   */
  OpenTicket addTicketAndLock(Date now, Cart cart, String viewingEmployeeToken);

  /**
   * Adds an empty Custom Ticket and locks it. To unlock, see {@link #unlock(String, String)}.
   */
  OpenTicket addEmptyTicketAndLock(String name, String note, TicketGroup group,
      TicketTemplate template, EmployeeInfo viewingEmployee, Date now, String employeeToken);

  /** Updates the given Local ID with the given Remote ID Pair. */
  void updateTerminalId(final String localId, final IdPair newRemoteIdPair);

  /** Updates the given Ticket, overwriting the current value, and unlocks it. */
  void updateTicketAndUnlock(final OpenTicket ticket, String locktoken);

  /** Updates the given Ticket, overwriting the current value, and keeps it locked. */
  void updateTicketAndMaintainLock(final OpenTicket ticket, String locktoken);

  /** Close Ticket with close bill id and close reason. */
  void closeTicketAndUnlock(OpenTicket ticket, IdPair closeBillId,
      Ticket.CloseEvent.CloseReason closeReason, String locktoken);

  /** Delete ticket. */
  void deleteTicketAndUnlock(OpenTicket ticket, String locktoken);

  void debugCloseAllTickets();

  /**
   * Read side of the remote unsynced counts. InternalTickets has the matching setters.
   */
  long getRemoteUnsyncedFixableTicketCount();
  long getRemoteUnsyncedUnfixableTicketCount();

  void getUnsyncedTicketCount(TicketsCallback<Integer> callback);

  /**
   * Emits updates in batches. TicketCountsCache reloads its counts once per batch if any event
   * opens, closes, deletes, converts or regroups a ticket.
   */
  Observable<List<LocalTicketUpdateEvent>> onLocalTicketsUpdated();


  // COMP AND VOID MANAGEMENT

  void compTickets(
      List<String> ticketIds, CompHandler handler, TicketsCallback<CompResults> callback);

  /**
   * The handler is called per ticket, and VoidResults reports how many were voided.
   */
  void voidTickets(List<String> ticketIds, VoidHandler handler,
      TicketsCallback<VoidResults> callback);

  // TICKET MERGING

  void mergeTicketsToExisting(List<String> sourceTicketIds, String targetTicketId,
      Order targetOrder, Res res, TicketsCallback<MergeResults> callback);

  /**
   * Merges a single source ticket into targetOrder. Unlike mergeTicketsToExisting, it takes no
   * target ticket id.
   */
  void additiveMergeToTicket(String sourceTicketId, Order targetOrder, Res res,
      TicketsCallback<MergeResults> callback);

  /**
   * Merges the source tickets into newTicket, whose order is newTicketOrder.
   */
  void mergeTicketsToNew(List<String> sourceTicketIds, OpenTicket newTicket,
      Order newTicketOrder, Res res, TicketsCallback<MergeResults> callback);

  void deleteTickets(List<String> ticketIds);

  void transferOwnership(List<String> ticketIds, EmployeeInfo newOwner);

  /**
   * Internal interface for maintaining the ticket store.
   */
  interface InternalTickets {

    /**
     * Write side of getRemoteUnsyncedFixableTicketCount and getRemoteUnsyncedUnfixableTicketCount.
     */
    void setRemoteUnsyncedFixableTicketCount(long unsyncedTicketCount);
    void setRemoteUnsyncedUnfixableTicketCount(long unsyncedTicketCount);

    void close();

    /**
     * Deletes any closed tickets that are past their expiration date.
     */
    void deleteExpiredClosedTickets();

    /** Retrieve tickets with nonzero client clock versions. */
    void retrieveNonzeroClientClockTickets(TicketsCallback<TicketRowCursorList> callback);

    void retrieveTicketInfo(final TicketsCallback<List<TicketInfo>> callback);

    /**
     * Processes a list of tickets from the remote service.
     */
    void processListResponse(List<OpenTicket> returnedTickets,
        TicketsCallback<Boolean> callback);

    /** Processes a ticket that has been retrieved from the remote service */
    void processUpdateResponse(OpenTicket ticket);

    /** Returns the broker for the Tickets class. */
    TicketsBroker getBroker();

  }
}
