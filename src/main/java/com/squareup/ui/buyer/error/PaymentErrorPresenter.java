/*
 * Presents PaymentErrorView for a PaymentErrorScreen. On entering the Mortar scope it captures the
 * screen key and registers the default EMV card insert/remove handling. On load it fills the view
 * with the formatted total, the amount due with auto gratuity and tip, the screen's title and
 * message, and a warning glyph. A back press asks BuyerScopeRunner to confirm cancelling the
 * payment.
 */
package com.squareup.ui.buyer.error;

import android.os.Bundle;

import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.RegisterTreeKey;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@Deprecated
public class PaymentErrorPresenter extends ViewPresenter<PaymentErrorView> {

  private final BuyerScopeRunner buyerScopeRunner;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final BuyerAmountTextProvider buyerAmountTextProvider;
  private PaymentErrorScreen screen;

  @Inject public PaymentErrorPresenter(BuyerScopeRunner buyerScopeRunner,
      EmvDipScreenHandler emvDipScreenHandler, BuyerAmountTextProvider buyerAmountTextProvider) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The cast assumes the scope's key is a PaymentErrorScreen; onLoad and onBackPressed both read
    // screen, so this must run before either.
    screen = (PaymentErrorScreen) RegisterTreeKey.get(scope);
    emvDipScreenHandler.registerDefaultEmvCardInsertRemoveProcessor(scope);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    PaymentErrorView view = getView();

    view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount());
    view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip());

    view.setSpinnerTitleText(screen.title);
    view.setSpinnerMessageText(screen.message);
    view.setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
  }

  boolean onBackPressed() {
    // Passes the screen's flag on: true for screens built by authFailed and offlineError, false
    // for clientError. Returning true marks the back press as handled.
    buyerScopeRunner.confirmCancelPayment(screen.authFailed);
    return true;
  }
}
