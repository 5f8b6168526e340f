/*
 * Shows the buyer-facing contactless payment screen: an action bar carrying the total and
 * subtitle, plus a glyph with a title and a message. The view gets its presenter from the screen's
 * Dagger component when it is constructed. It registers itself with that presenter while attached
 * to a window, and calls from the presenter fill in its text and glyph. The action bar's X button
 * and the back key both go to the presenter's onBackPressed.
 */
package com.squareup.ui.buyer.emv.contactless;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.checkout.R;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

import kotlin.Unit;

public class PayContactlessView extends LinearLayout implements HasSpot {
  private BuyerNohoActionBar buyerActionBar;
  private TextView spinnerTitle;
  private MessageView spinnerMessage;
  private SquareGlyphView glyph;

  /**
   * Filled by member injection in the constructor, so the presenter is available before
   * onFinishInflate or attachment run.
   */
  @Inject PayContactlessScreen.Presenter presenter;

  public PayContactlessView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PayContactlessScreen.Component.class).inject(this);

    // The glyph is inflated with no parent and only joins the layout in bindViews. Creating it
    // here lets setGlyph work even before inflation has finished.
    glyph = (SquareGlyphView) inflate(context, R.layout.checkout_glyph_view, null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    // The up-button callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE
    // after delegating to the presenter.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      presenter.onBackPressed();
      return Unit.INSTANCE;
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  /**
   * The view is dropped before the superclass detaches it, so the presenter stops using the view
   * while it is still fully valid.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  public void setTotal(TextModel<CharSequence> total) {
    buyerActionBar.setTitle(total);
  }

  public void setSubtitle(TextModel<CharSequence> subtitle) {
    buyerActionBar.setSubtitle(subtitle);
  }

  public void setSpinnerTitleText(String text) {
    spinnerTitle.setText(text);
  }

  public void setSpinnerMessageText(String text) {
    // The message view is made visible whenever text is set, and nothing in this class hides it
    // again.
    spinnerMessage.setVisibility(VISIBLE);
    spinnerMessage.setText(text);
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    this.glyph.setGlyph(glyph);
  }

  public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * Must run before setTotal, setSubtitle or the spinner setters, because those fields stay null
   * until this assigns them from the inflated layout.
   */
  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    spinnerTitle = Views.findById(this, R.id.glyph_title);
    spinnerMessage = Views.findById(this, R.id.glyph_message);
    ((ViewGroup) Views.findById(this, R.id.glyph_container)).addView(glyph);
  }
}
