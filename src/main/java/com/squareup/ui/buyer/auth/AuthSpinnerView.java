/*
 * A LinearLayout that shows a title, an optional message and a spinner glyph under the buyer
 * action bar, and passes back presses to an injected AuthSpinnerPresenter. The constructor gets
 * the presenter from the screen's Dagger component and inflates the glyph without attaching it.
 * onFinishInflate binds the child views, adds the glyph to its container and only then hands the
 * view to the presenter; detaching drops the view. setText, setTotal, setSubtitle and the
 * check-mark methods use fields bound in onFinishInflate, so they must not be called before it.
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

public class AuthSpinnerView extends LinearLayout implements HandlesBack {
  @Inject
  AuthSpinnerPresenter presenter;

  private BuyerNohoActionBar buyerActionBar;
  private TextView titleView;
  private MessageView messageView;
  private MarinSpinnerGlyph spinnerGlyph;

  public AuthSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AuthSpinnerScreen.Component component =
        Components.component(context, AuthSpinnerScreen.Component.class);
    component.inject(this);
    // Inflated with a null root so it has no parent yet; bindViews adds it to the glyph container
    // after the layout's children exist.
    spinnerGlyph =
        (MarinSpinnerGlyph) inflate(context, com.squareup.checkout.R.layout.auth_spinner_glyph, null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    // takeView comes after bindViews so anything the presenter does on taking the view finds the
    // fields already bound.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches so the presenter lets go while the view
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
   * The title must be non-blank. A blank message hides the message view with GONE, so it takes no
   * space in the layout.
   */
  void setText(String title, String message) {
    Preconditions.nonBlank(title, "title");
    titleView.setText(title);

    if (!Strings.isBlank(message)) {
      messageView.setVisibility(VISIBLE);
      messageView.setText(message);
    } else {
      messageView.setVisibility(GONE);
    }
  }

  /**
   * Animates the glyph into the success check, while setToCheck below jumps straight to it with no
   * animation.
   */
  void transitionToCheck() {
    spinnerGlyph.transitionToSuccess();
  }

  void setToCheck() {
    spinnerGlyph.setToSuccess();
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    titleView = Views.findById(this, com.squareup.checkout.R.id.glyph_title);
    messageView = Views.findById(this, com.squareup.checkout.R.id.glyph_message);
    ViewGroup spinnerGlyphContainer = Views.findById(this, com.squareup.checkout.R.id.glyph_container);
    spinnerGlyphContainer.addView(spinnerGlyph);
  }
}
