/*
 * Drives the swipe-only card screen: it titles the action bar with the amount still due and
 * watches for the app returning online. Scope entry subscribes to offline-mode changes on the bus
 * and registers EMV insert and remove handling, both for the life of the scope. View load builds
 * the action bar, and each change event then decides whether to tell the tender runner that it is
 * online again.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.badbus.BadBus;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.ui.tender.legacy.R;
import com.squareup.util.Res;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class PayCardSwipeOnlyPresenter extends ViewPresenter<PayCardSwipeOnlyView> {

  private final BadBus bus;
  private final Transaction transaction;
  private final TenderScopeRunner tenderScopeRunner;
  private final Res res;
  private final Formatter<Money> formatter;
  private final EmvDipScreenHandler emvDipScreenHandler;

  @Inject PayCardSwipeOnlyPresenter(Res res, Formatter<Money> formatter, BadBus bus,
      Transaction transaction, EmvDipScreenHandler emvDipScreenHandler,
      TenderScopeRunner tenderScopeRunner) {
    this.res = res;
    this.formatter = formatter;
    this.bus = bus;
    this.tenderScopeRunner = tenderScopeRunner;
    this.transaction = transaction;
    this.emvDipScreenHandler = emvDipScreenHandler;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The subscription is disposed when the scope exits, so events stop reaching this presenter
    // once the screen goes away.
    MortarScopes.disposeOnExit(scope, bus.events(OfflineModeMonitor.OfflineModeChangeEvent.class)
        .subscribe(event -> onAvailabilityChanged(event)));

    emvDipScreenHandler.registerDefaultEmvCardInsertRemoveProcessor(scope);
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    MarinActionBar.Config config = tenderScopeRunner.buildTenderActionBarConfig(tenderScopeRunner::goBack);

    Money amountDue = transaction.getTenderAmountDue();
    // The phrase's amount slot gets the formatted tender amount due. For an amount due of 12.50,
    // the title shows that sum as the formatter renders it, beside a back arrow.
    CharSequence title = res.phrase(R.string.pay_card_swipe_title)
        .put("amount", formatter.format(amountDue))
        .format();

    config = config.buildUpon()
        .setUpButtonTextBackArrow(title)
        .build();

    getView().getActionBar().setConfig(config);
  }

  private void onAvailabilityChanged(OfflineModeMonitor.OfflineModeChangeEvent event) {
    // Only the move back online acts; an event reporting that offline mode has begun is ignored
    // here.
    if (!event.isInOfflineMode) {
      tenderScopeRunner.availabilityOnline();
    }
  }
}
