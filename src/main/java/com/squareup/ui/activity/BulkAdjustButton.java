/*
 * Builds the bulk adjust action-bar button and ties it to its presenter across the window
 * lifecycle. The constructor injects the presenter and currency, inflates the layout, binds the
 * glyph and badge child views, then starts with the badge hidden and a card glyph for the
 * currency. Attaching to the window hands the view to the presenter, which then drives the badge
 * through the Badgeable methods, and detaching takes it back. Each badge call forwards to the
 * badge view and turns the glyph red only for high and fatal priority.
 */
package com.squareup.ui.activity;

import android.content.Context;

import com.squareup.billhistoryui.R;
import com.squareup.dagger.Components;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.Badgeable;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Views;
import com.squareup.widgets.CenteredFrameLayout;

import javax.inject.Inject;

/**
 * Bulk adjust button for the activity applet action bar. Its badge shows the
 * most recently seen number of tenders awaiting a tip, and the glyph turns red
 * when the badge is high or fatal priority.
 */
public class BulkAdjustButton extends CenteredFrameLayout implements Badgeable {
  @Inject BulkAdjustButtonPresenter presenter;
  @Inject CurrencyCode currency;

  private SquareGlyphView glyphView;
  private BulkAdjustBadgeView badgeView;

  public BulkAdjustButton(Context context) {
    //noinspection ConstantConditions
    super(context, null /* attrs */);
    // Injection has to come first, because setLocalizedGlyph below reads the injected currency.
    Components.component(context, TransactionsHistoryScreen.Component.class).inject(this);

    inflate(context, R.layout.activity_applet_bulk_adjust_button, this);
    bindViews();
    // Starts from the hidden state, which also leaves the glyph gray until the presenter reports a
    // count.
    hideBadge();
    setLocalizedGlyph();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter is released before the parent's detach runs, and that release also stops its
    // count updates.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void showBadge(CharSequence text) {
    badgeView.showBadge(text);
    setGlyphIsRed(false);
  }

  @Override public void showHighPriorityBadge(CharSequence text) {
    badgeView.showHighPriorityBadge(text);
    setGlyphIsRed(true);
  }

  @Override public void showFatalPriorityBadge() {
    badgeView.showFatalPriorityBadge();
    setGlyphIsRed(true);
  }

  @Override public void hideBadge() {
    badgeView.hideBadge();
    setGlyphIsRed(false);
  }

  public void setLocalizedGlyph() {
    glyphView.setGlyph(ProtoGlyphs.unbrandedCard(currency));
  }

  private void setGlyphIsRed(boolean showAlert) {
    glyphView.setGlyphColorRes(showAlert
        ? com.squareup.marin.R.color.marin_red
        : com.squareup.marin.R.color.marin_text_selector_dark_gray);
  }

  private void bindViews() {
    glyphView = (SquareGlyphView) Views.findById(this, R.id.activity_applet_bulk_adjust_button_glyph);
    badgeView = (BulkAdjustBadgeView) Views.findById(this, R.id.activity_applet_bulk_adjust_badge);
  }
}
