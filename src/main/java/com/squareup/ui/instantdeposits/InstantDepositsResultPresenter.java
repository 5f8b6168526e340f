/*
 * Drives the instant deposit result card. When the view loads, the presenter shows the requested
 * amount in the header, then listens to the scope runner's result stream and turns each snapshot
 * into a success or failure display. Each outcome logs analytics, rewrites the header and fills
 * the view's message area; failures also decide whether a learn-more button appears. finish() and
 * learnMore() are called back by the view, either leaving the card for transaction history or
 * opening a troubleshooting page in the browser.
 */
package com.squareup.ui.instantdeposits;

import android.content.Context;
import android.os.Bundle;

import com.squareup.analytics.RegisterErrorName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.instantdeposit.InstantDepositAnalytics;
import com.squareup.instantdeposit.InstantDepositRunner;
import com.squareup.instantdeposit.R;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.activity.ActivityAppletScopeRunner;
import com.squareup.ui.activity.TransactionsHistoryScreen;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;
import flow.path.Path;

import javax.inject.Inject;

import mortar.ViewPresenter;

class InstantDepositsResultPresenter extends ViewPresenter<InstantDepositsResultView> {
  private final Res res;
  private final Formatter<Money> moneyFormatter;
  private final InstantDepositAnalytics analytics;
  private final ActivityAppletScopeRunner scopeRunner;
  private final BrowserLauncher browserLauncher;

  @Inject InstantDepositsResultPresenter(Res res, Formatter<Money> moneyFormatter,
      InstantDepositAnalytics analytics, ActivityAppletScopeRunner scopeRunner,
      BrowserLauncher browserLauncher) {
    this.res = res;
    this.moneyFormatter = moneyFormatter;
    this.analytics = analytics;
    this.scopeRunner = scopeRunner;
    this.browserLauncher = browserLauncher;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    Context context = getView().getContext();
    // The screen key carries the amount originally requested, and it is used only for this initial
    // header.
    InstantDepositsResultScreen screen = (InstantDepositsResultScreen) Path.get(context);

    // Default the header to the screen's amount until a new state arrives.
    setActionBarTitleAmount(screen.depositAmount);

    // The subscription is tied to the view, so it is disposed when the view detaches; a fresh one
    // is made on each load.
    Rx2Views.disposeOnDetach(getView(), () -> scopeRunner
        .instantDepositResultScreenData()
        .subscribe(snapshot -> updateScreen(snapshot)));
  }

  private void updateScreen(InstantDepositRunner.Snapshot snapshot) {
    // States other than the three handled cases fall through with no change, leaving the view as
    // it is.
    switch (snapshot.state) {
      case DEPOSIT_SUCCEEDED:
        onSuccess(snapshot.sentDepositAmount());
        break;
      case DEPOSIT_FAILED:
        onFailure(snapshot.depositFailedTitle(), snapshot.depositFailedDescription(), snapshot);
        break;
      case SERVER_CALL_FAILED:
        onServerCallFailed(snapshot);
        break;
    }
  }

  private void onSuccess(Money depositAmount) {
    analytics.instantDepositSucceeded(RegisterViewName.INSTANT_DEPOSIT_HEADER_DEPOSITING_SUCCESS);
    setActionBarTitleAmount(depositAmount);

    InstantDepositsResultView view = getView();
    // The view can be gone by the time a snapshot arrives, so the message update is skipped then;
    // the analytics call above still runs.
    if (view != null) {
      view.onSuccess(res.phrase(R.string.instant_deposits_success_title)
          .put("amount", moneyFormatter.format(depositAmount))
          .format()
          .toString());
    }
  }

  private void setActionBarTitleAmount(Money depositAmount) {
    if (hasView()) {
      getView().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.phrase(
          com.squareup.common.strings.R.string.instant_deposits_deposit_result_card_title)
              .put("amount",
                  moneyFormatter.format(depositAmount))
              .format());
    }
  }

  private void setActionBarTitleFailure() {
    if (hasView()) {
      getView().setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(
          com.squareup.common.strings.R.string.instant_deposits_deposit_failed));
    }
  }

  private void onFailure(String errorTitle, String errorMessage,
      InstantDepositRunner.Snapshot snapshot) {
    analytics.instantDepositFailed(RegisterErrorName.INSTANT_DEPOSIT_HEADER_DEPOSITING_ERROR, errorTitle,
        errorMessage);
    setActionBarTitleFailure();

    InstantDepositsResultView view = getView();
    if (view != null) {
      view.onFailure(errorTitle, errorMessage);
      // The button shows only for DEPOSIT_FAILED. A snapshot passed on from onServerCallFailed
      // keeps its SERVER_CALL_FAILED state, so that path hides the button.
      view.showLearnMoreButton(snapshot.state == InstantDepositRunner.InstantDepositState.DEPOSIT_FAILED,
          errorTitle, errorMessage);
    }
  }

  private void onServerCallFailed(InstantDepositRunner.Snapshot snapshot) {
    // Uses fixed resource strings for the title and message instead of the snapshot's failure
    // text, then shares the same failure display and analytics.
    onFailure(res.getString(com.squareup.common.strings.R.string.instant_deposits_unavailable),
        res.getString(com.squareup.common.strings.R.string.instant_deposits_network_error_message),
        snapshot);
  }

  void finish() {
    // Eligibility is checked again before leaving, then Flow navigates to the transactions history
    // screen.
    scopeRunner.checkIfEligibleForInstantDeposit();
    Flow.get(getView()).set(TransactionsHistoryScreen.INSTANCE);
  }

  void learnMore(String errorTitle, String errorMessage) {
    analytics.tapLearnMore(RegisterErrorName.INSTANT_DEPOSIT_HEADER_LEARN_MORE, errorTitle, errorMessage);
    browserLauncher.launchBrowser(
        res.getString(com.squareup.common.strings.R.string.instant_deposits_unavailable_troubleshooting));
  }
}
