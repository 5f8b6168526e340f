/*
 * Scroll view that shows a payment error: an action bar with a total and subtitle, a glyph, a
 * title and an optional message, all set by PaymentErrorPresenter. The presenter is injected from
 * the PaymentErrorScreen component. Child views are bound after inflation, and the view hands
 * itself to the presenter with takeView and drops itself on detach. Both the action bar's X button
 * and the system back key go to presenter.onBackPressed.
 */
package com.squareup.ui.buyer.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

@Deprecated
public class PaymentErrorView extends ScrollView implements HasSpot, HandlesBack {

  @Inject PaymentErrorPresenter presenter;

  private BuyerNohoActionBar buyerActionBar;
  private SquareGlyphView glyph;
  private TextView spinnerTitle;
  private MessageView spinnerMessage;

  public PaymentErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so presenter is set before onFinishInflate uses it.
    Components.component(context, PaymentErrorScreen.Component.class).inject(this);
    // Inflated without a parent; added to the glyph container in bindViews().
    glyph = (SquareGlyphView) inflate(context, com.squareup.checkout.R.layout.checkout_glyph_view,
        null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Children are bound before takeView, so the setters the presenter calls on load find non-null
    // views.
    bindViews();
    // The action bar expects a Kotlin function returning Unit, so the boolean from onBackPressed
    // is dropped here.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      presenter.onBackPressed();
      return Unit.INSTANCE;
    });
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Releases the presenter's hold on this view once it leaves the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return BuyerSpots.BUYER_TWEEN_Y;
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setTotal(TextModel<CharSequence> total) {
    buyerActionBar.setTitle(total);
  }

  public void setSubtitle(TextModel<CharSequence> subtitle) {
    buyerActionBar.setSubtitle(subtitle);
  }

  public void setSpinnerTitleText(String title) {
    // A blank title fails here instead of showing an empty heading.
    Preconditions.nonBlank(title, "title");
    spinnerTitle.setText(title);
  }

  public void setSpinnerMessageText(String message) {
    if (!Strings.isBlank(message)) {
      spinnerMessage.setVisibility(VISIBLE);
      spinnerMessage.setText(message);
    } else {
      // INVISIBLE still takes up layout space, unlike GONE, so the other views keep their
      // positions whether or not a message is shown.
      spinnerMessage.setVisibility(INVISIBLE);
    }
  }

  public void setGlyph(GlyphTypeface.Glyph message) {
    glyph.setGlyph(message);
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    spinnerTitle = Views.findById(this, com.squareup.checkout.R.id.glyph_title);
    spinnerMessage = Views.findById(this, com.squareup.checkout.R.id.glyph_message);

    ViewGroup container = Views.findById(this, com.squareup.checkout.R.id.glyph_container);
    // Reached only from onFinishInflate; a second addView of the same glyph would throw, because
    // Android rejects a child that already has a parent.
    container.addView(glyph);
  }
}
