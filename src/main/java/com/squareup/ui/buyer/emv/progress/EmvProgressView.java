/*
 * Displays an EMV progress screen: an action bar with the buyer's amounts, a spinner glyph, an
 * optional card prompt title, and a message below. Dependencies are injected in the constructor.
 * Child views are bound in onFinishInflate before the view is handed to the injected presenter,
 * and the presenter is released on detach. Prompt and message strings are looked up through the
 * buyer locale override's resources.
 */
package com.squareup.ui.buyer.emv.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.MarinSpinnerGlyph;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EmvProgressView extends LinearLayout implements HasSpot, HandlesBack {

  @Inject AbstractEmvProgressPresenter presenter;
  @Inject BuyerLocaleOverride buyerLocaleOverride;

  private BuyerNohoActionBar buyerActionBar;
  private TextView spinnerTitle;
  private MessageView spinnerMessage;

  private MarinSpinnerGlyph spinnerGlyph;

  public interface Component {
    void inject(EmvProgressView view);
  }

  public EmvProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);

    Components.component(context, Component.class).inject(this);

    // Inflated without a parent because the container is not bound yet. bindViews adds the glyph
    // once the layout's children exist.
    spinnerGlyph = (MarinSpinnerGlyph) inflate(context,
        com.squareup.checkout.R.layout.auth_spinner_glyph, null);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding must come before takeView. The presenter's onLoad can then run and call setTotal,
    // setSubtitle and setSpinnerMessageText, which use these fields.
    bindViews();

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  public void setTotal(TextModel<CharSequence> buyerFormattedTotalAmount) {
    buyerActionBar.setTitle(buyerFormattedTotalAmount);
  }

  public void setSubtitle(TextModel<CharSequence> buyerFormattedAmountDueAutoGratuityAndTip) {
    buyerActionBar.setSubtitle(buyerFormattedAmountDueAutoGratuityAndTip);
  }

  /**
   * Back handling belongs to the presenter. PreparingPaymentScreen.Presenter returns true, which
   * consumes the press.
   */
  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * Shows or hides the card prompt above the spinner.
   *
   * @param isCardRemovalPromptVisible set true to show the prompt
   * @param cardPresenceRequired set true to tell the buyer not to remove the card, false to ask
   * the buyer to remove it.
   */
  public void showCardRemovalPrompt(boolean isCardRemovalPromptVisible, boolean cardPresenceRequired) {
    final Res res = buyerLocaleOverride.getBuyerRes();
    // The title text is chosen even when the prompt is hidden, so a later visible call shows the
    // matching text. INVISIBLE keeps the title's layout space, so showing or hiding it does not
    // move the views around it.
    spinnerTitle.setText(res.getString(cardPresenceRequired
        ? com.squareup.ui.crm.R.string.emv_do_not_remove_card
        : com.squareup.cardreader.R.string.please_remove_card_title));

    if (isCardRemovalPromptVisible) {
      spinnerTitle.setVisibility(VISIBLE);
    } else {
      spinnerTitle.setVisibility(INVISIBLE);
    }
  }

  /**
   * resId is resolved through buyerLocaleOverride's resources, not through this view's own
   * context.
   */
  public void setSpinnerMessageText(int resId) {
    Res res = buyerLocaleOverride.getBuyerRes();
    spinnerMessage.setTextAndVisibility(res.getString(resId));
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    spinnerTitle = Views.findById(this, com.squareup.checkout.R.id.glyph_title);
    spinnerMessage = Views.findById(this, com.squareup.checkout.R.id.glyph_message);

    ViewGroup spinnerGlyphContainer = Views.findById(this, com.squareup.checkout.R.id.glyph_container);
    // This adds the glyph inflated in the constructor as a child of the glyph container, placing
    // the spinner inside the bound layout.
    spinnerGlyphContainer.addView(spinnerGlyph);
  }
}
