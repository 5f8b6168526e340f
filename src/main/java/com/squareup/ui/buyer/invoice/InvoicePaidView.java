/*
 * Shows that an invoice has been paid. The presenter is injected when the view is constructed.
 * When the view is attached it looks up its action bar, title and message children, adds a
 * circle-check glyph to the glyph container the first time, and then hands itself to the
 * presenter, which writes text through the setters below. Detaching drops the view from the
 * presenter, and the back key is passed to the presenter.
 */
package com.squareup.ui.buyer.invoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class InvoicePaidView extends LinearLayout implements HandlesBack {

  @Inject InvoicePaidPresenter presenter;

  private BuyerNohoActionBar buyerActionBar;
  private TextView titleView;
  private MessageView messageView;
  private SquareGlyphView paidGlyph;

  public InvoicePaidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, InvoicePaidScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    titleView = Views.findById(this, com.squareup.checkout.R.id.glyph_title);
    messageView = Views.findById(this, com.squareup.checkout.R.id.glyph_message);
    ViewGroup container = Views.findById(this, com.squareup.checkout.R.id.glyph_container);
    // The glyph field persists across detach and reattach while the child lookups are refreshed,
    // so this check stops a second check glyph from being added to the container.
    if (paidGlyph == null) {
      paidGlyph = new SquareGlyphView(getContext(), GlyphTypeface.Glyph.CIRCLE_CHECK);
      container.addView(paidGlyph);
    }

    // takeView comes after the lookups so any presenter call into setTitle or setSubtitle finds
    // the child views already bound.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  BuyerNohoActionBar getActionBar() {
    return buyerActionBar;
  }

  void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  void setSubtitle(CharSequence subtitle) {
    messageView.setTextAndVisibility(subtitle);
  }
}
