/*
 * Base presenter for activity detail cards: when the view loads, it subscribes to the runner's
 * bill-id change stream and sends the card back whenever that stream emits. The subscription is
 * disposed when the view detaches. The runner belongs to the parent; it supplies the selected bill
 * and tender and carries out all navigation. Subclasses supply only the action bar title, which
 * the shared builder pairs with an X glyph wired to the same back action as the hardware back key.
 */
package com.squareup.activity;

import android.os.Bundle;
import android.view.View;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Unit;

import mortar.ViewPresenter;

public abstract class AbstractActivityCardPresenter<V extends View> extends ViewPresenter<V> {
  protected final Runner runner;

  public AbstractActivityCardPresenter(Runner runner) {
    this.runner = runner;
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    // Tying the subscription to the view's detach stops a detached card from reacting to later
    // bill changes.
    Rx2Views.disposeOnDetach(
        getView(), () -> runner.onBillIdChanged().subscribe(ignored -> {
          runner.goBackBecauseBillIdChanged();
        }));
  }

  public void onBackPressed() {
    runner.goBack();
  }

  public MarinActionBar.Config.Builder createDefaultActionBarConfigBuilder() {
    return new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionBarText())
        .setUpButtonEnabled(true)
        .showUpButton(this::onBackPressed);
  }

  protected abstract String getActionBarText();

  /**
   * Methods that parent holding this card is required to implement.
   */
  public interface Runner {
    /**
     * Emits when the bill id in an activity applet detail has changed; the card then goes back.
     */
    Observable<Unit> onBillIdChanged();
    TenderHistory getTender();
    BillHistory getBill();
    String getPaymentIdForReceipt();
    void showStartRefundScreen(String paymentId);
    void closeIssueRefundScreen(BillHistory billHistory);
    void closeIssueRefundScreen();

    void showIssueReceiptScreen(String paymentId);

    void closeIssueReceiptScreen();

    void showSelectBuyerLanguageScreen();

    void printGiftReceiptForSelectedTender(String paymentIdForReceipt);

    Observable<Unit> onTransactionsHistoryChanged();

    void goBack();

    void goBackBecauseBillIdChanged();
  }
}
