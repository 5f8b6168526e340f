/*
 * Shows one bill's history inside a card with a progress bar, passing most work on to the embedded
 * BillHistoryView. The constructor injects the BillHistoryScreen presenter and reads the
 * platform's short animation time. onFinishInflate finds the two child views, so every other
 * method must run after inflation. Attaching and detaching hand the view to the presenter and take
 * it back. The button-click streams and the show, progress and disable methods are what the
 * presenter uses to work with the view.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.activity.billhistory.BillHistoryView;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class BillHistoryCardView extends LinearLayout {

  @Inject BillHistoryScreen.Presenter presenter;
  private final int shortAnimTimeMs;
  private ProgressBar progressBar;
  private BillHistoryView billHistoryView;

  public BillHistoryCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.<BillHistoryScreen.Component>component(context, BillHistoryScreen.Component.class)
        .inject(this);
    // Read once here, so every fade uses the platform's short animation duration in milliseconds.
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    billHistoryView = Views.findById(this, R.id.crm_bill_history_view);
    progressBar = Views.findById(this, R.id.crm_progress_bar);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected Parcelable onSaveInstanceState() {
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  /**
   * These click streams come straight from BillHistoryView, so they exist only after
   * onFinishInflate has set billHistoryView.
   */
  Observable<Unit> onRefundButtonClicked() {
    return billHistoryView.onRefundButtonClicked();
  }

  Observable<Unit> onReceiptButtonClicked() {
    return billHistoryView.onReceiptButtonClicked();
  }

  Observable<Unit> onReprintTicketButtonClicked() {
    return billHistoryView.onReprintTicketButtonClicked();
  }

  Observable<Unit> onPrintGiftReceiptButtonClicked() {
    return billHistoryView.onPrintGiftReceiptButtonClicked();
  }

  MarinActionBar actionBar() {
    // The action bar is looked up on each call rather than kept in a field.
    return ActionBarView.findIn(this);
  }

  public void temporarilyDisableReprintTicketButton() {
    billHistoryView.temporarilyDisableReprintTicketButton();
  }

  public void temporarilyDisablePrintGiftReceiptButton() {
    billHistoryView.temporarilyDisablePrintGiftReceiptButton();
  }

  void show(BillHistory bill) {
    billHistoryView.show(bill);
  }

  void showProgress(boolean show) {
    // Showing fades the bar in over the short animation time, while hiding sets it to GONE at once
    // with no fade.
    if (show) {
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      progressBar.setVisibility(GONE);
    }
  }
}
