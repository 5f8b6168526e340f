/*
 * A LinearLayout for the EMV approved screen. It is injected with EmvApprovedScreen.Presenter from
 * the screen's component and inflates a spinner glyph in its constructor. Once its children are
 * inflated it binds them, adds the glyph to its container and then hands itself to the presenter.
 * The presenter drives it through setText, transitionToCheck, setTotal and setSubtitle. Back
 * presses go to the presenter, which consumes them, and detaching drops the view, which cancels
 * any pending navigation.
 */
package com.squareup.ui.buyer.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.MarinSpinnerGlyph;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EmvApprovedView extends LinearLayout implements HandlesBack {
  @Inject EmvApprovedScreen.Presenter presenter;
  private BuyerNohoActionBar buyerActionBar;
  private TextView titleView;
  private MessageView messageView;
  private MarinSpinnerGlyph spinnerGlyph;

  public EmvApprovedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, EmvApprovedScreen.Component.class).inject(this);
    // The glyph is inflated with a null root so it has no parent until bindViews adds it to the
    // glyph container.
    spinnerGlyph =
        (MarinSpinnerGlyph) inflate(context, com.squareup.checkout.R.layout.auth_spinner_glyph, null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    // takeView runs after bindViews because the presenter's onLoad immediately calls
    // transitionToCheck and setText, which need the bound fields.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping before the superclass detaches cancels the presenter's pending move while the view
    // is still whole.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setTotal(TextModel<CharSequence> total) {
    buyerActionBar.setTitle(total);
  }

  public void setSubtitle(TextModel<CharSequence> subtitle) {
    buyerActionBar.setSubtitle(subtitle);
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * The title must be non-blank. A blank message is hidden with INVISIBLE rather than GONE, so it
   * keeps its space and the title does not shift.
   */
  void setText(String title, String message) {
    Preconditions.nonBlank(title, "title");
    titleView.setText(title);

    if (!Strings.isBlank(message)) {
      messageView.setVisibility(VISIBLE);
      messageView.setText(message);
    } else {
      messageView.setVisibility(INVISIBLE);
    }
  }

  void transitionToCheck() {
    spinnerGlyph.transitionToSuccess();
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    titleView = Views.findById(this, com.squareup.checkout.R.id.glyph_title);
    messageView = Views.findById(this, com.squareup.checkout.R.id.glyph_message);
    ViewGroup spinnerGlyphContainer = Views.findById(this, com.squareup.checkout.R.id.glyph_container);
    spinnerGlyphContainer.addView(spinnerGlyph);
  }
}
