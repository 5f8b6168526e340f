/*
 * A card screen where the user picks one of the selected tickets as the destination and merges the
 * others into it. MergeTicketPresenter loads the candidate tickets from TicketActionScopeRunner
 * and sorts them. It keeps the destination, the in-progress flag and the ticket count across saved
 * state. A merge either runs directly or, when the current transaction's ticket is among the
 * candidates, first writes, prints and resets the transaction and then waits for a local ticket
 * update reporting an unlock. The merge callback dismisses the popups and notifies
 * MergeTicketListener, then shows either the canceled dialog or a delayed success hud before
 * OpenTicketsRunner finishes the flow.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.caller.BlockingPopupPresenter;
import com.squareup.caller.ProgressPopup;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.LocalTicketUpdateEvent;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketSort;
import com.squareup.tickets.TicketStore;
import com.squareup.tickets.Tickets;
import com.squareup.ui.WithComponent;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardScreen
@WithComponent(MergeTicketScreen.Component.class)
public final class MergeTicketScreen extends InTicketActionScope
    implements LayoutScreen, HasSpot, TicketScreen {

  /**
   * A single shared instance; CREATOR restores to this same object, since the screen carries no
   * per-instance data.
   */
  public static final MergeTicketScreen INSTANCE = new MergeTicketScreen();

  public static final Parcelable.Creator<MergeTicketScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  // Publishes an event whenever a merge operation completes
  public static class MergeTicketListener {
    /**
     * Emits true after each merge callback. A PublishRelay does not replay, so subscribers only
     * see merges completed after they subscribe.
     */
    private final PublishRelay<Boolean> mergeCompleted = PublishRelay.create();

    private void publishMergeCompleted() {
      mergeCompleted.accept(true);
    }

    /**
     * Exposed as an Observable so outside callers can listen but cannot emit; only the presenter
     * calls publishMergeCompleted.
     */
    Observable<Boolean> onMergeCompleted() {
      return mergeCompleted;
    }
  }

  /**
   * Dagger subcomponent that injects MergeTicketView.
   */
  @Subcomponent
  public interface Component {
    void inject(MergeTicketView view);
  }

  @Override public int screenLayout() {
    return R.layout.merge_ticket_view;
  }

  /**
   * The card is placed in the right spot.
   */
  @Override public Spot getSpot(Context context) {
    return Spots.RIGHT;
  }

  static final class MergeTicketPresenter extends ViewPresenter<MergeTicketView> {
    /**
     * Bundle keys for the three values that onSave writes and onLoad restores.
     */
    private static final String DESTINATION_TICKET_INFO_KEY =
        "merge_ticket_presenter_destination_ticket_info_key";
    private static final String MERGE_REQUEST_IN_PROGRESS_KEY =
        "merge_ticket_presenter_merge_request_in_progress_key";
    private static final String TICKET_COUNT_KEY = "merge_ticket_presenter_ticket_count_key";

    // Delays in millis before showing the merge success hud, depending on the scenario.
    private static final long HUD_DELAY_SHORT = 100;
    /**
     * 100 ms applies when open tickets is the home screen and the merge was not slow, 700 ms after
     * a slow merge, and 400 ms otherwise.
     */
    private static final long HUD_DELAY_MEDIUM = 400;
    private static final long HUD_DELAY_LONG = 700;

    private final OpenTicketsSettings openTicketsSettings;
    private final OpenTicketsRunner openTicketsRunner;
    private final Tickets tickets;
    private final TicketsLoader ticketsLoader;
    private final TicketActionScopeRunner ticketActionScopeRunner;
    private final Transaction transaction;
    private final Flow flow;
    private final Res res;
    private final MainThread mainThread;
    private final OrderPrintingDispatcher orderPrintingDispatcher;
    private final HudToaster hudToaster;
    private final MergeTicketListener mergeTicketListener;

    /**
     * Shows the progress popup, but only after the blocking presenter's callback has marked the
     * merge as slow.
     */
    final NoResultPopupPresenter<ProgressPopup.Progress> mergeInFlightPresenter;
    final BlockingPopupPresenter blockingPresenter;

    /**
     * Stays null until the user taps a ticket; isTicketSelected and mergeTickets both guard
     * against null.
     */
    private TicketSelectionInfo destinationTicketSelectionInfo;
    /**
     * Candidates shown in the list; doMerge also passes their ids, destination included, as the
     * tickets to merge.
     */
    private final List<TicketSelectionInfo> possibleDestinationTickets;
    /**
     * While true, the back press is consumed, the merge button stays disabled and the title uses
     * ticketCount.
     */
    private boolean mergeRequestInProgress;
    private int ticketCount;
    /**
     * Set by the blocking popup's callback; it lengthens the success hud delay.
     */
    private boolean mergingWasSlow;

    /**
     * True when the transaction's own ticket takes part in the merge. That changes how
     * mergeTickets starts, which canceled dialog appears and how the flow finishes.
     */
    private boolean forTransactionTicket;

    @Inject
    MergeTicketPresenter(OpenTicketsSettings openTicketsSettings, OpenTicketsRunner openTicketsRunner,
        Tickets tickets, TicketsLoader ticketsLoader, TicketActionScopeRunner ticketActionScopeRunner,
        Transaction transaction, Flow flow, Res res, MainThread mainThread,
        OrderPrintingDispatcher orderPrintingDispatcher, HudToaster hudToaster,
        MergeTicketListener mergeTicketListener) {
      this.openTicketsSettings = openTicketsSettings;
      this.openTicketsRunner = openTicketsRunner;
      this.tickets = tickets;
      this.ticketsLoader = ticketsLoader;
      this.ticketActionScopeRunner = ticketActionScopeRunner;
      this.transaction = transaction;
      this.flow = flow;
      this.res = res;
      this.mainThread = mainThread;
      this.orderPrintingDispatcher = orderPrintingDispatcher;
      this.hudToaster = hudToaster;
      this.mergeTicketListener = mergeTicketListener;

      mergeInFlightPresenter = new NoResultPopupPresenter<>();
      blockingPresenter = new BlockingPopupPresenter(mainThread);
      possibleDestinationTickets = new ArrayList<>();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // Subscribing on scope entry keeps the ticket update listener alive for the scope and
      // disposes it on exit, independent of view loads.
      listenForTrasactionTicketUpdates(scope);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // Without saved state, start from the tickets selected in the ticket action scope runner;
      // otherwise restore the saved merge state.
      if (savedInstanceState == null) {
        possibleDestinationTickets.addAll(ticketActionScopeRunner.getSelectedTicketsInfo());
        // Sorted by TicketSelectionInfo's natural ordering so the list order does not depend on
        // selection order.
        Collections.sort(possibleDestinationTickets);
      } else {
        destinationTicketSelectionInfo =
            savedInstanceState.getParcelable(DESTINATION_TICKET_INFO_KEY);
        mergeRequestInProgress = savedInstanceState.getBoolean(MERGE_REQUEST_IN_PROGRESS_KEY);
        ticketCount = savedInstanceState.getInt(TICKET_COUNT_KEY);
      }

      // After a restore, possibleDestinationTickets is empty, so this is false. Once a merge has
      // started, the transaction may have been reset, so the value from its start is kept.
      if (!mergeRequestInProgress) {
        forTransactionTicket = mergingTransactionTicket();
      }

      // Force-sync if maybe out of date.
      // Always sync when merging transaction ticket to grab the opentickets.
      if (forTransactionTicket || !openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
        // Syncs all tickets by name and ignores employee access.
        ticketsLoader.syncAllTickets(null, TicketSort.NAME, null,
            TicketStore.EmployeeAccess.IGNORE_EMPLOYEES);
      }

      // The merge button starts enabled only when a destination was restored from saved state.
      MergeTicketView mergeTicketView = getView();
      // Update the action bar title
      buildActionBar(destinationTicketSelectionInfo != null);
      mergeTicketView.setTicketList(possibleDestinationTickets);
      if (mergeRequestInProgress) {
        // After a restore mid-merge, the button stays disabled so the merge is not started twice.
        mergeTicketView.setMergeButtonEnabled(false);
      }
    }

    @Override protected void onSave(Bundle outState) {
      super.onSave(outState);

      // We need to save the merge request in progress state for configuration changes
      outState.putParcelable(DESTINATION_TICKET_INFO_KEY, destinationTicketSelectionInfo);
      outState.putBoolean(MERGE_REQUEST_IN_PROGRESS_KEY, mergeRequestInProgress);
      // The ticket count is needed for the action bar title, as possibleDestinationTickets
      // is left empty when restoring from saved state.
      outState.putInt(TICKET_COUNT_KEY, ticketCount);
    }

    /**
     * Replaces any earlier choice, then refreshes the list so each row redraws from
     * isTicketSelected.
     */
    void onTicketClicked(TicketSelectionInfo ticketSelectionInfo) {
      destinationTicketSelectionInfo = ticketSelectionInfo;
      MergeTicketView view = getView();
      view.setMergeButtonEnabled(true);
      view.refreshTicketList();
    }

    /**
     * Returns false before any ticket has been chosen.
     */
    boolean isTicketSelected(TicketSelectionInfo ticket) {
      return destinationTicketSelectionInfo != null && destinationTicketSelectionInfo.equals(
          ticket);
    }

    /** Tells the presenter to merge the tickets. Does basic state management */
    void mergeTickets() {
      // Throws IllegalStateException when no destination is chosen or its id is null.
      Preconditions.checkState(destinationTicketSelectionInfo != null
          && destinationTicketSelectionInfo.getId() != null,
          "Destination ticket id cannot be null when merging tickets");
      // Record that we started merging
      mergeRequestInProgress = true;
      // Set the ticket number to be used in the action bar
      // if we get killed during the merging process
      ticketCount = possibleDestinationTickets.size();
      // Disabling the button first prevents a second merge request.
      getView().setMergeButtonEnabled(false);

      // Show blocking popup until merge is done if still open past a certain time
      blockingPresenter.show(() -> {
        // Marked before the popup shows, so doMerge's hud delay becomes HUD_DELAY_LONG.
        mergingWasSlow = true;
        mergeInFlightPresenter.show(new ProgressPopup.Progress(
            res.getString(R.string.open_tickets_merge_in_progress)));
      });

      // The order matters: the name and note are set before printing so the print uses them, and
      // the current ticket is updated before the reset clears the transaction.
      if (forTransactionTicket) {
        transaction.setOpenTicketNameAndNote(destinationTicketSelectionInfo.getName(),
            destinationTicketSelectionInfo.getNote());
        // Print the new order and ticket for transaction ticket.
        orderPrintingDispatcher.printStubAndTicket(transaction.getOrder(),
            transaction.getDisplayNameOrDefault());
        // Update the current ticket before resetting the transaction.
        transaction.updateCurrentTicketBeforeReset();
        transaction.reset("MergeTicketScreen#mergeTickets");
        // doMerge() runs once a local ticket update reports the ticket as unlocked.
      } else {
        // Just do the regular merge
        doMerge();
      }
    }

    /**
     * Returning true consumes the back press.
     */
    boolean onBackPressed() {
      // Do not go back if the merge is in progress
      return mergeRequestInProgress;
    }

    /**
     * Deselects the transaction's ticket so it is not left selected in the ticket action scope
     * after going back.
     */
    void exit() {
      if (transaction.hasTicket()) {
        TicketSelectionInfo ticketSelectionInfo =
            TicketSelection.ticketInfoFromTransaction(transaction);
        if (ticketActionScopeRunner.isTicketSelected(ticketSelectionInfo)) {
          ticketActionScopeRunner.toggleSelected(ticketSelectionInfo);
        }
      }
      flow.goBack();
    }

    private void buildActionBar(boolean primaryButtonEnabled) {
      MarinActionBar actionBar = getView().getActionBar();
      actionBar.setConfig(actionBar.getConfig()
          .buildUpon()
          .setUpButtonGlyphAndText(getUpButtonGlyph(), getActionBarTitle())
          .showUpButton(this::exit)
          .setPrimaryButtonText(res.getString(R.string.open_tickets_merge))
          .setPrimaryButtonEnabled(primaryButtonEnabled)
          .showPrimaryButton(this::mergeTickets)
          .build());
    }

    /**
     * The X glyph appears only when there is no transaction ticket and either home-screen or
     * predefined tickets are enabled; otherwise the back arrow is shown.
     */
    private GlyphTypeface.Glyph getUpButtonGlyph() {
      if (transaction.hasTicket()) return GlyphTypeface.Glyph.BACK_ARROW;
      return showMasterDetailTicketScreen() ? GlyphTypeface.Glyph.X
          : GlyphTypeface.Glyph.BACK_ARROW;
    }

    private String getActionBarTitle() {
      // For example, with 3 candidates the prompt's "number" is 3. After a restore during a merge
      // the list is empty, so the saved ticketCount of 3 is used instead.
      int numberOfTickets = mergeRequestInProgress ? ticketCount : possibleDestinationTickets.size();
      return res.phrase(R.string.open_tickets_merge_tickets_prompt)
          .put("number", Integer.toString(numberOfTickets))
          .format()
          .toString();
    }

    String getToastText(String ticketName) {
      return res.phrase(R.string.open_tickets_merge_tickets_success)
          .put("ticket_name", ticketName)
          .format()
          .toString();
    }

    /**
     * Merges the ids of every candidate into the destination's id; the callback handles the
     * result.
     */
    void doMerge() {
      ticketActionScopeRunner.mergeTicketsTo(TicketSelectionInfo.extractIds(
          possibleDestinationTickets), destinationTicketSelectionInfo.getId(), result -> {
        // The popups are dismissed and the listener notified before the result is read, whether
        // the merge succeeded or was canceled.
        blockingPresenter.dismiss();
        mergeInFlightPresenter.dismiss();
        mergeTicketListener.publishMergeCompleted();
        Tickets.MergeResults mergeResults = result.get();
        // A ticket closed during the merge cancels it; the dialog is shown with ticketCount and
        // the action that matches the merge's origin.
        if (mergeResults.canceledDueToClosedTicket) {
          if (forTransactionTicket) {
            flow.set(MergeCanceledDialogScreen.forMergeWithTransactionticket(ticketCount));
          } else {
            flow.set(MergeCanceledDialogScreen.forBulkMerge(ticketCount));
          }
        } else {
          // Show a little hud on merge succeed
          long delay = HUD_DELAY_MEDIUM;
          // A slow merge takes priority: it gets 700 ms even when open tickets is the home screen.
          if (mergingWasSlow) {
            delay = HUD_DELAY_LONG;
          } else if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
            delay = HUD_DELAY_SHORT;
          }

          // The hud is delayed on the main thread by the chosen number of milliseconds.
          mainThread.executeDelayed(() -> {
            hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_CHECK,
                getToastText(mergeResults.ticketName), null);
          }, delay);

          // The finishing route depends on whether the merge started from the transaction's ticket
          // or from the edit bar.
          if (forTransactionTicket) {
            openTicketsRunner.finishMergeTicketsFromCartMenu(flow);
          } else {
            openTicketsRunner.finishMergeTicketsFromEditBar(flow);
          }
        }
      });
    }

    /**
     * True only when the transaction has a ticket and its id is among the candidates; an empty
     * candidate list gives false.
     */
    private boolean mergingTransactionTicket() {
      if (!transaction.hasTicket()) {
        return false;
      }

      return TicketSelectionInfo.extractIds(possibleDestinationTickets)
          .contains(transaction.getTicketId());
    }

    /**
     * Each batch of updates triggers at most one doMerge, and only while a transaction-ticket
     * merge is in progress and an update reports an unlock; other batches are ignored.
     */
    private void listenForTrasactionTicketUpdates(MortarScope scope) {
      MortarScopes.disposeOnExit(scope,
          tickets.onLocalTicketsUpdated().subscribe(ticketUpdateResults -> {
            for (LocalTicketUpdateEvent ticketUpdateResult : ticketUpdateResults) {
              if (forTransactionTicket && mergeRequestInProgress
                  && ticketUpdateResult.isUnlockedByUpdate()) {
                doMerge();
                break;
              }
            }
          }));
    }

    /** Returns true if we need to show MasterDetailTicketScreen. */
    private boolean showMasterDetailTicketScreen() {
      // Either setting is enough to use the master-detail layout.
      return openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()
          || openTicketsSettings.isPredefinedTicketsEnabled();
    }
  }

  /**
   * Private so INSTANCE is the only instance.
   */
  private MergeTicketScreen() {
  }
}
