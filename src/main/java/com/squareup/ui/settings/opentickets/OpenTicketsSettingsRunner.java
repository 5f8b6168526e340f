/*
 * Holds the open tickets enabled state for the settings screen and carries out turning the feature
 * on or off. The relay is seeded from the stored setting when the scope is entered. The getters
 * and setTicketsEnabled read the relay's current value, so they need onEnterScope to have run
 * first. Disabling goes through maybeDisableTickets, which asks for confirmation when unsynced
 * tickets exist and otherwise applies the change at once.
 */
package com.squareup.ui.settings.opentickets;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.SingleIn;
import com.squareup.opentickets.TicketsListScheduler;
import com.squareup.opentickets.TicketsSweeperManager;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.UnsyncedTicketConfirmations;
import com.squareup.util.Res;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

@SingleIn(ActivityScope.class)
public class OpenTicketsSettingsRunner implements Scoped {

  private final OpenTicketsSettings openTicketsSettings;
  private final UnsyncedTicketConfirmations unsyncedTicketConfirmations;
  private final Transaction transaction;
  private final Tickets tickets;
  private final TicketsListScheduler ticketsListScheduler;
  private final TicketsSweeperManager ticketsSweeperManager;
  private final Flow flow;
  private final Res res;

  /**
   * Keeps only the latest value and replays it to new subscribers; it holds nothing until
   * onEnterScope.
   */
  private BehaviorRelay<Boolean> openTicketsEnabled = BehaviorRelay.create();

  @Inject OpenTicketsSettingsRunner(final OpenTicketsSettings openTicketsSettings,
      final UnsyncedTicketConfirmations unsyncedTicketConfirmations,
      final Transaction transaction,
      final Tickets tickets,
      final TicketsListScheduler ticketsListScheduler,
      final TicketsSweeperManager ticketsSweeperManager,
      final Flow flow,
      final Res res) {

    this.openTicketsSettings = openTicketsSettings;
    this.unsyncedTicketConfirmations = unsyncedTicketConfirmations;
    this.transaction = transaction;
    this.tickets = tickets;
    this.ticketsListScheduler = ticketsListScheduler;
    this.ticketsSweeperManager = ticketsSweeperManager;
    this.flow = flow;
    this.res = res;
  }

  @Override public void onEnterScope(final MortarScope scope) {
    openTicketsEnabled.accept(openTicketsSettings.isOpenTicketsEnabled());
  }

  @Override public void onExitScope() {

  }

  public Observable<Boolean> openTicketsEnabled() {
    return openTicketsEnabled;
  }

  public boolean isOpenTicketsEnabled() {
    return openTicketsEnabled.getValue();
  }

  /**
   * A positive count shows a confirmation dialog built from that count and leaves the setting
   * unchanged; 0 or less disables right away.
   */
  void maybeDisableTickets(final int unsyncedTickets) {
    if (unsyncedTickets > 0) {
      flow.set(new DisableOpenTicketsConfirmDialog(
          unsyncedTicketConfirmations.disableConfirmation(unsyncedTickets)));
    } else {
      setTicketsEnabled(false);
    }
  }

  void setTicketsEnabled(final boolean isEnabled) {
    // Repeating the current state does nothing, so no extra sync or teardown runs.
    if (isEnabled == openTicketsEnabled.getValue()) {
      return;
    } else if (isEnabled) {
      openTicketsSettings.setEnabled(isEnabled);
      openTicketsEnabled.accept(isEnabled);
      ticketsListScheduler.syncOnce();
    } else {
      // An open ticket in the current transaction is unlocked and the transaction reset before the
      // setting flips, so the transaction is not left holding a locked ticket after the feature
      // turns off.
      if (transaction.hasTicket()) {
        tickets.unlock(transaction.getTicketId(), "open tickets feature disabled");
        transaction.reset("setTicketsEnabled");
      }
      openTicketsSettings.setEnabled(isEnabled);
      openTicketsEnabled.accept(isEnabled);
      // Disabling stops list syncing and the sweeper, the counterpart of the single sync requested
      // when enabling.
      ticketsListScheduler.stopAllSyncing();
      ticketsSweeperManager.stopSyncing();
    }
  }
}
