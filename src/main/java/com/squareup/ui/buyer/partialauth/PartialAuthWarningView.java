/*
 * Renders the partial-authorization warning and forwards user input to
 * PartialAuthWarningPresenter. The constructor injects the presenter through the screen's
 * subcomponent. onFinishInflate binds the child views, wires the up glyph, continue button and
 * language button, and then calls takeView. onDetachedFromWindow drops the view again. The
 * presenter pushes back the total, the message text, the button label or visibility, and the
 * language label through the package-level setters.
 */
package com.squareup.ui.buyer.partialauth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.locale.LocaleFormatter;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketTextView;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

public class PartialAuthWarningView extends LinearLayout implements HasSpot, HandlesBack {

  @Inject PartialAuthWarningPresenter presenter;
  private BuyerNohoActionBar buyerActionBar;
  private MarinGlyphMessage partialAuthMessage;
  private Button continueButton;
  private MarketTextView buyerLanguageSelectButton;

  public PartialAuthWarningView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PartialAuthWarningScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The binding must come first, because every later step, including the presenter's updates
    // after takeView, writes to these child fields.
    bindViews();

    // The X glyph does the same thing as the back key; the presenter's boolean is discarded and
    // Unit is returned to satisfy the Kotlin function type.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      presenter.onBackPressed();
      return Unit.INSTANCE;
    });

    continueButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.chargeAndContinue();
      }
    });

    buyerLanguageSelectButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.changeLanguageButtonClicked();
      }
    });

    // The view is handed over only after all children are bound and all listeners are set, so
    // presenter updates find a complete view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    // Returns BuyerSpots.BUYER_TWEEN_Y as this screen's spot, whatever the context passed in.
    return BuyerSpots.BUYER_TWEEN_Y;
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setTotal(CharSequence total) {
    // The total is shown as the action bar title, wrapped in FixedText because it is an already
    // formatted string rather than a resource.
    buyerActionBar.setTitle(new FixedText<>(total));
  }

  void setTitleAndMessage(CharSequence title, CharSequence message) {
    partialAuthMessage.setTitle(title);
    partialAuthMessage.setMessage(message);
  }

  void setButtonText(String text) {
    continueButton.setText(text);
  }

  void setButtonVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden button takes no layout space.
    continueButton.setVisibility(visible ? VISIBLE : GONE);
  }

  void updateLanguageText(LocaleFormatter localeFormatter, Res res) {
    buyerLanguageSelectButton.setText(localeFormatter.displayLanguage());
    // The icon goes at the start edge (left in left-to-right layouts) and comes from the locale's
    // Res, so it follows the same override as the label.
    buyerLanguageSelectButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
        res.getDrawable(com.squareup.buyer.language.R.drawable.buyer_language_icon), null, null, null);
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, R.id.buyer_action_bar);
    partialAuthMessage = Views.findById(this, R.id.partial_auth_message);
    continueButton = Views.findById(this, R.id.charge_and_continue_button);
    buyerLanguageSelectButton = Views.findById(this, R.id.switch_language_button);
  }
}
