/*
 * Shows the detail of the currently selected bill in transaction history and keeps it in step with
 * the data. onLoad subscribes to changes in the current bill and in the loaded history, plus the
 * view's refund, receipt, reprint and gift-receipt clicks; each subscription is handed to
 * Rx2Views.disposeOnDetach together with the view. Every change runs updateView, which picks
 * between showing the bill, leaving the screen, or a loading, empty, no-payments or error state.
 * showBill and the refund click read the bill through requireBill, which throws unless the current
 * bill is set and found in the history.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.LoaderError;
import com.squareup.activity.LoaderState;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.analytics.event.ViewEvent;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistoryui.R;
import com.squareup.container.Flows;
import com.squareup.dagger.SingleIn;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.Spannables;
import com.squareup.transactionhistory.pending.StoreAndForwardState;
import com.squareup.user.UserToken;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import flow.Direction;
import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Scoped to BillHistoryDetailScreen, so every callback registered in onLoad works against the same
 * CurrentBill and history objects held below.
 */
@SingleIn(BillHistoryDetailScreen.class)
public final class LegacyBillHistoryDetailPresenter extends ViewPresenter<BillHistoryDetailView> {
  private final Flow flow;
  private final CurrentBill currentBill;
  private final Formatter<Money> moneyFormatter;
  private final Res res;
  private final AccountStatusSettings settings;
  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final Device device;
  private final AdjustTipsSectionPresenter adjustTipsPresenter;
  private final BillHistoryRunner billHistoryRunner;
  private final BrowserLauncher browserLauncher;
  private final ExpiryCalculator expiryCalculator;
  /**
   * The user token from injection; billBelongsToSelectedUnits falls back to it when the history
   * has no selected unit tokens.
   */
  private final String unitToken;
  private final Analytics analytics;
  private final PosEs2CdpLogger cdpLogger;

  @Inject
  LegacyBillHistoryDetailPresenter(
      Flow flow,
      CurrentBill currentBill,
      Formatter<Money> moneyFormatter,
      Res res,
      AccountStatusSettings settings,
      LegacyTransactionsHistory legacyTransactionsHistory,
      Device device,
      AdjustTipsSectionPresenter adjustTipsSectionPresenter,
      ExpiryCalculator expiryCalculator,
      BillHistoryRunner billHistoryRunner,
      BrowserLauncher browserLauncher,
      @UserToken String unitToken,
      Analytics analytics,
      PosEs2CdpLogger cdpLogger) {
    this.flow = flow;
    this.currentBill = currentBill;
    this.moneyFormatter = moneyFormatter;
    this.res = res;
    this.settings = settings;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.device = device;
    this.adjustTipsPresenter = adjustTipsSectionPresenter;
    this.expiryCalculator = expiryCalculator;
    this.billHistoryRunner = billHistoryRunner;
    this.browserLauncher = browserLauncher;
    this.unitToken = unitToken;
    this.analytics = analytics;
    this.cdpLogger = cdpLogger;
  }

  /**
   * Logged on scope entry rather than in onLoad, so a view being reloaded within the same scope
   * does not log again; the same event goes to both loggers.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    ViewEvent viewEvent = new ViewEvent("Transaction History: View Transaction Detail", "Transaction");
    analytics.logEvent(viewEvent);
    cdpLogger.logViewEvent(viewEvent);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // The view is captured once, and every lambda below renders into or reads from this instance.
    BillHistoryDetailView view = getView();
    Rx2Views.disposeOnDetach(view, () ->
        currentBill.onChanged().subscribe(o -> updateView(view))
    );
    Rx2Views.disposeOnDetach(view, () ->
        legacyTransactionsHistory.onChanged().subscribe(o -> updateView(view))
    );

    Rx2Views.disposeOnDetach(view, () ->
        view.billHistoryView().onRefundButtonClicked().subscribe(o -> {
          // requireBill throws if the bill has vanished from the history by the time of the click;
          // a bill still awaiting a merchant tip gets a dialog instead of the refund flow.
          if (requireBill().isAwaitingMerchantTip()) {
            Flows.goToDialogScreen(flow, new AwaitingTipRefundDialogScreen(), Direction.FORWARD);
          } else {
            billHistoryRunner.continueToRefund();
          }
        })
    );

    Rx2Views.disposeOnDetach(view, () ->
        view.billHistoryView().onReceiptButtonClicked().subscribe(o ->
            billHistoryRunner.showFirstIssueReceiptScreen())
    );

    Rx2Views.disposeOnDetach(view, () ->
        view.billHistoryView().onReprintTicketButtonClicked().subscribe(o -> {
          // The button is disabled before the reprint is requested; the gift-receipt handler below
          // uses the same order.
          view.billHistoryView().temporarilyDisableReprintTicketButton();
          billHistoryRunner.reprintTicket();
        })
    );

    Rx2Views.disposeOnDetach(view, () ->
        view.billHistoryView().onPrintGiftReceiptButtonClicked().subscribe(o -> {
              view.billHistoryView().temporarilyDisablePrintGiftReceiptButton();
              billHistoryRunner.startPrintGiftReceiptFlow();
            }
        )
    );

    // The title is configured with no bill first, so the action bar has a config before updateView
    // runs; showBill replaces it when a bill can be shown.
    updateTitle(view, null);  // initial state
    updateView(view);
  }

  /**
   * Opens the help-center URL from the support settings in a browser; showNoPayments adds a
   * support-center button to the view.
   */
  void onSupportCenterClicked() {
    browserLauncher.launchBrowser(settings.getSupportSettings().getHelpCenterUrl());
  }

  private void updateView(BillHistoryDetailView view) {
    // A bill counts as shown only if one is selected and the loaded history contains that ID,
    // which is what requireBill needs to succeed.
    boolean billShown = currentBill.isSet() && legacyTransactionsHistory
        .hasBillWithId(currentBill.getId());

    if (device.getCurrentScreenSize().isPhoneOrPortraitLessThan10Inches()) {
      // On these smaller screens the detail page has no fallback states; for example, a selected
      // bill that is not in a freshly loaded list makes the screen go back.
      if (!billShown || legacyTransactionsHistory.getBills().isEmpty()) {
        // Nothing to show on the detail page, so leave it.
        flow.goBack();
      } else {
        showBill(view);
      }
    } else {
      // On larger screens the state decides instead; for example, no bill selected with state
      // LOADED ends in showLoadedState, and any state other than the three checked leaves the view
      // untouched.
      if (billShown) {
        showBill(view);
      } else if (legacyTransactionsHistory.getState() == LoaderState.LOADING) {
        showLoadingState(view);
      } else if (legacyTransactionsHistory.getState() == LoaderState.LOADED) {
        showLoadedState(view);
      } else if (legacyTransactionsHistory.getState() == LoaderState.FAILED) {
        showErrorState(view, legacyTransactionsHistory.getLastError());
      }
    }
  }

  private boolean billBelongsToSelectedUnits(BillHistory billHistory) {
    // With no selected units, only the current user's unit counts; with tokens [A, B], a bill that
    // belongs to B passes because any one match is enough.
    List<String> unitTokens = legacyTransactionsHistory.getUnitTokens();
    if (unitTokens.isEmpty()) {
      String currentUnitToken = unitToken;
      return billHistory.belongsToUnit(currentUnitToken);
    }
    return CollectionsKt.any(unitTokens, billHistory::belongsToUnit);
  }

  private void showLoadingState(BillHistoryDetailView view) {
    // While loading, the view changes only when a selected bill lies outside the selected units;
    // otherwise whatever is on screen stays.
    if (currentBill.isSet() && !billBelongsToSelectedUnits(currentBill.get())) {
      showEmptyView(view);
    }
  }

  private void showLoadedState(BillHistoryDetailView view) {
    // With a query and selected units, show the empty view instead of the no payments state.
    if (legacyTransactionsHistory.hasQuery() && !legacyTransactionsHistory.getUnitTokens()
        .isEmpty()) {
      showEmptyView(view);
      return;
    }

    showNoPayments(view); // There are no payments yet!
  }

  private void showErrorState(BillHistoryDetailView view, LoaderError lastError) {
    // Shows the title and message of the last load error directly.
    view.showMessage(lastError.title, lastError.message);
  }

  private void showEmptyView(BillHistoryDetailView view) {
    view.showEmptyView();
  }

  private void showNoPayments(BillHistoryDetailView view) {
    view.showMessage(res.getString(R.string.activity_applet_no_payments_title),
        res.getString(R.string.activity_applet_no_payments_message));
    view.setSupportCenterButton();
  }

  private void showBill(BillHistoryDetailView view) {
    // Content is made visible before requireBill, so if the lookup throws, the content view has
    // already been switched in.
    view.showContent();
    BillHistory bill = requireBill();
    updateTitle(view, bill);
    // The status is set before the bill view gets the bill; the adjust-tips presenter receives the
    // same bill.
    updateStatus(view, bill, settings);
    updateAdjustTips(bill);
    view.billHistoryView().show(bill);
  }

  private void updateTitle(BillHistoryDetailView view, BillHistory bill) {
    CharSequence title = Bills.formatTitleOf(bill, res, moneyFormatter);
    MarinActionBar.Config.Builder actionBar = new MarinActionBar.Config.Builder();
    // Smaller screens get a back-arrow up button that shows the title and goes back on tap; larger
    // screens always hide the up button and set the title text only when it is not blank.
    if (device.getCurrentScreenSize().isPhoneOrPortraitLessThan10Inches()) {
      actionBar.setUpButtonTextBackArrow(title)
          .setUpButtonEnabled(true)
          .showUpButton(flow::goBack);
    } else {
      if (Strings.isBlank(title)) {
        actionBar.hideUpButton();
      } else {
        actionBar.setUpButtonGlyphAndText(null, title);
        actionBar.hideUpButton();
      }
    }
    view.setActionBarConfig(actionBar.build());
  }

  private void updateAdjustTips(BillHistory bill) {
    adjustTipsPresenter.setBill(bill);
  }

  private void updateStatus(
      BillHistoryDetailView view,
      BillHistory bill,
      AccountStatusSettings accountStatusSettings) {
    // The status link is cleared first so a support link set for an earlier bill is not left on
    // this one.
    view.clearStatusLink();
    // The branches are ordered by priority: expiring stored payment, then the bill's own error
    // text, then a lost tender, then forwarded, then pending; only the first match shows.
    if (expiryCalculator.isStoredPaymentExpiringSoon(bill)) {
      String title = res.getString(R.string.payment_expiring);
      // The expiration hours from store-and-forward settings are cast to int to fill the phrase's
      // hours placeholder.
      int hours = (int) accountStatusSettings.getStoreAndForwardSettings().getPaymentExpirationHours();
      CharSequence message = res.phrase(R.string.payment_expiring_message).put("hours", hours).format();
      view.showStatus(title, message, /*error*/ true);
    } else if (!Strings.isBlank(bill.errorTitle) || !Strings.isBlank(bill.errorMessage)) {
      // Either a title or a message alone is enough to show the error status; the other may be
      // blank.
      view.showStatus(bill.errorTitle, bill.errorMessage, /*error*/ true);

      // Only store-and-forward bills get the support link under their error.
      if (bill.isStoreAndForward()) {
        view.linkStatusToSupportUrl(R.string.offline_mode_url);
      }
    } else if (bill.paymentState == Tender.State.LOST) {
      // The partial message is chosen when at least one tender on the bill is not lost.
      int messageId = R.string.receipt_detail_card_declined_message;
      if (bill.hasNonLostTender()) {
        messageId = R.string.receipt_detail_card_declined_message_partial;
      }
      Context context = view.getContext();
      // The learn-more text is spanned with medium-weight market font, using the view's context,
      // and inserted into the message's placeholder.
      CharSequence message = res.phrase(messageId)
          .put("receipt_detail_card_declined_message_learn_more",
              Spannables.span(res.getString(R.string.receipt_detail_card_declined_message_learn_more),
                  MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM)))
          .format();
      view.showStatus(res.getString(R.string.receipt_detail_card_declined_title),
          message, /* error */ true);
      // The lost-tender status links to the same support URL as store-and-forward errors.
      view.linkStatusToSupportUrl(R.string.offline_mode_url);

    } else if (bill.storeAndForward == StoreAndForwardState.FORWARDED) {
      // Forwarded and pending statuses are shown as non-errors.
      view.showStatus(R.string.receipt_detail_payment_forwarded_title,
          R.string.receipt_detail_payment_forwarded_message, false);
    } else if (bill.pending) {
      view.showStatus(R.string.receipt_detail_payment_pending_title,
          R.string.receipt_detail_payment_pending_message, false);
    } else {
      view.hideStatus();
    }
  }

  /**
   * Just a convenience.
   */
  private BillHistory requireBill() {
    // Throws IllegalStateException that includes the CurrentBill when no bill is selected, then
    // checks the history lookup with Preconditions.nonNull and a message carrying the bill ID.
    if (!currentBill.isSet()) {
      throw new IllegalStateException(String.format("Expected bill to be set, %s", currentBill));
    }
    return Preconditions.nonNull(legacyTransactionsHistory.getBill(currentBill.getId()), String.format(
        "getBill() returned null, cannot update UI. Bill ID: %s", currentBill.getId()));
  }
}
