/*
 * A LinearLayout that shows one bill's history inside the invoices flow and passes its button
 * events to BillHistoryDetailScreen.Presenter. The constructor injects the presenter from the
 * screen's component, onFinishInflate binds the action bar, the embedded BillHistoryView and the
 * progress bar, and attach and detach hand the view to and from the presenter. The click streams
 * and the show and disable calls go straight to the embedded BillHistoryView, so they work only
 * after inflation has bound it. Saving instance state throws, so any layout using this view must
 * turn saving off.
 */
package com.squareup.invoices.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.activity.billhistory.BillHistoryView;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class BillHistoryDetailView extends LinearLayout {

  @Inject BillHistoryDetailScreen.Presenter presenter;

  /**
   * Read once from the platform's short animation duration and used only for the progress bar's
   * fade-in.
   */
  private final int shortAnimTimeMs;

  private ActionBarView actionBar;
  private BillHistoryView billHistoryView;
  private ProgressBar progressBar;

  public BillHistoryDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, BillHistoryDetailScreen.Component.class).inject(this);
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = Views.findById(this, R.id.stable_action_bar);
    billHistoryView = Views.findById(this,
        com.squareup.invoices.applet.impl.R.id.invoice_bill_history_view);
    progressBar = Views.findById(this, com.squareup.invoices.applet.impl.R.id.crm_progress_bar);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  /**
   * The view is dropped from the presenter before the superclass detach runs, the mirror of
   * takeView running after the superclass attach.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Throws instead of returning state, so a hierarchy that still has saving enabled crashes here
   * when it saves.
   */
  @Override protected Parcelable onSaveInstanceState() {
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  Observable<Unit> onRefundButtonClicked() {
    return billHistoryView.onRefundButtonClicked();
  }

  Observable<Unit> onReceiptButtonClicked() {
    return billHistoryView.onReceiptButtonClicked();
  }

  Observable<Unit> onReprintButtonClicked() {
    return billHistoryView.onReprintTicketButtonClicked();
  }

  Observable<Unit> onPrintGiftReceiptButtonClicked() {
    return billHistoryView.onPrintGiftReceiptButtonClicked();
  }

  public void temporarilySetReprintTicketButtonDisabled() {
    billHistoryView.temporarilyDisableReprintTicketButton();
  }

  public void temporarilySetPrintGiftReceiptButtonDisabled() {
    billHistoryView.temporarilyDisablePrintGiftReceiptButton();
  }

  void show(BillHistory billHistory) {
    billHistoryView.show(billHistory);
  }

  MarinActionBar getActionBar() {
    return actionBar.getPresenter();
  }

  /**
   * Showing fades the bar in over shortAnimTimeMs, while hiding sets it to GONE at once with no
   * animation, so it stops taking layout space straight away.
   */
  void showProgress(boolean show) {
    if (show) {
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      progressBar.setVisibility(GONE);
    }
  }
}
