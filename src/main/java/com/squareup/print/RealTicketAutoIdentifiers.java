/*
 * Watches cart changes and, when the first interesting item lands in a cart that has no ticket and
 * no name, asks the identifier service for a counter and sets it as the order ticket name. Two
 * flags coordinate the requests: inFlight blocks a second request while one is pending, and
 * canceled makes the pending response be ignored. Request subscriptions are disposed when the
 * Mortar scope exits.
 */
package com.squareup.print;

import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.checkout.CartItem;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.tickets.service.TicketIdentifierService;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/** Requests ticket identifiers from the server and uses them as order ticket names. */
public class RealTicketAutoIdentifiers implements Scoped, BadBusRegistrant, TicketAutoIdentifiers {
  private final CompositeDisposable disposables = new CompositeDisposable();

  private final Transaction transaction;
  private final TicketIdentifierService identifierService;
  private final OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting;
  private final PrinterStations printerStations;
  private final ThreadEnforcer threadEnforcer;
  private final AccountStatusSettings accountStatusSettings;

  /**
   * True from sending a request until its response arrives. A cancel leaves it set, so new
   * requests stay blocked until the canceled response comes back.
   */
  private boolean inFlight;
  /**
   * Reset to false at the start of each request, so a cancel only affects the request that is
   * pending at that moment.
   */
  private boolean canceled;

  @Inject
  RealTicketAutoIdentifiers(
      Transaction transaction,
      TicketIdentifierService identifierService,
      OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting,
      PrinterStations printerStations,
      @Main ThreadEnforcer threadEnforcer,
      AccountStatusSettings accountStatusSettings) {
    this.identifierService = identifierService;
    this.orderTicketAutoNumberingSetting = orderTicketAutoNumberingSetting;
    this.transaction = transaction;
    this.printerStations = printerStations;
    this.threadEnforcer = threadEnforcer;
    this.accountStatusSettings = accountStatusSettings;
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, disposables);
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    // The returned Disposable is the bus subscription; it is handed to the caller and is not added
    // to the scope's disposables.
    return bus.events(OrderEntryEvents.CartChanged.class)
        .subscribe(this::onCartChanged);
  }

  private void onCartChanged(OrderEntryEvents.CartChanged event) {
    if (isNewTransaction(transaction, event)) {
      requestTicketIdentifierIfNecessary();
    }
  }

  /** Marks the pending request as canceled so that its response is ignored. */
  @Override public void cancelTicketIdentifierRequest() {
    threadEnforcer.confine();
    Timber.tag("RealTicketAutoIdentifiers").d("[RealTicketAutoIdentifiers] Canceling request.");
    canceled = true;
  }

  @Override public void requestTicketIdentifierIfNecessary() {
    threadEnforcer.confine();
    if (needsNewIdentifier()) {
      requestNextTicketIdentifier();
    }
  }

  // A transaction counts as new when an item was added and the cart holds exactly one interesting item.
  static boolean isNewTransaction(Transaction transaction,
      OrderEntryEvents.CartChanged event) {
    // Example: adding one item to an empty cart gives an ADD status and a single interesting item,
    // so the result is true. Adding a second interesting item gives two interesting items and
    // false. A null status never counts.
    return (event.status != null
        && event.status.changeType == OrderEntryEvents.ItemChangeType.ADD)
        && cartHasOnlyExactlyOneInterestingItem(transaction);
  }

  /**
   * @param transaction the transaction to check
   * @return <code>true</code> if and only if the cart holds exactly one interesting item and at
   * most one other item
   */
  private static boolean cartHasOnlyExactlyOneInterestingItem(Transaction transaction) {
    List<CartItem> items = transaction.getOrder().getItems();
    // A null item list counts as size 0, so the default branch returns false before items is
    // indexed. With two items, the comparison is true only when exactly one of them is
    // interesting, as with an interesting item and a non-interesting one.
    switch (SquareCollections.emptyIfNull(items).size()) {
      case 1:
        return items.get(0).isInteresting();
      case 2:
        return items.get(0).isInteresting() != items.get(1).isInteresting();
      default:
        return false;
    }
  }

  private boolean needsNewIdentifier() {
    // A name is needed when some station prints kitchen tickets or when the KDS settings ask for a
    // custom ticket identifier.
    boolean kitchenIdentifierNeeded =
        printerStations.hasEnabledKitchenPrintingStations() || accountStatusSettings
            .getKdsPosSettings()
            .getShouldPromptCustomTicketIdentifierWithKds();

    // All four must hold: auto numbering is on, no ticket is attached, the current name is blank,
    // and there is a kitchen need. A name already typed in by hand blocks the request.
    return orderTicketAutoNumberingSetting.isEnabled()
        && !transaction.hasTicket()
        && Strings.isBlank(transaction.getOrderTicketName())
        && kitchenIdentifierNeeded;
  }

  private void requestNextTicketIdentifier() {
    if (inFlight) {
      Timber.tag("RealTicketAutoIdentifiers").d("[RealTicketAutoIdentifiers] Request already in "
          + "flight.");
      return;
    }
    Timber.tag("RealTicketAutoIdentifiers").d(
        "[RealTicketAutoIdentifiers] Requesting next ticket identifier from server…");
    canceled = false;
    inFlight = true;

    disposables.add(
        identifierService
            .getTicketIdentifier()
            .successOrFailure()
            .doOnSuccess(response -> inFlight = false)
            .subscribe(response -> response.handle(
                ticketIdentifierResponse -> {
                  if (!canceled) {
                    Timber.tag("RealTicketAutoIdentifiers").d(
                        "[RealTicketAutoIdentifiers] Got ticket identifier response: %s",
                        ticketIdentifierResponse);
                    onResponseReceived(ticketIdentifierResponse.getCounter());
                  }
                },
                failure -> SuccessOrFailureLogger.logFailure(failure, "RealTicketAutoIdentifiers"))));
  }

  private void onResponseReceived(int identifier) {
    // The cart may have changed while the request was in flight.
    if (needsNewIdentifier()) {
      // A counter of 42 becomes the ticket name "42".
      String ticketName = Integer.toString(identifier);
      transaction.setOrderTicketName(ticketName);
    }
  }

  /**
   * Nothing to do here, because onEnterScope already bound the disposables to scope exit.
   */
  @Override public void onExitScope() {
  }
}
