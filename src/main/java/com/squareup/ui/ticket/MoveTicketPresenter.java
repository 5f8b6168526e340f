/*
 * Runs the move-tickets screen, where the user picks one destination for the tickets in
 * ticketsToMove: either an existing ticket or an unoccupied template. moveTickets normally hands
 * the move to doMove at once. When the transaction's current ticket is among those being moved, it
 * instead renames, prints and resets the transaction, and doMove runs later from the
 * local-ticket-update subscription once an unlock-by-update event arrives. doMove's callback
 * dismisses the popups, publishes the outcome through MoveTicketListener, and then either shows
 * the canceled dialog or schedules a success toast, logs analytics and lets OpenTicketsRunner
 * finish.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.api.items.TicketGroup;
import com.squareup.caller.BlockingPopupPresenter;
import com.squareup.caller.ProgressPopup;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.tickets.MoveTicket;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.LocalTicketUpdateEvent;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketGroupsCache;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.TicketsCallback;
import com.squareup.util.PredefinedTicketsHelper;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * The {@link ViewPresenter} for {@link MoveTicketView}.
 */
public class MoveTicketPresenter extends ViewPresenter<MoveTicketView> {
  /**
   * Bundle keys for the three fields restored in onLoad, so the destination, the running-request
   * flag and the frozen ticket count survive process death.
   */
  private static final String TICKET_COUNT_KEY = "move-ticket-presenter-ticket-count-key";
  private static final String REQUEST_IN_PROGRESS_KEY = "move-ticket-presenter-request-in-progress-key";
  private static final String DESTINATION_TICKET_INFO_KEY = "move-ticket-presenter-destination-ticket-info-key";

  /**
   * Delays before the success toast: the long one after a move slow enough to show progress, the
   * short one when open tickets is the home screen, and the medium one otherwise.
   */
  private static final long HUD_DELAY_LONG = 700L;
  private static final long HUD_DELAY_MEDIUM = 400L;
  private static final long HUD_DELAY_SHORT = 100L;

  private final TicketGroupsCache ticketGroupsCache;
  private final TicketListPresenter ticketPresenter;
  private final TicketActionScopeRunner ticketActionScopeRunner;
  private final List<TicketSelectionInfo> ticketsToMove;
  private final Tickets tickets;
  private final TicketListPresenter.TicketListListener ticketListListener;
  private final MoveTicketListener moveTicketListener;
  private final OpenTicketsSettings openTicketsSettings;
  private final OpenTicketsRunner openTicketsRunner;
  private final Transaction transaction;
  private final Flow flow;
  private final MainThread mainThread;
  private final Res res;
  private final com.squareup.analytics.Analytics analytics;
  private final EmployeeManagement employeeManagement;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final HudToaster hudToaster;

  /**
   * Destination picked through toggleUniqueSelected; it also decides whether the move button
   * starts enabled in buildActionBar.
   */
  private TicketSelectionInfo destinationTicketSelectionInfo;
  private boolean requestInProgress;
  /**
   * Size of ticketsToMove when the move began, so the title and the canceled dialog keep that
   * count while the request runs.
   */
  private int ticketCount;
  private boolean forTransactionTicket;
  /**
   * Set only by the callback passed to blockingPresenter.show, which also shows the progress
   * popup; it chooses the long toast delay.
   */
  private boolean movingWasSlow;
  /**
   * Package-visible so the view can attach its popups to these presenters.
   */
  final NoResultPopupPresenter<ProgressPopup.Progress> moveInFlightPresenter;
  final BlockingPopupPresenter blockingPresenter;

  @Inject MoveTicketPresenter(
      TicketGroupsCache ticketGroupsCache,
      TicketListPresenter ticketPresenter,
      TicketActionScopeRunner ticketActionScopeRunner,
      List<TicketSelectionInfo> ticketsToMove,
      final Tickets tickets,
      TicketListPresenter.TicketListListener ticketListListener,
      MoveTicketListener moveTicketListener,
      OpenTicketsSettings openTicketsSettings,
      OpenTicketsRunner openTicketsRunner,
      Transaction transaction,
      Flow flow,
      MainThread mainThread,
      Res res,
      com.squareup.analytics.Analytics analytics,
      EmployeeManagement employeeManagement,
      OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster) {
    this.ticketGroupsCache = ticketGroupsCache;
    this.ticketPresenter = ticketPresenter;
    this.ticketActionScopeRunner = ticketActionScopeRunner;
    this.ticketsToMove = ticketsToMove;
    this.tickets = tickets;
    this.ticketListListener = ticketListListener;
    this.moveTicketListener = moveTicketListener;
    this.openTicketsSettings = openTicketsSettings;
    this.openTicketsRunner = openTicketsRunner;
    this.transaction = transaction;
    this.flow = flow;
    this.mainThread = mainThread;
    this.res = res;
    this.analytics = analytics;
    this.employeeManagement = employeeManagement;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.hudToaster = hudToaster;

    this.moveInFlightPresenter = new NoResultPopupPresenter<>();
    this.blockingPresenter = new BlockingPopupPresenter(mainThread);
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Sorts the injected list in place by TicketSelectionInfo's natural order, once per scope, so
    // every later reader sees the same order.
    Collections.sort(ticketsToMove);
    listenForTrasactionTicketUpdates(scope);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    if (savedInstanceState != null) {
      destinationTicketSelectionInfo = savedInstanceState.getParcelable(
          DESTINATION_TICKET_INFO_KEY);
      requestInProgress = savedInstanceState.getBoolean(REQUEST_IN_PROGRESS_KEY);
      ticketCount = savedInstanceState.getInt(TICKET_COUNT_KEY);
    }
    final MoveTicketView view = getView();
    // The primary button starts enabled only when a destination was restored; the calls below then
    // set it from the current selection and disable it while a request is running.
    buildActionBar(view, destinationTicketSelectionInfo != null);
    view.setMoveButtonEnabled(ticketPresenter.hasSelectedTickets());
    view.setSearchBarVisible(false);
    // A restored in-progress request keeps the move button disabled so the same move cannot be
    // sent twice.
    if (requestInProgress) {
      view.setMoveButtonEnabled(false);
    }
    listenForTicketListUpdates(view);
    listenForMoveUpdates(view);
    ticketGroupsCache.loadAndPost();
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putParcelable(DESTINATION_TICKET_INFO_KEY, destinationTicketSelectionInfo);
    outState.putBoolean(REQUEST_IN_PROGRESS_KEY, requestInProgress);
    outState.putInt(TICKET_COUNT_KEY, ticketCount);
  }

  void updateView() {
    ticketPresenter.updateView();
  }

  boolean isTicketSelected(TicketSelectionInfo ticketSelectionInfo) {
    // Null-safe: with no destination chosen yet, no ticket counts as selected.
    return destinationTicketSelectionInfo != null
        && destinationTicketSelectionInfo.equals(ticketSelectionInfo);
  }

  void toggleUniqueSelected(TicketSelectionInfo ticketSelectionInfo) {
    destinationTicketSelectionInfo = ticketSelectionInfo;
    ticketPresenter.toggleUniqueSelected(ticketSelectionInfo);
  }

  List<TicketSelectionInfo> getTicketsToMove() {
    // Returns a copy, so callers cannot reorder or change the sorted list.
    return new ArrayList<>(ticketsToMove);
  }

  boolean onBackPressed() {
    // Returns true only while a move is running, and false otherwise.
    return requestInProgress;
  }

  void exit() {
    flow.goBack();
  }

  private void buildActionBar(MoveTicketView view, boolean enabled) {
    final MarinActionBar actionBar = view.getActionBar();
    actionBar.setConfig(actionBar.getConfig().buildUpon()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionBarTitle())
        .showUpButton(this::exit)
        .setPrimaryButtonText(res.getString(R.string.open_tickets_move))
        .setPrimaryButtonEnabled(enabled)
        .showPrimaryButton(this::moveTickets)
        .build());
  }

  private String getActionBarTitle() {
    // Uses the count frozen in moveTickets while a request runs. For example, 3 tickets give the
    // "many" phrase with number 3, while 1 ticket, or 0, gives the singular string.
    int ticketCount = requestInProgress ? this.ticketCount : ticketsToMove.size();
    return ticketCount > 1
        ? res.phrase(R.string.open_tickets_move_tickets_many)
            .put("number", ticketCount)
            .format()
            .toString()
        : res.getString(R.string.open_tickets_move_tickets_one);
  }

  private String getToastText(String mergedName, int movedCount) {
    // The singular or plural choice follows the number of tickets being moved, but the number
    // shown is movedCount. For example, 4 tickets merged into a template yield mergedCount 5, and
    // movedCount 4 is what gets shown.
    return (ticketsToMove.size() == 1
        ? res.phrase(R.string.open_tickets_move_tickets_success_one)
        : res.phrase(R.string.open_tickets_move_tickets_success_many).put("number", movedCount))
        .put("ticket_name", mergedName).format().toString();
  }

  private void listenForTrasactionTicketUpdates(final MortarScope scope) {
    // Tied to the scope, not the view, so a move of the transaction ticket still finishes if the
    // view is detached while the transaction is being reset.
    MortarScopes.disposeOnExit(scope, tickets.onLocalTicketsUpdated()
        .subscribe(ticketUnLockEvents -> {
              for (LocalTicketUpdateEvent ticketUnLockEvent : ticketUnLockEvents) {
                // The first unlock-by-update event in a batch starts the move to the first
                // selected ticket; the break stops a second move from starting for the same batch.
                if (ticketUnLockEvent.isUnlockedByUpdate()) {
                  doMove(ticketPresenter.getSelectedTicketsInfo().get(0));
                  break;
                }
              }
            }
        ));
  }

  private void listenForTicketListUpdates(final MoveTicketView view) {
    // On each new ticket cursor, selections whose tickets no longer appear in the list are pruned;
    // the subscription ends when the view detaches.
    Rx2Views.disposeOnDetach(view, () ->
        ticketListListener.readOnlyTicketCursor()
            .subscribe(c -> {
              ticketPresenter.pruneSelectedTickets();
            })
    );
  }

  private void listenForMoveUpdates(final MoveTicketView view) {
    Rx2Views.disposeOnDetach(view, () ->
        ticketPresenter.onSelectedTicketsChanged()
            .subscribe(selectedTickets -> {
              // The move button is enabled exactly when at least one ticket is selected.
              view.setMoveButtonEnabled(selectedTickets.size() > 0);
            })
    );
  }

  private boolean movingTransactionTicket() {
    // Without a transaction ticket there is nothing to match, so the normal path in moveTickets is
    // taken.
    if (!transaction.hasTicket()) {
      return false;
    }
    final List<String> ticketIds = TicketSelectionInfo.extractIds(ticketsToMove);
    return ticketIds.contains(transaction.getTicketId());
  }

  void moveTickets() {
    // Expects at least one selected ticket; get(0) throws on an empty selection.
    final TicketSelectionInfo destinationTicket =
        ticketPresenter.getSelectedTicketsInfo().get(0);
    requestInProgress = true;
    ticketCount = ticketsToMove.size();
    getView().setMoveButtonEnabled(false);

    // The callback runs only if the blocking presenter decides to call it; it marks the move as
    // slow and shows the progress popup.
    blockingPresenter.show(() -> {
      movingWasSlow = true;
      moveInFlightPresenter.show(new ProgressPopup.Progress(
          res.getString(R.string.open_tickets_move_in_progress)));
    });

    forTransactionTicket = movingTransactionTicket();
    // The transaction ticket takes the name and note of the destination, is printed, saved and
    // reset. The move itself waits for the unlock event handled in
    // listenForTrasactionTicketUpdates.
    if (forTransactionTicket) {
      transaction.setOpenTicketNameAndNote(destinationTicket.getName(), destinationTicket.getNote());
      orderPrintingDispatcher.printStubAndTicket(transaction.getOrder(), transaction.getDisplayNameOrDefault());
      transaction.updateCurrentTicketBeforeReset();
      transaction.reset("MoveTicketPresenter#moveTickets");
      return;
    }
    doMove(destinationTicket);
  }

  void doMove(final TicketSelectionInfo destinationTicket) {
    final boolean isTemplateDestination =
        destinationTicket instanceof TicketSelectionInfo.UnoccupiedTicketTemplateInfo;
    TicketsCallback<Tickets.MergeResults> callback = result -> {
      // Both popups are dismissed before result.get(), so they close even if reading the result
      // throws.
      blockingPresenter.dismiss();
      moveInFlightPresenter.dismiss();
      Tickets.MergeResults results = result.get();

      // Listeners hear that the move is about to complete before either branch below runs,
      // including the canceled case.
      moveTicketListener.publishMoveTicketsAboutToComplete(results.canceledDueToClosedTicket);
      // When the merge is canceled because a ticket was closed, the running flag is cleared so
      // back works again, and the canceled dialog shows the frozen count.
      if (results.canceledDueToClosedTicket) {
        requestInProgress = false;
        flow.set(MergeCanceledDialogScreen.forMove(ticketCount));
        return;
      }

      // The success toast waits longer when the move was slow enough to show progress.
      final long delay = movingWasSlow
          ? HUD_DELAY_LONG
          : openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()
              ? HUD_DELAY_SHORT
              : HUD_DELAY_MEDIUM;

      mainThread.executeDelayed(new Runnable() {
        @Override public void run() {
          final int movedTicketCount =
              isTemplateDestination ? (results.mergedCount - 1) : results.mergedCount;
          hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_CHECK,
              getToastText(results.ticketName, movedTicketCount), null);
        }
      }, delay);

      // The first argument is true when the destination was an existing ticket and false when it
      // was a template.
      analytics.logEvent(new MoveTicket(!isTemplateDestination, ticketsToMove.size()));
      // The finish path depends on where the move began: from the cart menu when the transaction
      // ticket was involved, otherwise from the edit bar.
      if (forTransactionTicket) {
        openTicketsRunner.finishMoveTicketsFromCartMenu(flow);
      } else {
        openTicketsRunner.finishMoveTicketsFromEditBar(flow);
      }
    };

    // A template has no ticket yet, so it goes with its catalog template, its ticket group and the
    // current employee. An existing ticket needs only its id.
    if (isTemplateDestination) {
      final List<CatalogTicketTemplate> templates = ticketPresenter.getTicketTemplates();
      final CatalogTicketTemplate template = getSelectedTemplate(templates, destinationTicket);

      ticketActionScopeRunner.moveTicketsToTemplate(
          TicketSelectionInfo.extractIds(ticketsToMove),
          template,
          getTicketGroupFor(template),
          employeeManagement.getCurrentEmployeeInfo(),
          callback);
    } else {
      ticketActionScopeRunner.moveTicketsToTicket(
          TicketSelectionInfo.extractIds(ticketsToMove),
          destinationTicket.getId(),
          callback);
    }
  }

  private CatalogTicketTemplate getSelectedTemplate(List<CatalogTicketTemplate> templates,
      TicketSelectionInfo destinationTemplate) {
    // Matches by id against the presenter's templates, and throws if the destination is not among
    // them.
    for (CatalogTicketTemplate template : templates) {
      if (destinationTemplate.getId().equals(template.getId())){
        return template;
      }
    }
    throw new IllegalStateException("Template not found for destination: " + destinationTemplate);
  }

  private TicketGroup getTicketGroupFor(CatalogTicketTemplate template) {
    // Looks up the template's group among the cached group entries, which onLoad asks
    // ticketGroupsCache to load, and throws if no entry matches.
    for (LibraryEntry group : ticketGroupsCache.getGroupEntries()) {
      if (template.getTicketGroupId().equals(group.getObjectId())) {
        return PredefinedTicketsHelper.buildTicketGroup(group);
      }
    }
    throw new IllegalStateException("Ticket group not found for template: " + template);
  }

  /**
   * Two PublishRelays pass move outcomes to subscribers; a value is true when the move was
   * canceled because a ticket was closed. The relays emit only to current subscribers and keep
   * nothing for later ones.
   */
  static public class MoveTicketListener {
    private final PublishRelay<Boolean> moveAboutToComplete = PublishRelay.create();
    private final PublishRelay<Boolean> moveCompleted = PublishRelay.create();

    /**
     * Private, but the enclosing presenter calls it from doMove; other classes can only observe
     * this signal.
     */
    private void publishMoveTicketsAboutToComplete(boolean canceledDueToClosedTicket) {
      moveAboutToComplete.accept(canceledDueToClosedTicket);
    }

    /**
     * Public because the completed signal is published from outside this class.
     */
    public void publishMoveTicketsCompleted(boolean canceledDueToClosedTicket) {
      moveCompleted.accept(canceledDueToClosedTicket);
    }

    public Observable<Boolean> onMoveTicketsAboutToComplete() {
      return moveAboutToComplete;
    }

    public Observable<Boolean> onMoveTicketsCompleted() {
      return moveCompleted;
    }
  }
}
