/*
 * Holds the state shared by the ticket action screens (edit mode, the ticket selection and an
 * exiting flag) and carries out bulk actions on the selected tickets through Tickets, TicketStore,
 * the void controller and the print dispatcher. Mortar calls onEnterScope, then onLoad and onSave,
 * around the scope's life. Each completed bulk action follows the same steps: read the selected
 * ids, start the action, set isExitingTicketActionPath, leave edit mode and clear the selection.
 * Delete and void also publish the affected ids to their relays. The exiting flag stays set until
 * a traversal lands outside TicketActionScope.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.BundleKey;
import com.squareup.api.items.TicketGroup;
import com.squareup.compvoidcontroller.VoidController;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.Order;
import com.squareup.payment.OrderProtoConversions;
import com.squareup.payment.OrderSnapshot;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.tickets.OpenTicket;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketStore;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.TicketsCallback;
import com.squareup.tickets.TicketsResult;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.PredefinedTicketsHelper;
import com.squareup.util.Res;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleService;
import mortar.bundler.Bundler;

/**
 * Runs the ticket actions workflow: deleting, voiding, reprinting, merging, moving and
 * transferring the selected tickets, while tracking edit mode and the current selection.
 */
public class TicketActionScopeRunner implements Bundler {
  private final TicketsLoader ticketsLoader;
  private final TicketSelection ticketSelection;
  private final Tickets tickets;
  private final MoveTicketPresenter.MoveTicketListener moveTicketListener;
  private final OpenTicketsSettings openTicketsSettings;
  private final VoidController voidController;
  private final Transaction transaction;
  private final PosContainer mainContainer;
  private final Res res;
  private final BundleKey<Boolean> inEditModeKey;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final TicketStore ticketStore;
  private final CatalogModelCategoryFactory categoryFactory;

  @Inject public TicketActionScopeRunner(final TicketsLoader ticketsLoader,
      TicketSelection ticketSelection,
      Tickets tickets,
      MoveTicketPresenter.MoveTicketListener moveTicketListener,
      OpenTicketsSettings openTicketsSettings, VoidController voidController,
      final Transaction transaction, PosContainer mainContainer,
      Res res, BundleKey<Boolean> inEditModeKey,
      OrderPrintingDispatcher orderPrintingDispatcher,
      TicketStore ticketStore,
      CatalogModelCategoryFactory categoryFactory) {
    this.ticketsLoader = ticketsLoader;
    this.ticketSelection = ticketSelection;
    this.tickets = tickets;
    this.moveTicketListener = moveTicketListener;
    this.openTicketsSettings = openTicketsSettings;
    this.voidController = voidController;
    this.transaction = transaction;
    this.mainContainer = mainContainer;
    this.res = res;
    this.inEditModeKey = inEditModeKey;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.ticketStore = ticketStore;
    this.categoryFactory = categoryFactory;
    // Starts at false, so getValue never returns null and isInEditMode can unbox it safely before
    // any state is restored.
    this.inEditMode = BehaviorRelay.createDefault(false);
  }

  private final BehaviorRelay<Boolean> inEditMode;

  /**
   * Emits only to current subscribers; a screen that subscribes after a delete does not receive
   * the earlier ids.
   */
  private final PublishRelay<List<String>> deletedTicketIds = PublishRelay.create();

  @Override public void onEnterScope(MortarScope scope) {
    // The subscription is disposed when the scope exits, which is why onExitScope has nothing to
    // do.
    MortarScopes.disposeOnExit(scope,
        mainContainer.topOfTraversalCompleting().subscribe(topPath -> {
          if (!topPath.isInScopeOf(TicketActionScope.class)) {
            // Once outside TicketActionScope, the exiting flag no longer applies.
            isExitingTicketActionPath = false;
          }
        }));

    // When the move listener reports false, edit mode ends and the selection is cleared. In both
    // cases the value is then passed on through publishMoveTicketsCompleted, so that listener's
    // subscribers see the outcome only after this state has changed.
    MortarScopes.disposeOnExit(scope,
        moveTicketListener.onMoveTicketsAboutToComplete().subscribe(didComplete -> {
          if (!didComplete) {
            // Leave edit mode and clear the selected tickets.
            isExitingTicketActionPath = !openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();
            inEditMode.accept(false);
            ticketSelection.clearSelectedTickets();
          }
          moveTicketListener.publishMoveTicketsCompleted(didComplete);
        }));

    // The selection saves and restores its own state alongside this runner's.
    BundleService.getBundleService(scope).register(ticketSelection);
    scope.register(ticketsLoader);
  }

  /**
   * The class name serves as the key, so the saved state lands in one slot per runner class within
   * the scope.
   */
  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // The Bundle is null on the first entry to the scope; edit mode then keeps its default of
    // false.
    if (savedInstanceState != null) {
      Boolean inEdit = inEditModeKey.get(savedInstanceState);
      if (inEdit != null) {
        inEditMode.accept(inEdit);
      }
    }
  }

  @Override public void onSave(Bundle outState) {
    inEditModeKey.put(outState, inEditMode.getValue());
  }

  public Observable<Boolean> onEditModeChanged() {
    // The BehaviorRelay replays its current value to each new subscriber, and repeated equal
    // values are filtered out; for example, accepting false twice after true emits true, false.
    return inEditMode.distinctUntilChanged();
  }

  public boolean isInEditMode() {
    return inEditMode.getValue();
  }

  public void setInEditMode(boolean inEditMode) {
    this.inEditMode.accept(inEditMode);
  }

  public List<TicketSelectionInfo> getSelectedTicketsInfo() {
    return ticketSelection.getSelectedTicketsInfo();
  }

  public int getSelectedCount() {
    return ticketSelection.getSelectedCount();
  }

  public boolean isTicketSelected(TicketSelectionInfo ticketSelectionInfo) {
    return ticketSelection.isTicketSelected(ticketSelectionInfo);
  }

  public void toggleSelected(TicketSelectionInfo info) {
    ticketSelection.toggleSelected(info);
  }

  public void addSelectedTicket(TicketSelectionInfo selectedTicketInfo) {
    ticketSelection.addSelectedTicket(selectedTicketInfo);
  }

  public Observable<List<String>> onDeleteTicketsRequested() {
    return deletedTicketIds;
  }

  public void deleteSelectedTickets() {
    // The ids must be read before clearSelectedTickets runs at the end, because after that the
    // selection is empty. Tickets gets its own copy of the list, while the ids list itself is the
    // one emitted on deletedTicketIds.
    List<String> ticketIds = TicketSelectionInfo.extractIds(ticketSelection.getSelectedTicketsInfo());
    tickets.deleteTickets(new ArrayList<>(ticketIds));
    // True only when open tickets are not the home screen. For example, with the home screen
    // enabled the flag stays false.
    isExitingTicketActionPath = !openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();
    inEditMode.accept(false);
    deletedTicketIds.accept(ticketIds);
    ticketSelection.clearSelectedTickets();
  }
  /**
   * Each selected ticket is looked up in TicketStore and converted against the current
   * transaction's order, then reprinted using that order's own timestamp and open ticket name.
   */
  public void reprintSelectedTickets() {
    for (TicketSelectionInfo selectedTicket : ticketSelection.getSelectedTicketsInfo()) {
      OpenTicket ticket = ticketStore.retrieveTicket(selectedTicket.getId());
      Order firstItemOrder = OrderProtoConversions.forTicketFromOrder(transaction.getOrder(), ticket, res, false, categoryFactory);
      orderPrintingDispatcher.reprintTicket(firstItemOrder, firstItemOrder.timestampAsDate(),
              firstItemOrder.getOpenTicketName(), true);
    }
  }

  private final PublishRelay<List<String>> voidedTicketIds = PublishRelay.create();

  public Observable<List<String>> onVoidTicketsRequested() {
    return voidedTicketIds;
  }

  public void voidSelectedTickets(String voidReason, Employee employee,
      TicketsCallback<Tickets.VoidResults> callback) {
    List<String> ticketIds = TicketSelectionInfo.extractIds(ticketSelection.getSelectedTicketsInfo());

    // Snapshot of the current order, handed to the void controller for each voided ticket.
    final OrderSnapshot currentOrder = transaction.getOrder().snapshot();

    tickets.voidTickets(ticketIds, new Tickets.VoidHandler() {
      @Override public IdPair voidTicket(OpenTicket ticketToVoid) {
        return voidController.voidTicket(ticketToVoid, voidReason, currentOrder, employee);
      }
    }, callback);

    // This state is reset right after voidTickets is called, not inside the callback, so the
    // selection is already cleared by the time the callback runs.
    isExitingTicketActionPath = !openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();
    inEditMode.accept(false);
    voidedTicketIds.accept(ticketIds);
    ticketSelection.clearSelectedTickets();
  }

  public void mergeTicketsTo(List<String> ticketIdsToMerge, String destinationTicketId,
      final TicketsCallback<Tickets.MergeResults> callback) {
    // Wraps the caller's callback so that edit mode and the selection are reset only when the
    // merge was not canceled because a ticket was closed. The result is forwarded in every case.
    TicketsCallback<Tickets.MergeResults> mergeCallback = new TicketsCallback<Tickets.MergeResults>() {
      @Override public void call(TicketsResult<Tickets.MergeResults> result) {
        boolean canceledDueToClosedTicket = result.get().canceledDueToClosedTicket;
        if (!canceledDueToClosedTicket) {
          isExitingTicketActionPath = !openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();
          inEditMode.accept(false);
          ticketSelection.clearSelectedTickets();
        }
        callback.call(result);
      }
    };

    tickets.mergeTicketsToExisting(ticketIdsToMerge, destinationTicketId, transaction.getOrder(), res,
        mergeCallback);
  }

  /**
   * Uses the same merge as mergeTicketsTo but leaves edit mode, the selection and the exiting flag
   * untouched; only the caller's callback sees the result.
   */
  public void moveTicketsToTicket(List<String> ticketIdsToMove, String destinationTicketId,
      final TicketsCallback<Tickets.MergeResults> callback) {
    tickets.mergeTicketsToExisting(ticketIdsToMove, destinationTicketId, transaction.getOrder(), res,
        callback);
  }

  public void moveTicketsToTemplate(List<String> ticketIdsToMove,
      CatalogTicketTemplate ticketTemplate, TicketGroup group, EmployeeInfo newOwnerInfo,
      final TicketsCallback<Tickets.MergeResults> callback) {
    // The new ticket takes the template's name, the given group and owner, and the current time as
    // its creation date; the template object itself may be null if the helper returns null.
    OpenTicket newTicket = OpenTicket.createTicket(ticketTemplate.getName(), null, group,
        PredefinedTicketsHelper.buildTicketTemplateOrNull(ticketTemplate), newOwnerInfo, new Date());
    tickets.mergeTicketsToNew(ticketIdsToMove, newTicket, transaction.getOrder(), res, callback);
  }

  /**
   * Unlike delete and void, a transfer emits no ids on any relay; its only results are the
   * ownership change and the reset state.
   */
  public void transferSelectedTicketsTo(EmployeeInfo newOwnerInfo) {
    List<String> ticketIds = TicketSelectionInfo.extractIds(ticketSelection.getSelectedTicketsInfo());

    tickets.transferOwnership(ticketIds, newOwnerInfo);
    isExitingTicketActionPath = !openTicketsSettings.isOpenTicketsAsHomeScreenEnabled();
    inEditMode.accept(false);

    ticketSelection.clearSelectedTickets();
  }

  /**
   * Set by each completed action and by a move that reports false; cleared only by the traversal
   * subscription in onEnterScope.
   */
  private boolean isExitingTicketActionPath = false;

  public boolean isExitingTicketActionPath() {
    return isExitingTicketActionPath;
  }

  @Override public void onExitScope() {}
}
