/*
 * Implements the open-tickets operations on a local TicketStore: reading ticket lists and counts;
 * creating, updating, closing, deleting, voiding, comping, merging and transferring tickets; and
 * applying ticket data returned by the server. Store work is handed to the TicketsExecutor, and
 * results go to TicketsCallback instances. Local writes are usually followed by a TicketsBroker
 * update and a batch of LocalTicketUpdateEvent values published on a relay that is observed on the
 * main scheduler. Local edits bump a ticket's client clock, and a vector-clock comparison decides
 * how server copies are applied. At most one ticket is locked at a time through the shared
 * lockedId and lockedReason fields; the lock-guarded updates need a prior lock from
 * getTicketAndLock or an add-and-lock method, and server results skip the locked ticket.
 */
package com.squareup.tickets;

import android.os.Bundle;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.crash.Breadcrumb;
import com.squareup.kdsservice.OpenTicketActionInfo;
import com.squareup.kdsservice.OpenTicketInfo;
import com.squareup.kdsservice.OpenTicketUpdateSenderAction;
import com.squareup.kdsservice.SendToKDSController;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.payment.Order;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Cart.FeatureDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.tickets.Ticket.CloseEvent.CloseReason;
import com.squareup.protos.client.tickets.VectorClock;
import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.protos.common.Money;
import com.squareup.server.tickets.TicketsService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.thread.Main;
import com.squareup.tickets.TicketRowCursorList.TicketRow;
import com.squareup.tickets.VectorClocks.SyncAction;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.ReadOnlyCursorList;
import com.squareup.util.Res;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

import timber.log.Timber;

import static com.squareup.payment.OrderProtoConversions.forTicketFromOrder;
import static com.squareup.protos.client.tickets.Ticket.CloseEvent.CloseReason.DELETION;
import static com.squareup.tickets.LocalTicketUpdateEvent.forCreate;
import static com.squareup.tickets.LocalTicketUpdateEvent.forDelete;
import static com.squareup.tickets.LocalTicketUpdateEvent.forTransfer;
import static com.squareup.tickets.LocalTicketUpdateEvent.forUnlock;
import static com.squareup.tickets.LocalTicketUpdateEvent.forUpdate;
import static com.squareup.tickets.LocalTicketUpdateEvent.forVoid;
import static com.squareup.tickets.OpenTicket.createTicket;
import static com.squareup.tickets.TicketSort.RECENT;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import com.squareup.opentickets.TicketsModule;

/**
 * Serves both the Tickets interface and Tickets.InternalTickets; the TicketsBroker built in the
 * constructor is handed this same instance.
 */
public class RealTickets implements Tickets, Tickets.InternalTickets {
  /**
   * Bundle key under which onSave stores lockedId and onLoad reads it back.
   */
  private static final String TICKET_LOCK_ID = "TICKET_LOCK_ID";
  /**
   * 72 hours, which is 259,200,000 ms; a closed, synced ticket whose closed_at is earlier than now
   * minus this is removed by deleteExpiredClosedTickets.
   */
  private static final long CLOSED_TICKET_EXPIRY_PERIOD_MS = TimeUnit.HOURS.toMillis(72);
  /**
   * Cap on ids collected in one deleteExpiredClosedTickets run: with 250 expired rows, one call
   * deletes the first 100 the cursor yields and leaves 150 for later calls.
   */
  private static final int NUM_TICKETS_TO_CLOSE_PER_SWEEP = 100;
  /**
   * Carries batches of local change events, so one operation such as update plus unlock reaches
   * listeners as a single list; a PublishRelay emits only to subscribers present at the time of
   * accept.
   */
  private final PublishRelay<List<LocalTicketUpdateEvent>> onLocalTicketUpdated =
      PublishRelay.create();

  private final TicketStore ticketStore;
  private final OpenTicketsLogger ticketsLogger;
  private final OpenTicketsSettings openTicketsSettings;
  private final VoidCompSettings voidCompSettings;
  /**
   * Persisted counts of server-side unsynced tickets, read and written unchanged by the getters
   * and setters below.
   */
  private final Preference<Long> remoteUnsyncedFixableTickets;
  private final Preference<Long> remoteUnsyncedUnfixableTickets;
  private final TicketsBroker broker;
  /**
   * Runs store work; tasks either take the store and return a value for a callback, or take no
   * argument and use the ticketStore field directly.
   */
  private final TicketsExecutor<TicketStore> executor;
  private final Scheduler mainScheduler;
  private final AccountStatusSettings accountStatusSettings;
  private final Features features;
  private final SendToKDSController sendToKDSController;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final CatalogModelCategoryFactory categoryFactory;

  /**
   * The id and reason of the currently locked ticket, held in memory. Only one ticket can be
   * locked at a time. On unlock, both are cleared.
   *
   * The locked id is saved and restored in #onSave and #onLoad of {@link #getBundler()}.
   */
  private static final String NO_LOCK = null;
  /**
   * While nothing is locked, ticketIsLocked compares ids against null with equals, so every
   * non-null id tests as unlocked.
   */
  private String lockedId = NO_LOCK;
  /**
   * Used only in exception and log messages; onSave does not save it, so after a restore lockedId
   * can be set while this is null.
   */
  private String lockedReason = null;

  /**
   * Stores collaborators; ticketsService is not kept as a field but passed into the TicketsBroker
   * along with the logger and this instance.
   */
  @Inject RealTickets(AccountStatusSettings accountStatusSettings,
      TicketStore ticketStore, OpenTicketsSettings openTicketsSettings,
      VoidCompSettings voidCompSettings, TicketsService ticketsService,
      OpenTicketsLogger ticketsLogger,
      @TicketsModule.UnsyncedFixableTickets Preference<Long> remoteUnsyncedFixableTickets,
      @TicketsModule.UnsyncedUnfixableTickets Preference<Long> remoteUnsyncedUnfixableTickets,
      TicketsExecutor<TicketStore> executor,
      @Main Scheduler mainScheduler, Features features,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      SendToKDSController sendToKDSController, CatalogModelCategoryFactory categoryFactory) {
    this.accountStatusSettings = accountStatusSettings;
    this.ticketStore = ticketStore;
    this.openTicketsSettings = openTicketsSettings;
    this.voidCompSettings = voidCompSettings;
    this.ticketsLogger = ticketsLogger;
    this.remoteUnsyncedFixableTickets = remoteUnsyncedFixableTickets;
    this.remoteUnsyncedUnfixableTickets = remoteUnsyncedUnfixableTickets;
    this.executor = executor;
    this.mainScheduler = mainScheduler;
    this.features = features;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.broker = new TicketsBroker(ticketsLogger, ticketsService, this);
    this.sendToKDSController = sendToKDSController;
    this.categoryFactory = categoryFactory;
  }

  /**
   * Reads three counts in one executor task and packs them into a TicketCounter for the callback:
   * the party count, the custom count and a map from String to count from getGroupTicketCounts.
   */
  @Override public void getTicketCounts(final String currentEmployeeToken,
      TicketsCallback<TicketCounter> callback) {
    // Each enforceOpenTicketsEnabled call runs on the calling thread, so a disabled setting throws
    // before any task is queued.
    enforceOpenTicketsEnabled();
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Counts] Retrieving ticket counts.");
      int partyTicketCount = store.getTicketCount(currentEmployeeToken);
      int customTicketCount = store.getCustomTicketCount(currentEmployeeToken);
      Map<String, Integer> groupToCounts = store.getGroupTicketCounts(currentEmployeeToken);
      return new TicketCounter(partyTicketCount, customTicketCount, groupToCounts);
    }, callback);
  }

  /**
   * Delegates the date-window count to the store inside an executor task; the window bounds are
   * passed through unchanged.
   */
  @Override public void getTicketCountInDateWindow(String currentEmployeeToken, Date windowMinDate,
      Date windowMaxDate, TicketsCallback<Integer> callback) {
    enforceOpenTicketsEnabled();
    executor.execute(store -> store.getTicketCountInDateWindow(currentEmployeeToken, windowMinDate,
        windowMaxDate), callback);
  }

  /**
   * Logs the query and then hands the store's cursor to the callback; TicketRowCursorList is
   * closeable, as the try-with-resources in debugCloseAllTickets shows, so whoever receives it
   * should close it.
   */
  @Override
  public void getTicketList(final List<String> searchIds, final TicketSort sortStyle,
      final String filter, final String currentEmployeeToken,
      final TicketStore.EmployeeAccess employeeAccess,
      TicketsCallback<TicketRowCursorList> callback) {
    enforceOpenTicketsEnabled();
    executor.execute(store -> {
      logTicketListRetrieval(null /*groupId*/, false /*onlyCustomTickets*/, sortStyle,
          filter, currentEmployeeToken, employeeAccess);
      return store.getTicketList(searchIds, sortStyle, filter,
          currentEmployeeToken, employeeAccess);
    }, callback);
  }

  /**
   * Same flow as getTicketList but through the store's getCustomTicketList, with no search ids,
   * and logged with onlyCustomTickets set to true.
   */
  @Override public void getCustomTicketList(final TicketSort sortStyle,
      final String filter, final String currentEmployeeToken,
      final TicketStore.EmployeeAccess employeeAccess, TicketsCallback<TicketRowCursorList> cb) {
    enforceOpenTicketsEnabled();
    executor.execute(store -> {
      logTicketListRetrieval(null /*groupId*/, true /*onlyCustomTickets*/, sortStyle,
          filter, currentEmployeeToken, employeeAccess);
      return store.getCustomTicketList(sortStyle, filter, currentEmployeeToken,
          employeeAccess);
    }, cb);
  }

  @Override
  public void getGroupTicketList(final String groupId, final TicketSort sortStyle,
      final String filter, final String employeeToken,
      final TicketStore.EmployeeAccess employeeAccess,
      TicketsCallback<TicketRowCursorList> cb) {
    enforceOpenTicketsEnabled();
    // Checked on the calling thread, so a null group id throws at once rather than inside the
    // task.
    if (groupId == null) {
      throw new IllegalArgumentException("GroupId cannot be null!");
    }
    executor.execute(store -> {
      logTicketListRetrieval(groupId, false /*onlyCustomTickets*/, sortStyle,
          filter, employeeToken, employeeAccess);
      return store.getGroupTicketList(groupId, sortStyle, filter,
          employeeToken, employeeAccess);
    }, cb);
  }

  /**
   * lock throws IllegalStateException if any ticket is already locked, including this same id, so
   * a previous lock must be released first; the ticket is returned only after the lock is taken.
   */
  @Override public void getTicketAndLock(final String id, final String reasonKey,
      TicketsCallback<OpenTicket> callback) {
    enforceOpenTicketsEnabled();
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Get_Lock] Retrieving and locking ticket with id %s ", id);
      // The lock is taken after the lookup. If the id is missing, the exception is thrown and no
      // lock is set.
      OpenTicket ticket = store.retrieveTicket(id);
      if (ticket == null) {
        throw new IllegalArgumentException("No ticket found with id " + id);
      }
      lock(id, reasonKey);
      return ticket;
    }, callback);
  }

  /**
   * The ticket is built on the calling thread and returned from this method; the store write, the
   * lock and the create event happen in the executor task. Unlike the other add methods, this one
   * sets no client update time and does not bump the clock, and no broker update is sent.
   */
  @Override
  public OpenTicket addEmptyTicketAndLock(String name, String note, TicketGroup parentGroup,
      TicketTemplate template, EmployeeInfo employeeInfo, Date openedAt,
      String reasonKey) {
    enforceOpenTicketsEnabled();
    final OpenTicket openTicket =
        OpenTicket.createTicket(name, note, parentGroup, template, employeeInfo, openedAt);
    executor.execute(() -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Add_Empty_Lock] Adding and locking ticket with id %s", openTicket.getClientId());
      ticketStore.addTicket(openTicket);
      lock(openTicket.getClientId(), reasonKey);
      onLocalTicketUpdated.accept(singletonList(forCreate(openTicket)));
    });
    return openTicket;
  }

  @Override
  public OpenTicket addTicketAndLock(Date date, Cart cartProtoForOpenTicket, String reasonKey) {
    enforceOpenTicketsEnabled();
    final OpenTicket openTicket = OpenTicket.createTicket(date, cartProtoForOpenTicket);
    executor.execute(() -> {
      openTicket.setClientUpdatedAt(new Date());
      openTicket.incrementClientClock();
      Timber.tag("RealTickets").d("[Ticket_Tickets_Add_Lock] Adding and locking ticket with id %s", openTicket.getClientId());
      ticketStore.addTicket(openTicket);
      lock(openTicket.getClientId(), reasonKey);
      onLocalTicketUpdated.accept(singletonList(forCreate(openTicket)));
    });
    return openTicket;
  }

  /**
   * The only add path that also sends the new ticket to the broker at once; no lock is taken.
   */
  @Override public void addTicket(final Date now, final Cart cartProtoForOpenTicket) {
    enforceOpenTicketsEnabled();
    final OpenTicket openTicket = OpenTicket.createTicket(now, cartProtoForOpenTicket);
    executor.execute(() -> {
      openTicket.setClientUpdatedAt(new Date());
      openTicket.incrementClientClock();
      Timber.tag("RealTickets").d("[Ticket_Tickets_Add] Adding but not locking ticket with id %s", openTicket.getClientId());
      ticketStore.addTicket(openTicket);
      broker.updateTicket(openTicket);
      onLocalTicketUpdated.accept(singletonList(forCreate(openTicket)));
    });
  }

  /**
   * The lock check is the first step of the task, so a ticket that is not the locked one throws
   * before the timestamp, clock or store change.
   */
  @Override
  public void updateTicketAndMaintainLock(final OpenTicket openTicket, final String reasonKey) {
    enforceOpenTicketsEnabled();
    executor.execute(() -> {
      enforceTicketIsLocked(openTicket.getClientId(), reasonKey);
      openTicket.setClientUpdatedAt(new Date());
      openTicket.incrementClientClock();
      Timber.tag("RealTickets").d("[Ticket_Tickets_Update_Locked] Updating locked ticket with id %s", openTicket.getClientId());
      // The stored copy is read before updateTicket, so the event carries both the before and
      // after states.
      OpenTicket oldTicket = ticketStore.retrieveTicket(openTicket.getClientId());
      ticketStore.updateTicket(openTicket);
      broker.updateTicket(openTicket);
      onLocalTicketUpdated.accept(singletonList(forUpdate(oldTicket, openTicket)));
    });
  }

  /**
   * The store is written before unlock, so if the store write throws, the lock stays in place; the
   * event batch lists the update before the unlock.
   */
  @Override
  public void updateTicketAndUnlock(final OpenTicket openTicket, final String reasonKey) {
    enforceOpenTicketsEnabled();
    executor.execute(() -> {
      enforceTicketIsLocked(openTicket.getClientId(), reasonKey);
      openTicket.setClientUpdatedAt(new Date());
      openTicket.incrementClientClock();
      Timber.tag("RealTickets").d("[Ticket_Tickets_Update_Unlock] Updating and unlocking ticket with id %s", 
          openTicket.getClientId());
      OpenTicket oldTicket = ticketStore.retrieveTicket(openTicket.getClientId());
      ticketStore.updateTicket(openTicket);
      unlock(openTicket.getClientId(), reasonKey);
      broker.updateTicket(openTicket);
      onLocalTicketUpdated.accept(
          asList(forUpdate(oldTicket, openTicket), forUnlock(oldTicket, openTicket)));
    });
  }

  /**
   * Closes through doCloseTicket, which sets the terminal id pair and close reason, bumps the
   * clock, and writes to both the store and the broker; the lock is released afterwards.
   */
  @Override
  public void closeTicketAndUnlock(final OpenTicket openTicket, final IdPair billIdPair,
      final CloseReason reason, final String reasonKey) {
    enforceOpenTicketsEnabled();
    executor.execute(() -> {
      enforceTicketIsLocked(openTicket.getClientId(), reasonKey);
      Date now = new Date();
      // Read before doCloseTicket changes the ticket, to give the event its before state.
      OpenTicket oldTicket = ticketStore.retrieveTicket(openTicket.getClientId());
      doCloseTicket(now, openTicket, billIdPair, reason);
      unlock(openTicket.getClientId(), reasonKey);
      onLocalTicketUpdated.accept(
          asList(forUpdate(oldTicket, openTicket), forUnlock(oldTicket, openTicket)));
    });
  }

  /**
   * Marks the ticket closed with DELETION through doDeleteTicket, then unlocks; the unlock event
   * is given null as its after state.
   */
  @Override public void deleteTicketAndUnlock(final OpenTicket openTicket, String reasonKey) {
    enforceOpenTicketsEnabled();
    executor.execute(() -> {
      enforceTicketIsLocked(openTicket.getClientId(), reasonKey);
      doDeleteTicket(new Date(), openTicket);
      unlock(openTicket.getClientId(), reasonKey);
      onLocalTicketUpdated.accept(
          asList(forDelete(openTicket), forUnlock(openTicket, null)));
    });
  }

  /**
   * Marks each listed ticket as deleted and silently skips the locked one; all events go out as
   * one batch, and an empty or all-locked list publishes nothing.
   */
  @Override public void deleteTickets(final List<String> ticketIds) {
    executor.execute(() -> {
      Date now = new Date();
      List<LocalTicketUpdateEvent> eventsToNotify = new ArrayList<>(ticketIds.size());
      for (String ticketId : ticketIds) {
        if (ticketIsLocked(ticketId)) {
          continue;
        }
        OpenTicket ticket = ticketStore.retrieveTicket(ticketId);
        doDeleteTicket(now, ticket);
        eventsToNotify.add(forDelete(ticket));
      }
      notifyLocalTicketsUpdated(eventsToNotify);
    });
  }

  /**
   * Reports how many tickets were acted on. Locked, missing and already-closed ids are skipped and
   * not counted. For each remaining ticket, the handler's return value picks the outcome: null
   * marks the ticket deleted, and a bill id pair closes it with CHARGE against that bill. Example:
   * for ids a, b and c with a locked and b closed, only c is handled and the count is 1.
   */
  @Override public void voidTickets(final List<String> ticketIds, final VoidHandler voidHandler,
      TicketsCallback<VoidResults> callback) {
    executor.execute(store -> {
      List<LocalTicketUpdateEvent> eventsToNotify = new ArrayList<>();
      int ticketsVoided = 0;
      for (String ticketId : ticketIds) {
        if (ticketIsLocked(ticketId)) {
          continue;
        }
        OpenTicket ticket = ticketStore.retrieveTicket(ticketId);
        if (ticket == null || ticket.isClosed()) {
          continue;
        }
        // Built from the ticket's proto before the handler or close runs, so the update and void
        // events have the before state.
        OpenTicket oldTicket = createTicket(ticket.ticketProto);

        IdPair voidBillIdPair = voidHandler.voidTicket(ticket);

        if (voidBillIdPair == null) {
          doDeleteTicket(new Date(), ticket);
          eventsToNotify.add(forDelete(ticket));
        } else {
          // A voided ticket is closed with CHARGE and the void bill's ids, and the batch gets both
          // an update event and a void event for it.
          doCloseTicket(new Date(), ticket, voidBillIdPair, CloseReason.CHARGE);

          eventsToNotify.add(forUpdate(oldTicket, ticket));
          eventsToNotify.add(forVoid(oldTicket, ticket));
        }

        ticketsVoided++;
      }
      notifyLocalTicketsUpdated(eventsToNotify);
      return new VoidResults(ticketsVoided);
    }, callback);
  }

  /**
   * Same flow as voidTickets but with a CompHandler; a comped ticket gets only an update event,
   * with no separate comp event.
   */
  @Override public void compTickets(final List<String> ticketIds, final CompHandler compHandler,
      TicketsCallback<CompResults> callback) {
    executor.execute(store -> {
      List<LocalTicketUpdateEvent> eventsToNotify = new ArrayList<>();
      int ticketsComped = 0;
      for (String ticketId : ticketIds) {
        if (ticketIsLocked(ticketId)) {
          continue;
        }
        OpenTicket ticket = ticketStore.retrieveTicket(ticketId);
        if (ticket == null || ticket.isClosed()) {
          continue;
        }
        OpenTicket oldTicket = createTicket(ticket.ticketProto);

        IdPair compBillIdPair = compHandler.compTicket(ticket);
        if (compBillIdPair == null) {
          doDeleteTicket(new Date(), ticket);
          eventsToNotify.add(forDelete(ticket));
        } else {
          // updates ticket
          doCloseTicket(new Date(), ticket, compBillIdPair, CloseReason.CHARGE);

          eventsToNotify.add(forUpdate(oldTicket, ticket));
        }

        ticketsComped++;
      }
      notifyLocalTicketsUpdated(eventsToNotify);
      return new CompResults(ticketsComped);
    }, callback);
  }

  /**
   * Two preconditions are checked on the calling thread before anything is queued: a non-empty id
   * list and an unlocked destination. A closed destination does not throw; it is passed on as
   * mergingToClosedTicket, which cancels the merge.
   */
  @Override
  public void mergeTicketsToExisting(final List<String> ticketIds,
      final String existingTicketId, final Order currentOrder,
      final Res res, TicketsCallback<MergeResults> callback) {
    enforceOpenTicketsEnabled();
    if (ticketIds.isEmpty()) {
      throw new IllegalArgumentException("List of ticket ids for merge set cannot be empty");
    }
    if (ticketIsLocked(existingTicketId)) {
      throw new IllegalArgumentException("Cannot merge into a locked ticket");
    }
    // A missing destination id throws inside the task, not on the calling thread.
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Merge_To_Existing] Merging %d tickets into ticket with id %s"
          , ticketIds.size(), existingTicketId);
      OpenTicket existingTicket = store.retrieveTicket(existingTicketId);
      if (existingTicket == null) {
        throw new IllegalArgumentException("No destination ticket found with id "
            + existingTicketId);
      }
      return doMergeTickets(ticketIds, existingTicket,
          store, currentOrder, res, false /* mergingToNewTicket */,
          existingTicket.isClosed());
    }, callback);
  }

  /**
   * The destination is not in the store yet; doMergeTickets adds it with addTicket only when the
   * merge is not canceled. Unlike mergeTicketsToExisting, this method does not check whether the
   * destination is locked.
   */
  @Override
  public void mergeTicketsToNew(final List<String> ticketIds, final OpenTicket destinationTicket,
      final Order currentOrder, final Res res, final TicketsCallback<MergeResults> callback) {
    enforceOpenTicketsEnabled();
    if (ticketIds.isEmpty()) {
      throw new IllegalArgumentException("List of ticket ids for move set cannot be empty");
    }
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Merge_To_New] Merging %d tickets into ticket with id %s",
          ticketIds.size(), destinationTicket.getClientId());
      return doMergeTickets(ticketIds, destinationTicket, store,
          currentOrder, res, true /* mergingToNewTicket */,
          false /* mergingToClosedTicket */);
    }, callback);
  }

  /**
   * Merges an Order into one stored ticket, tagging it with the current employee when there is
   * one, and reports a ticket count of 1. The result is written to the store and the broker and an
   * update event is published; the ticket's lock state is not checked.
   */
  @Override
  public void additiveMergeToTicket(final String ticketId, final Order order, final Res res,
      TicketsCallback<MergeResults> callback) {
    enforceOpenTicketsEnabled();
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[%s] Retrieving ticket with id %s to merge in order of size %d",
          "Ticket_Tickets_Additive_Merge", ticketId, order.getItems().size());
      OpenTicket destinationTicket = store.retrieveTicket(ticketId);
      if (destinationTicket == null) {
        throw new IllegalArgumentException("No ticket found with id " + ticketId);
      }
      OpenTicket oldTicket = createTicket(destinationTicket.ticketProto);
      Employee employee = passcodeEmployeeManagement.getCurrentEmployee();
      // Passes false as the third argument, where the per-source merges in
      // mergeToDestinationTicket pass true.
      destinationTicket.additiveMergeCartToTicket(
          order,
          res,
          false,
          voidCompSettings.isVoidEnabled(),
          isDiscountApplicationIdEnabled(),
          employee == null ? null : employee.toEmployeeProto(),
          categoryFactory);

      destinationTicket.setClientUpdatedAt(new Date());
      destinationTicket.incrementClientClock();

      store.updateTicket(destinationTicket);
      broker.updateTicket(destinationTicket);
      onLocalTicketUpdated.accept(singletonList(forUpdate(oldTicket, destinationTicket)));

      return new MergeResults(destinationTicket.getName(),  1 /* ticketCount */);
    }, callback);
  }

  /**
   * Reassigns each listed, unlocked ticket to the given employee, bumps its clock, and saves it to
   * the store and the broker. Each transferred ticket adds an update event and a transfer event,
   * which is why the capacity is twice the id count.
   */
  @Override public void transferOwnership(final List<String> ticketIds,
      final EmployeeInfo employee) {
    executor.execute(() -> {
      // Only the token and the first and last names from EmployeeInfo go into the proto set on
      // each ticket.
      com.squareup.protos.client.Employee employeeProto =
          new com.squareup.protos.client.Employee.Builder()
          .employee_token(employee.employeeToken)
          .first_name(employee.firstName)
          .last_name(employee.lastName).build();
      Date now = new Date();
      List<LocalTicketUpdateEvent> eventsToNotify = new ArrayList<>(2 * ticketIds.size());
      for (String ticketId : ticketIds) {
        if (ticketIsLocked(ticketId)) {
          Timber.tag("RealTickets").d("[Ticket_Tickets_Transfer] Skipping transfer for locked ticket with id %s", ticketId);
          continue;
        }
        OpenTicket ticket = ticketStore.retrieveTicket(ticketId);
        OpenTicket oldTicket = createTicket(ticket.ticketProto);
        ticket.setEmployee(employeeProto, now);
        ticket.incrementClientClock();
        ticketStore.updateTicket(ticket);
        broker.updateTicket(ticket);
        eventsToNotify.add(forUpdate(oldTicket, ticket));
        eventsToNotify.add(forTransfer(oldTicket, ticket));
        Timber.tag("RealTickets").d("[Ticket_Tickets_Transfer] Ticket transferred to: [%s] %s %s",
            employee.employeeToken, employee.firstName, employee.lastName);
      }
      notifyLocalTicketsUpdated(eventsToNotify);
    });
  }

  /**
   * Attaches a bill id pair to a stored ticket, bumps its clock, stores it, syncs it with the
   * broker and publishes an update event.
   */
  @Override public void updateTerminalId(final String ticketId, final IdPair billIdPair) {
    executor.execute(() -> {
      OpenTicket ticket = ticketStore.retrieveTicket(ticketId);
      // A missing ticket is accepted only when the bill has no server id; if server_id is set,
      // checkState fails with the message below and nothing is written.
      if (ticket == null) {
        Preconditions.checkState(billIdPair.server_id == null,
            "Ticket deleted before non-cash offline payment was uploaded.");
        return;
      }
      OpenTicket oldTicket = createTicket(ticket.ticketProto);
      ticket.setClientUpdatedAt(new Date());
      ticket.incrementClientClock();
      ticket.setTerminalIdPair(billIdPair);
      Timber.tag("RealTickets").d("[Ticket_Tickets_Terminal] Setting terminal id %s to ticket with id %s",
          billIdPair.toString(), ticketId);
      ticketStore.updateTicket(ticket);
      broker.updateTicket(ticket);
      onLocalTicketUpdated.accept(singletonList(forUpdate(oldTicket, ticket)));
    });
  }

  @Override public TicketsBroker getBroker() {
    return broker;
  }

  /**
   * Returns whatever the store's getNonClosedTicketsUnordered gives, as TicketInfo values, to the
   * callback.
   */
  @Override public void retrieveTicketInfo(final TicketsCallback<List<TicketInfo>> callback) {
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Info] Retrieving ticket info...");
      return store.getNonClosedTicketsUnordered();
    }, callback);
  }

  /**
   * A nonzero client clock marks local edits; in this class only an accepted update response
   * resets it, and getUnsyncedTicketCount counts the same rows.
   */
  @Override
  public void retrieveNonzeroClientClockTickets(TicketsCallback<TicketRowCursorList> callback) {
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Nonzero] Retrieving all non-zero client clock tickets...");
      return store.getNonZeroClientClockTickets();
    }, callback);
  }

  /**
   * Reconciles a batch of server tickets with the local ones and tells the callback whether any
   * local row was added or replaced. Locked tickets are skipped, and an id missing locally is
   * added as new. Otherwise the vector clocks choose: NO_OP keeps the local ticket,
   * REJECT_CHANGE_UPDATE_SERVER keeps it and re-sends it to the broker, and ACCEPT_CHANGE stores
   * the server copy. A rejected change does not set the returned flag.
   */
  @Override
  public void processListResponse(final List<OpenTicket> clientTickets,
      final TicketsCallback<Boolean> callback) {
    executor.execute(store -> {
      Timber.tag("RealTickets").d("[Ticket_Tickets_ListResponse] Attempting to update %d tickets\u2026", clientTickets.size());
      List<LocalTicketUpdateEvent> eventsToNotify = new ArrayList<>();
      boolean anyTicketUpdated = false;

      for (OpenTicket newTicket : clientTickets) {
        if (ticketIsLocked(newTicket)) {
          Timber.tag("RealTickets").d("[Ticket_Tickets_ListResponse] Ticket %s is locked, skipping update.", newTicket.getName());
          continue;
        }

        OpenTicket oldTicket = store.retrieveTicket(newTicket.getClientId());
        if (oldTicket == null) {
          // there is no ticket on the device, so it must be new
          store.addTicket(newTicket);
          // Or-ing with true sets the flag, and once set it stays true for the rest of the loop.
          anyTicketUpdated |= true;
          Timber.tag("RealTickets").d("[%s] Ticket %s not found on device, so adding as new.",
              "Ticket_Tickets_ListResponse", newTicket.getName());
          eventsToNotify.add(forCreate(newTicket));
          continue;
        }

        VectorClock oldVectorClock = oldTicket.getVectorClock();
        VectorClock newVectorClock = newTicket.getVectorClock();

        // The local clock goes first and the server clock second here, while processUpdateResponse
        // uses the update-response comparison with the server clock as its source.
        SyncAction action =
            VectorClocks.getSyncActionForListRepsonse(oldVectorClock, newVectorClock);
        switch (action) {
          case NO_OP:
            Timber.tag("RealTickets").d("[Ticket_Tickets_ListResponse] Result: NO_OP | No-op for ticket %s", 
                newTicket.getName());
            break;
          case REJECT_CHANGE_UPDATE_SERVER:
            Timber.tag("RealTickets").d("[Ticket_Tickets_ListResponse] Result: REJECT_CHANGE_UPDATE_SERVER | About "
                + "to post update to broker for ticket %s", newTicket.getName());
            getBroker().updateTicket(oldTicket);
            break;
          case ACCEPT_CHANGE:
            store.updateTicket(newTicket);
            Timber.tag("RealTickets").d("[Ticket_Tickets_ListResponse] Result: ACCEPT_CHANGE | Updated ticket %s into"
                + " store.", newTicket.getName());
            anyTicketUpdated |= true;
            eventsToNotify.add(forUpdate(oldTicket, newTicket));
            break;
          default:
            throw new IllegalArgumentException("Cannot handle unknown SyncAction " + action);
        }
      }

      notifyLocalTicketsUpdated(eventsToNotify);

      return anyTicketUpdated;
    }, callback);
  }

  /**
   * Applies the server's reply to a single ticket update. A locked ticket is ignored, and a ticket
   * missing on the device is added. Otherwise only ACCEPT_CHANGE changes anything: the client
   * clock is reset, the ticket is stored, KDS may be notified, and an update event is published.
   */
  @Override public void processUpdateResponse(final OpenTicket newTicket) {
    executor.execute(() -> {
      if (ticketIsLocked(newTicket)) {
        Timber.tag("RealTickets").d("[Ticket_Tickets_UpdateResponse] Ticket %s is locked, skipping update.", 
            newTicket.getName());
        return;
      }
      OpenTicket oldTicket = ticketStore.retrieveTicket(newTicket.getClientId());
      if (oldTicket == null) {
        // there is no ticket on the device, so it must be new
        ticketStore.addTicket(newTicket);
        Timber.tag("RealTickets").d("[%s] Clocks are equal; updated ticket %s into store.", 
            "Ticket_Tickets_UpdateResponse", newTicket.getName());
        onLocalTicketUpdated.accept(singletonList(forCreate(newTicket)));
        return;
      }

      VectorClock oldVectorClock = oldTicket.getVectorClock();
      VectorClock newVectorClock = newTicket.getVectorClock();

      SyncAction action = VectorClocks.getSyncActionForUpdateRepsonse(
          /*sourceClock*/ newVectorClock,
          /*compareClock*/ oldVectorClock);
      switch (action) {
        case ACCEPT_CHANGE:
          // After the reset the ticket no longer has the nonzero clock that
          // retrieveNonzeroClientClockTickets and getUnsyncedTicketCount look for, and
          // isClosedTicketExpired stops rejecting it for being unsynced.
          newTicket.resetClientClock();
          ticketStore.updateTicket(newTicket);
          IdPair newTicketIdPair = newTicket.getIdPair();
          // KDS is sent the ticket only once both its client id and its server id are set.
          if (newTicketIdPair.client_id != null && newTicketIdPair.server_id != null) {
            sendToKDSController.sendToKDS(new OpenTicketInfo(newTicketIdPair, newVectorClock));
          }
          Timber.tag("RealTickets").d("[Ticket_Tickets_UpdateResponse] Result: ACCEPT_CHANGE | Clocks are equal; "
              + "updated ticket %s into store.", newTicket.getName());
          onLocalTicketUpdated.accept(singletonList(forUpdate(oldTicket, newTicket)));
          break;
        case REJECT_CHANGE_UPDATE_SERVER:
          // An update response must never ask for a resend, so this case throws.
          throw new IllegalStateException("Should never REJECT_CHANGE_UPDATE_SERVER from an update response!");
        case NO_OP:
          break;
        default:
          throw new IllegalArgumentException("Cannot handle unknown SyncAction " + action);
      }
    });
  }

  /**
   * Subscribers get events on the main scheduler, whichever thread called accept.
   */
  @Override public Observable<List<LocalTicketUpdateEvent>> onLocalTicketsUpdated() {
    return onLocalTicketUpdated.observeOn(mainScheduler);
  }

  @Override public long getRemoteUnsyncedFixableTicketCount() {
    return remoteUnsyncedFixableTickets.get();
  }

  @Override public long getRemoteUnsyncedUnfixableTicketCount() {
    return remoteUnsyncedUnfixableTickets.get();
  }

  @Override public void setRemoteUnsyncedFixableTicketCount(long count) {
    remoteUnsyncedFixableTickets.set(count);
  }

  @Override public void setRemoteUnsyncedUnfixableTicketCount(long count) {
    remoteUnsyncedUnfixableTickets.set(count);
  }

  /**
   * Collects up to 100 expired closed tickets and removes them from the store in one call. Unlike
   * doDeleteTicket, which keeps the row and marks it closed with DELETION, this drops the rows and
   * sends nothing to the broker or to listeners.
   */
  @Override public void deleteExpiredClosedTickets() {
    executor.execute(() -> {
      List<String> eligibleTicketIds = new ArrayList<>();
      try (ReadOnlyCursorList<TicketRow> eligibleCursor =
          ticketStore.getAllDeletableTicketsOldestFirst()) {
        for (TicketRow row : eligibleCursor) {
          OpenTicket openTicket = row.getOpenTicket();
          // isClosedTicketExpired throws for any row that is open, has a nonzero client clock or
          // lacks closed_at, so the store's deletable query must return only closed, synced rows
          // with a close date.
          if (isClosedTicketExpired(openTicket)) {
            eligibleTicketIds.add(openTicket.getClientId());
            // Limit the number of tickets deleted per sweep.
            if (eligibleTicketIds.size() >= NUM_TICKETS_TO_CLOSE_PER_SWEEP) {
              break;
            }
          }
        }
      } catch (IOException ioe) {
        // An IOException from the cursor is rethrown unchecked before deleteTickets is reached, so
        // nothing is deleted in that sweep.
        throw new RuntimeException("Error deleting expired closed tickets", ioe);
      }
      Timber.tag("RealTickets").d("[Ticket_Delete_Expired_Closed] Deleting %d expired closed tickets",  
          eligibleTicketIds.size());
      ticketStore.deleteTickets(eligibleTicketIds);
    });
  }

  /**
   * The cursor is opened only to read its size, and try-with-resources closes it before the count
   * is handed to the callback.
   */
  @Override public void getUnsyncedTicketCount(TicketsCallback<Integer> callback) {
    executor.execute(store -> {
      try (ReadOnlyCursorList<TicketRow> unsynced = store.getNonZeroClientClockTickets()) {
        return unsynced.size();
      } catch (IOException ioe) {
        throw new RuntimeException("Error counting unsynced tickets", ioe);
      }
    } , callback);
  }

  /**
   * Saves and restores only lockedId. lockedReason stays null after a restore, but unlock still
   * works because only the id is checked.
   */
  @Override public Bundler getBundler() {
    return new Bundler() {
      @Override public String getMortarBundleKey() {
        // getClass() here refers to the anonymous Bundler class, so the key is that class's name
        // rather than the name of RealTickets.
        return getClass().getName();
      }

      @Override public void onLoad(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
          // When the key is absent, the current lockedId is kept as the default rather than
          // cleared.
          lockedId = savedInstanceState.getString(TICKET_LOCK_ID, lockedId);
          Breadcrumb.drop(RealTickets.class.getSimpleName() + "#onLoad", new HashMap() {
            {
              put("ticketId", lockedId);
            }
          });
        }
      }

      @Override public void onEnterScope(MortarScope scope) {
        // Nothing to do.
      }

      // Drops a crash breadcrumb with the locked id, then writes the id into the bundle.
      @Override public void onSave(Bundle outState) {
        Breadcrumb.drop(RealTickets.class.getSimpleName() + "#onSave", new HashMap() {
          {
            put("ticketId", lockedId);
          }
        });
        outState.putString(TICKET_LOCK_ID, lockedId);
      }

      @Override public void onExitScope() {
        // Nothing to do.
      }
    };
  }

  /**
   * The store is closed inside an executor task rather than directly on the calling thread.
   */
  @Override public void close() {
    executor.execute(ticketStore::close);
  }

  /**
   * Marks every ticket that is not locked, regardless of employee, as closed with DELETION, and
   * sends each one to the broker; no local update events are published.
   */
  @Override public void debugCloseAllTickets() {
    executor.execute(() -> {
      try (TicketRowCursorList ticketRows = ticketStore.getTicketList(null, RECENT,
          null, null,
          TicketStore.EmployeeAccess.IGNORE_EMPLOYEES)) {
        // Close all of these tickets
        for (TicketRow ticketRow : ticketRows) {
          final OpenTicket ticket = ticketRow.getOpenTicket();
          if (ticketIsLocked(ticket)) {
            continue;
          }
          Date date = new Date();
          ticket.setClientUpdatedAt(date);
          ticket.incrementClientClock();

          ticket.setTerminalIdPair(null);
          ticket.setCloseReason(DELETION, date);

          ticketStore.updateTicket(ticket);
          broker.updateTicket(ticket);
        }
      } catch (IOException ioe) {
        throw new RuntimeException("Error closing all tickets", ioe);
      }
    });
  }

  /**
   * Public so callers can release a lock without an update. It throws through
   * enforceTicketIsLocked when the id is not the locked one; reasonKey is not compared and appears
   * only in logs and messages.
   */
  @Override public void unlock(String ticketId, String reasonKey) {
    enforceTicketIsLocked(ticketId, reasonKey);
    Timber.tag("RealTickets").d("[Ticket_Tickets_Unlock] Unlocking ticket with id %s for %s", ticketId, reasonKey);
    lockedId = NO_LOCK;
    lockedReason = null;
  }

  /**
   * Package-private. A new lock must wait for unlock even when it is for the same ticket: after
   * lock("a", r1), calling lock("a", r2) throws.
   */
  void lock(String ticketId, String reasonKey) {
    if (!Objects.equal(lockedId, NO_LOCK)) {
      throw new IllegalStateException("Must release previous lock " + lockedId + " locked for "
          + lockedReason + " before setting new lock " + ticketId + " for " + reasonKey + "!");
    }
    Timber.tag("RealTickets").d("[Ticket_Tickets_Lock] Locking ticket with id %s for %s", ticketId, reasonKey);
    lockedId = ticketId;
    lockedReason = reasonKey;
  }

  private boolean ticketIsLocked(OpenTicket ticket) {
    String clientId = ticket.getClientId();
    return ticketIsLocked(clientId);
  }

  /**
   * A null id throws IllegalArgumentException instead of a NullPointerException from the equals
   * call below; while nothing is locked, equals(null) is false for every id.
   */
  private boolean ticketIsLocked(String ticketId) {
    if (ticketId == null) {
      throw new IllegalArgumentException("ticketId cannot be null");
    }
    return ticketId.equals(lockedId);
  }

  private void enforceOpenTicketsEnabled() {
    if (!openTicketsSettings.isOpenTicketsEnabled()) {
      throw new IllegalStateException(
          "Should not be executing Tickets actions without Open Tickets enabled!");
    }
  }

  /**
   * Guards both updates and unlocks; the message names the current lock and the requested id so a
   * mismatch can be read from it.
   */
  private void enforceTicketIsLocked(String ticketId, String reasonKey) {
    if (!ticketIsLocked(ticketId)) {
      throw new IllegalStateException("Cannot unlock id " + lockedId + " locked for "
          + lockedReason + " via given id " + ticketId + " for " + reasonKey);
    }
  }

  /**
   * @param ticket Must be isClosed(), synced, and have a closed_at date.
   * @return whether the given ticket is expired. isClosed tickets older than 72 hrs are eligible
   * for deletion.
   */
  private boolean isClosedTicketExpired(OpenTicket ticket) {
    if (!ticket.isClosed()) {
      throw new IllegalArgumentException("Ticket is not closed: id " + ticket.getClientId());
    }
    if (ticket.getClientClockVersion() != 0) {
      throw new IllegalArgumentException(
          "Closed ticket needs to be synced before deleting: id " + ticket.getClientId());
    }
    Date closedAt = ticket.getClosedAt();
    if (closedAt == null) {
      throw new IllegalArgumentException(
          "Ticket does not have closed_at date: id " + ticket.getClientId());
    }
    // Example: with now at 1,000,000,000 ms the cutoff is 740,800,000 ms, so a ticket closed at
    // 740,000,000 is expired and one closed at 741,000,000 is not. The comparison is strict, so a
    // ticket closed exactly at the cutoff is kept.
    long expirationTime = System.currentTimeMillis() - CLOSED_TICKET_EXPIRY_PERIOD_MS;
    return closedAt.getTime() < expirationTime;
  }

  /**
   * Shared close step for close, void and comp: it stamps the time, bumps the clock, sets the bill
   * id pair and close reason, and writes to the store and the broker. Callers publish their own
   * events. billIdPair must not be null, since its toString is logged.
   */
  private void doCloseTicket(Date date, OpenTicket ticket, IdPair billIdPair,
      final CloseReason reason) {
    ticket.setClientUpdatedAt(date);
    ticket.incrementClientClock();

    ticket.setTerminalIdPair(billIdPair);
    ticket.setCloseReason(reason, date);
    Timber.tag("RealTickets").d("[Ticket_Tickets_Close] Using billId %s and reason %s to close ticket with id %s",
        billIdPair.toString(), reason, ticket.getClientId());

    ticketStore.updateTicket(ticket);
    broker.updateTicket(ticket);
  }

  /**
   * Deletion here is a close with reason DELETION and no terminal id. The row stays in the store,
   * and the change goes to the broker like any other close.
   */
  private void doDeleteTicket(Date date, OpenTicket ticket) {
    ticket.setClientUpdatedAt(date);
    ticket.incrementClientClock();

    ticket.setTerminalIdPair(null);
    ticket.setCloseReason(DELETION, date);
    Timber.tag("RealTickets").d("[Ticket_Tickets_Delete] Deleting ticket with id %s for close reason %s",
        ticket.getClientId(), DELETION);
    ticketStore.updateTicket(ticket);
    broker.updateTicket(ticket);
  }

  /**
   * Runs the per-ticket merges. Unless the merge is canceled, it then stores the destination (an
   * add when new, an update when existing), marks each merged source as deleted, and, when KDS
   * sending is on, reports the arriving itemizations. Finally it syncs the destination to the
   * broker and publishes one batch: the destination's create or update event followed by one
   * delete event per source.
   */
  private MergeResults doMergeTickets(List<String> oldTicketIdsToDelete,
      OpenTicket destinationTicket, TicketStore store, Order currentOrder, Res res,
      boolean mergingToNewDestinationTicket, boolean mergingToClosedTicket) {
    // Before-state of the destination for the update event, taken before any merge changes it.
    OpenTicket oldTicket = createTicket(destinationTicket.ticketProto);
    boolean isVoidEnabled = voidCompSettings.isVoidEnabled();
    Set<BuyerInfo> customers = new HashSet<>();
    // Snapshot of the destination's itemization client ids before merging; it is empty when KDS
    // sending is off.
    List<String> destinationTicketItemizationClientIds =
        getItemizationClientIds(destinationTicket);

    List<OpenTicket> oldTicketsSafeToMerge = new ArrayList<>(oldTicketIdsToDelete.size());
    MergeResults mergeResults =
        mergeToDestinationTicket(oldTicketIdsToDelete, destinationTicket,
            oldTicketsSafeToMerge, customers, store, currentOrder, res, isVoidEnabled,
            mergingToClosedTicket);
    // A canceled merge returns before anything is stored, sent to the broker or published; source
    // carts have already been merged into the in-memory destination, but none of that is saved
    // here.
    if (mergeResults.canceledDueToClosedTicket) {
      return mergeResults;
    }
    List<LocalTicketUpdateEvent> eventsToNotify = new ArrayList<>(oldTicketIdsToDelete.size());
    Date now = new Date();
    destinationTicket.setClientUpdatedAt(now);
    destinationTicket.incrementClientClock();
    if (mergingToNewDestinationTicket) {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Merge] Adding new ticket with id %s after merging to it", 
          destinationTicket.getClientId());
      store.addTicket(destinationTicket);
      eventsToNotify.add(forCreate(destinationTicket));
    } else {
      Timber.tag("RealTickets").d("[Ticket_Tickets_Merge] Updating existing ticket with id %s after merging to it",
          destinationTicket.getClientId());
      store.updateTicket(destinationTicket);
      eventsToNotify.add(forUpdate(oldTicket, destinationTicket));
    }

    for (OpenTicket mergedTicket : oldTicketsSafeToMerge) {
      doDeleteTicket(now, mergedTicket);
      eventsToNotify.add(forDelete(mergedTicket));
    }

    if (canSendToKDSService()) {
      List<String> mergedTicketItemizationClientIds = getItemizationClientIds(destinationTicket);
      // Only existing destination ticket merge need to filter out destination ticket existing
      // itemizations.
      if (!destinationTicketItemizationClientIds.isEmpty()) {
        // Example: destination ids a and b before the merge and a, b, c and d after it leave c and
        // d, so KDS hears only about the moved itemizations.
        mergedTicketItemizationClientIds.removeAll(destinationTicketItemizationClientIds);
      }
      sendToKDSController.sendOpenTicketActionToKDS(
          new OpenTicketActionInfo(
              OpenTicketUpdateSenderAction.MERGE,
              destinationTicket.getClientId(),
              mergedTicketItemizationClientIds));
    }

    broker.updateTicket(destinationTicket);
    onLocalTicketUpdated.accept(eventsToNotify);
    return mergeResults;
  }

  /**
   * Merges each eligible source ticket into the destination and fills oldTicketsSafeToMerge and
   * customers for the caller. Locked ids and the destination's own id are skipped, and a missing
   * id throws. Any closed source, or a closed destination passed in, turns the result into a
   * cancel with a count of 0 and the canceled flag set.
   */
  private MergeResults mergeToDestinationTicket(List<String> oldTicketIdsToDelete,
      OpenTicket destinationTicket, List<OpenTicket> oldTicketsSafeToMerge,
      Set<BuyerInfo> customers, TicketStore store, Order currentOrder, Res res,
      boolean isVoidEnabled, boolean mergingToClosedTicket) {
    int lineItemCountForOldTickets = 0;
    // Items plus voided items on the destination before merging, logged as the starting total.
    int lineItemCountForTotal =
        destinationTicket.getItemsCount() + destinationTicket.getVoidedItemsCount();
    Money totalTickets = destinationTicket.getAmount();
    List<Money> ticketAmounts = new ArrayList<>(oldTicketIdsToDelete.size());
    String destinationTicketId = destinationTicket.getClientId();

    for (String ticketId : oldTicketIdsToDelete) {
      if (ticketIsLocked(ticketId)) {
        Timber.tag("RealTickets").d("[Ticket_Tickets_Merge] Skipping merge for locked ticket with id %s", ticketId);
        continue;
      }

      if (ticketId.equals(destinationTicketId)) {
        continue;
      }

      OpenTicket oldTicket = store.retrieveTicket(ticketId);
      if (oldTicket == null) {
        throw new IllegalArgumentException("No ticket found with id " + ticketId);
      }
      // Once any source is closed the flag stays set, but the loop continues, so the cancel log
      // counts every eligible source.
      mergingToClosedTicket |= oldTicket.isClosed();

      lineItemCountForOldTickets += oldTicket.getItemsCount() + oldTicket.getVoidedItemsCount();
      // Null amounts are left out of the logged list.
      if (oldTicket.getAmount() != null) {
        ticketAmounts.add(oldTicket.getAmount());
      }

      FeatureDetails featureDetails = oldTicket.getCart().feature_details;
      BuyerInfo buyerInfo = featureDetails != null ? featureDetails.buyer_info : null;
      if (buyerInfo != null) {
        customers.add(buyerInfo);
      }

      // Each source is turned into a draft Order, using the current order and the void setting,
      // and merged in with no employee.
      Order draftOrder =
          forTicketFromOrder(currentOrder, oldTicket, res, isVoidEnabled, categoryFactory);
      destinationTicket.additiveMergeCartToTicket(
          draftOrder,
          res,
          true,
          isVoidEnabled,
          isDiscountApplicationIdEnabled(),
          null /* employeeProto */,
          categoryFactory);

      oldTicketsSafeToMerge.add(oldTicket);
    }

    // Cancel the merge if the destination or any merged ticket is closed.
    if (mergingToClosedTicket) {
      ticketsLogger.logMergeTicketsCanceled(oldTicketsSafeToMerge.size(),
          lineItemCountForOldTickets, lineItemCountForTotal, destinationTicketId);
      return new MergeResults(destinationTicket.getName(), 0, true);
    }

    int numberOfTicketsMerged = oldTicketsSafeToMerge.size();
    int newLineItemCountForTotal =
        destinationTicket.getItemsCount() + destinationTicket.getVoidedItemsCount();

    ticketsLogger.logMergeTickets(numberOfTicketsMerged, lineItemCountForOldTickets,
        ticketAmounts, destinationTicketId, lineItemCountForTotal, totalTickets,
        newLineItemCountForTotal, destinationTicket.getAmount());

    // A buyer is copied to the destination only when the sources held exactly one distinct
    // BuyerInfo and the destination has none. Two different buyers, or a destination that already
    // has one, leave it unchanged.
    if (customers.size() == 1 && !hasCustomer(destinationTicket)) {
      destinationTicket.setBuyerInfo(customers.iterator().next(), new Date());
    }
    // The count includes the destination, so merging two sources reports 3.
    return new MergeResults(destinationTicket.getName(), numberOfTicketsMerged + 1, false);
  }

  private boolean hasCustomer(OpenTicket ticket) {
    final Cart.FeatureDetails fd = ticket.getCart().feature_details;
    return fd != null && fd.buyer_info != null;
  }

  private void logTicketListRetrieval(String groupId, boolean onlyCustomTickets, TicketSort style,
      String filterText, String employeeToken, TicketStore.EmployeeAccess access) {
    Timber.tag("RealTickets").d("[Ticket_Tickets_Cursor] Retrieving ticket cursor with groupId %s, " +
        "onlyCustomTickets %b, sort %s, filter %s, employeeToken %s, and access %s.",
        groupId, onlyCustomTickets, style.name(), filterText, employeeToken, access.toString());
  }

  private boolean isDiscountApplicationIdEnabled() {
    return features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS);
  }

  /**
   * Returns true if we can send messages to the KDS service.
   */
  private boolean canSendToKDSService() {
    return accountStatusSettings.getKdsPosSettings().getShouldSendToKds();
  }

  /**
   * Returns the client ids of the ticket's itemizations, or an empty list when KDS sending is off.
   * The result is a new mutable ArrayList, which lets doMergeTickets call removeAll on it.
   */
  private List<String> getItemizationClientIds(OpenTicket oldTicket) {
    ArrayList<String> itemClientIds = new ArrayList<>();
    if (canSendToKDSService()) {
      for (Itemization itemization : oldTicket.getCart().line_items.itemization) {
        itemClientIds.add(itemization.itemization_id_pair.client_id);
      }
    }
    return itemClientIds;
  }

  /**
   * Skips empty batches so listeners are not called for operations that changed nothing.
   */
  private void notifyLocalTicketsUpdated(List<LocalTicketUpdateEvent> eventsToNotify) {
    if (!eventsToNotify.isEmpty()) {
      onLocalTicketUpdated.accept(eventsToNotify);
    }
  }
}
