/*
 * Shows a vertical list of tender rows supplied by SelectReceiptTenderPresenter and reports the
 * tapped tender id back to it. The constructor injects the presenter and the money formatter.
 * After inflation the view binds its child views and attaches itself to the presenter, and it
 * detaches from the presenter when it leaves the window. The presenter sets the content through
 * setActionBarConfig, clearTenders and addTender.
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
 * Lists the tenders of a bill to choose one for a new receipt.
 */
public class SelectReceiptTenderView extends LinearLayout implements HandlesBack {

  @Inject SelectReceiptTenderPresenter presenter;
  @Inject Formatter<Money> moneyFormatter;

  private ActionBarView actionBarView;
  private LinearLayout tendersContainer;

  public SelectReceiptTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so presenter and moneyFormatter are set before
    // onFinishInflate uses them. The context must be able to provide
    // SelectReceiptTenderScreen.Component.
    Components.component(context, SelectReceiptTenderScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Views are bound before takeView, so the action bar and the container exist before the
    // presenter starts configuring this view.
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
    // Returning true marks back as handled here and leaves the presenter to decide what back does.
    return true;
  }

  void clearTenders() {
    tendersContainer.removeAllViews();
  }

  /**
   * The row shows the formatted full tender amount. The listener captures tenderId, so a tap
   * reports this row's own tender.
   */
  void addTender(final String tenderId, GlyphTypeface.Glyph glyph, CharSequence description, Money amount) {
    LineRow lineRow = new LineRow.Builder(getContext())
        .setGlyph(glyph)
        .setTitle(description)
        .setValue(moneyFormatter.format(amount))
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
    tendersContainer = (LinearLayout) Views.findById(this, com.squareup.billhistoryui.R.id.tenders_container);
  }
}
