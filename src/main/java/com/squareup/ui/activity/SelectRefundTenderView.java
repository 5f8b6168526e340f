/*
 * Shows the refundable tenders that SelectRefundTenderPresenter supplies, one row each, and
 * reports the tapped tender id back to it. The constructor injects the presenter and the money
 * formatter. After inflation the view binds its child views and hands itself to the presenter, and
 * it releases the presenter on detach. The presenter rebuilds the rows with clearTenders followed
 * by addTender calls.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/**
 * Lists the refundable tenders of a bill to choose one for a refund.
 */
public class SelectRefundTenderView extends LinearLayout implements HandlesBack {

  @Inject SelectRefundTenderPresenter presenter;
  @Inject Formatter<Money> moneyFormatter;

  private ActionBarView actionBarView;
  private LinearLayout tendersContainer;

  public SelectRefundTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting in the constructor sets presenter and moneyFormatter before onFinishInflate needs
    // them. The context must provide SelectRefundTenderScreen.Component.
    Components.component(context, SelectRefundTenderScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // bindViews must run before takeView so that actionBarView and tendersContainer are set by the
    // time the presenter configures the view.
    bindViews();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config actionBarConfig) {
    actionBarView.getPresenter().setConfig(actionBarConfig);
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Back is always reported as handled, and the presenter decides the outcome.
    return true;
  }

  void clearTenders() {
    tendersContainer.removeAllViews();
  }

  /**
   * The value shown is the refundable amount the presenter passes, not the tender's full amount.
   * The tenderId captured by the listener ties each tap to its own row.
   */
  void addTender(final String tenderId, GlyphTypeface.Glyph glyph, CharSequence description, Money refundable) {
    LineRow lineRow = new LineRow.Builder(getContext())
        .setGlyph(glyph)
        .setTitle(description)
        .setValue(moneyFormatter.format(refundable))
        .setBackground(com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_when_pressed)
        .setChevronVisibility(ChevronVisibility.VISIBLE)
        .build();

    lineRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.tenderSelected(tenderId);
      }
    });

    tendersContainer.addView(lineRow);
  }

  private void bindViews() {
    actionBarView = (ActionBarView) Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    // The container id is select_refund_tenders_container, not the receipt view's
    // tenders_container, so the refund layout must supply this exact id.
    tendersContainer = (LinearLayout) Views.findById(this,
        com.squareup.billhistoryui.R.id.select_refund_tenders_container);
  }
}
