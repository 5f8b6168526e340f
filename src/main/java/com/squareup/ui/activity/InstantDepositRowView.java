/*
 * Row view that attaches to the presenter's instant deposit snapshots while on screen. Each
 * snapshot makes LegacyTransactionsHistoryListPresenter configure this row through the public
 * setters. Each debounced button click is sent to the presenter with the latest snapshot. Calls
 * must follow the order inject, then onFinishInflate, then updateView, because updateView needs
 * both the presenter and onButtonClicked.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.squareup.billhistoryui.R;
import com.squareup.dagger.Components;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * View for deciding which instant deposit row should be visible and acting
 * as an intermediary between clicks in that view and appropriate action in
 * {@link LegacyTransactionsHistoryListPresenter}.
 */
public class InstantDepositRowView extends FrameLayout {
  /**
   * Holds both subscriptions made in updateView; it is cleared on detach and whenever updateView
   * runs again.
   */
  private final CompositeDisposable sub = new CompositeDisposable();

  @Inject LegacyTransactionsHistoryListPresenter legacyPresenter;

  private View container;
  private ProgressBar progress;
  private MarketButton button;
  private MessageView hint;

  private Observable<Unit> onButtonClicked;

  public InstantDepositRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injects in the constructor so legacyPresenter is set before the first onAttachedToWindow.
    Components.component(context, TransactionsHistoryScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // Created here, after the child views are found, because the button must exist; updateView
    // uses it and would fail if it ran earlier.
    onButtonClicked = Rx2Views.debouncedOnClicked(button);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    updateView();
  }

  @Override protected void onDetachedFromWindow() {
    // Drops both subscriptions so the detached view no longer gets snapshots or clicks.
    sub.clear();
    super.onDetachedFromWindow();
  }

  public void updateView() {
    // Clearing first keeps repeated calls from stacking duplicate subscriptions.
    sub.clear();
    // withLatestFrom drops clicks that happen before the first snapshot. Each later click sends
    // the snapshot current at that moment.
    sub.add(onButtonClicked.withLatestFrom(legacyPresenter.instantDepositRunnerSnapshot(),
        (ignored, snapshot) -> snapshot).subscribe(legacyPresenter::onInstantDepositButtonClicked));

    // Every snapshot emission has the presenter restyle this row through the setters below.
    sub.add(legacyPresenter.instantDepositRunnerSnapshot()
        .subscribe(snapshot -> legacyPresenter.updateInstantDepositRowView(this, snapshot)));
  }

  /**
   * While loading, the progress bar shows and the container becomes INVISIBLE rather than GONE, so
   * the row keeps its space.
   */
  public void setLoading(boolean loading) {
    Views.setVisibleOrGone(progress, loading);
    container.setVisibility(loading ? INVISIBLE : VISIBLE);
  }

  public void setRowVisible() {
    Views.setVisible(this);
  }

  public void setRowGone() {
    Views.setGone(this);
  }

  public void setButtonText(CharSequence text) {
    Views.setTextAndVisibility(button, text);
  }

  public void setButtonColorBlue() {
    button.setBackground(
        ContextCompat.getDrawable(getContext(), R.drawable.instant_transfer_button_background_blue));
    button.setTextColor(
        ContextCompat.getColor(getContext(), R.color.instant_transfer_button_text_white));
  }

  public void setButtonColorWhite() {
    button.setBackground(
        ContextCompat.getDrawable(getContext(), R.drawable.instant_transfer_button_background_white));
    button.setTextColor(
        ContextCompat.getColor(getContext(), R.color.instant_transfer_button_text_blue));
  }

  public void setHintText(CharSequence text) {
    hint.setTextAndVisibility(text);
  }

  /**
   * Each of these ids must exist in the inflated layout for the fields to be set.
   */
  private void bindViews() {
    container = Views.findById(this, R.id.instant_deposit_container);
    progress = Views.findById(this, R.id.instant_deposit_progress);
    button = Views.findById(this, R.id.instant_deposit_button);
    hint = Views.findById(this, R.id.instant_deposit_hint);
  }
}
