/*
 * Forwards open-ticket events to Analytics and keeps three separate stopwatches based on the
 * clock's uptime in milliseconds. Each start stores the uptime, and for two of the stopwatches
 * also a ticket id or ticket count. Each stop logs the elapsed time only if the matching start ran
 * since the last stop, then resets the stored values to the unset markers. A stop without a start
 * logs nothing, and a second start restarts the timing. All of this state lives in plain mutable
 * fields.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.analytics.event.ViewEvent;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Clock;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Logs open tickets analytics, including the monetary values of merges and the time spent
 * between ticket list and cart UI steps.
 */
public class OpenTicketsLogger {

  /**
   * Marks an unstarted stopwatch or an unset count, so a count of -1 passed to
   * startListResponseToTicketList looks the same as no start at all.
   */
  private static final int UNSET_INT = -1;
  /**
   * Null marks an unset ticket id, so starting with a null ticketClientId makes the matching stop
   * log nothing.
   */
  private static final String UNSET_STRING = null;
  private final Analytics analytics;
  private final Clock clock;
  private final Formatter<Money> moneyFormatter;
  private final CurrencyCode currencyCode;
  private final PosEs2CdpLogger posEs2CdpLogger;
  /**
   * Uptime in milliseconds at which each timed UI step began, or UNSET_INT when that step is idle.
   */
  private long ticketInCartUiStartedAtMs = UNSET_INT;
  private int numberOfTicketsInResponse = UNSET_INT;
  private long listResponseToTicketListStartedAtMs = UNSET_INT;
  private String ticketClientId = UNSET_STRING;
  private long ticketSelectedToCartUiStartedAtMs = UNSET_INT;

  @Inject public OpenTicketsLogger(Analytics analytics, Clock clock,
                                   Formatter<Money> moneyFormatter, CurrencyCode currencyCode, PosEs2CdpLogger posEs2CdpLogger) {
    this.analytics = analytics;
    this.clock = clock;
    this.moneyFormatter = moneyFormatter;
    this.currencyCode = currencyCode;
    this.posEs2CdpLogger = posEs2CdpLogger;
  }

  public void logTicketAction(ActionEvent ticketAction) {
    analytics.logEvent(ticketAction);
  }

  public void logTicketAction(RegisterActionName ticketAction) {
    analytics.logAction(ticketAction);
  }

  public void logTap(RegisterTapName tap) {
    analytics.logTap(tap);
  }

  /**
   * Logs the text form of the enum value, for example Name_Changed for NAME.
   */
  public void logExitEditTicket(ExitEditTicketResult result) {
    logTicketAction(new ExitEditTicket(result.stringValue()));
  }

  /**
   * Logs the state before and after a merge. Missing destination subtotals are logged as zero.
   */
  public void logMergeTickets(int numberOfTicketsMerged,
                              int totalItemsInTicketsMerged, List<Money> individualTicketAmounts,
                              String destinationTicketId,
                              int destinationTicketTotalItemsBeforeMerge,
                              Money destinationTicketSubtotalBeforeMerge,
                              int destinationTicketTotalItemsAfterMerge,
                              Money destinationTicketSubtotalAfterMerge) {

    // Sums the per-ticket amounts starting from zero in the injected currency, so 5.00 and 3.25
    // give 8.25 and an empty list gives zero.
    Money totalMonetaryValueOfTicketsMerged = MoneyBuilder.of(0L, currencyCode);
    for (Money individualTicketAmount : individualTicketAmounts) {
      totalMonetaryValueOfTicketsMerged =
          MoneyMath.sum(totalMonetaryValueOfTicketsMerged, individualTicketAmount);
    }
    Money zeroMoney = MoneyBuilder.of(0L, currencyCode);
    Money destinationTicketSubtotalBefore =
        destinationTicketSubtotalBeforeMerge == null ? zeroMoney : destinationTicketSubtotalBeforeMerge;
    Money destinationTicketSubtotalAfter =
        destinationTicketSubtotalAfterMerge == null ? zeroMoney : destinationTicketSubtotalAfterMerge;

    // Both events receive formatted money strings: the before event gets the merged total and the
    // destination subtotal, and the after event gets only the destination subtotal.
    analytics.logEvent(new MergeTicketBefore(numberOfTicketsMerged,
        totalItemsInTicketsMerged,
        destinationTicketTotalItemsBeforeMerge,
        destinationTicketId,
        moneyFormatter.format(totalMonetaryValueOfTicketsMerged).toString(),
        moneyFormatter.format(destinationTicketSubtotalBefore).toString()
    ));
    analytics.logEvent(new MergeTicketAfter(destinationTicketTotalItemsAfterMerge,
        destinationTicketId,
        moneyFormatter.format(destinationTicketSubtotalAfter).toString()
    ));
  }

  public void logMergeTicketsCanceled(int numberOfTicketsMerged,
                                      int totalItemsInTicketsMerged,
                                      int destinationTicketTotalItems,
                                      String destinationTicketId) {
    analytics.logEvent(new MergeTicketCanceled(numberOfTicketsMerged,
        totalItemsInTicketsMerged,
        destinationTicketTotalItems,
        destinationTicketId
    ));
  }

  public void startTicketInCartUi() {
    ticketInCartUiStartedAtMs = clock.getUptimeMillis();
  }

  public void stopTicketInCartUi() {
    // With no prior start there is nothing to time, so neither the Analytics event nor the view
    // event is logged.
    if (ticketInCartUiStartedAtMs == UNSET_INT) {
      return;
    }
    TicketInCartUi ticketInCartUi = new TicketInCartUi(getDurationMs(ticketInCartUiStartedAtMs));
    analytics.logEvent(ticketInCartUi);
    // The view event goes to the separate CDP logger in addition to the Analytics event.
    posEs2CdpLogger.logViewEvent(
        new ViewEvent("Open Tickets: View Ticket in Cart UI", "Checkout", Collections.emptyMap()));
    // Clearing the start makes any further stop do nothing until the next start.
    ticketInCartUiStartedAtMs = UNSET_INT;
  }

  public void startTicketSelectedToCartUi(String ticketClientId) {
    this.ticketClientId = ticketClientId;
    ticketSelectedToCartUiStartedAtMs = clock.getUptimeMillis();
  }

  public void stopTicketSelectedToCartUi() {
    // The check against UNSET_STRING is a reference comparison with null.
    if (ticketSelectedToCartUiStartedAtMs != UNSET_INT && ticketClientId != UNSET_STRING) {
      TicketSelectedToCartUi ticketSelectedToCartUi = new TicketSelectedToCartUi(
          getDurationMs(ticketSelectedToCartUiStartedAtMs), ticketClientId);
      analytics.logEvent(ticketSelectedToCartUi);
      ticketClientId = UNSET_STRING;
      ticketSelectedToCartUiStartedAtMs = UNSET_INT;
    }
  }

  public void startListResponseToTicketList(int numberOfTicketsInResponse) {
    this.numberOfTicketsInResponse = numberOfTicketsInResponse;
    listResponseToTicketListStartedAtMs = clock.getUptimeMillis();
  }

  public void stopListResponseToTicketList() {
    // Both the start time and the ticket count must be set, and after logging both are reset.
    if (listResponseToTicketListStartedAtMs != UNSET_INT && numberOfTicketsInResponse != UNSET_INT) {
      ListResponseToTicketList listResponseToTicketList = new ListResponseToTicketList(
          getDurationMs(listResponseToTicketListStartedAtMs), numberOfTicketsInResponse);
      analytics.logEvent(listResponseToTicketList);
      numberOfTicketsInResponse = UNSET_INT;
      listResponseToTicketListStartedAtMs = UNSET_INT;
    }
  }

  /**
   * Elapsed uptime since the start, narrowed to int, so a start at 10,000 and a finish at 10,450
   * gives 450. Durations longer than Integer.MAX_VALUE milliseconds, about 24.8 days, wrap around
   * in the cast.
   */
  private int getDurationMs(long startedAtMs) {
    long finishedAtMs = clock.getUptimeMillis();

    return (int) (finishedAtMs - startedAtMs);
  }

  /**
   * What changed when leaving the edit ticket screen.
   */
  public enum ExitEditTicketResult {
    /**
     * Each constant supplies the text that logExitEditTicket logs.
     */
    NAME {
      @Override String stringValue() {
        return "Name_Changed";
      }
    },
    NOTE {
      @Override String stringValue() {
        return "Note_Changed";
      }
    },
    BOTH {
      @Override String stringValue() {
        return "Both_Changed";
      }
    },
    CANCEL {
      @Override String stringValue() {
        return "Canceled";
      }
    };

    /**
     * Package-private, so only code in this package can read the logged text.
     */
    abstract String stringValue();
  }
}
