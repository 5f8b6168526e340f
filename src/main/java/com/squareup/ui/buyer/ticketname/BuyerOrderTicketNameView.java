/*
 * Shows the order ticket name entry for the buyer and forwards each user action to
 * BuyerOrderTicketNamePresenter. The constructor injects the presenter, onFinishInflate binds
 * child views, installs listeners and then registers with the presenter through takeView, and
 * onDetachedFromWindow unregisters through dropView. The presenter drives the display back through
 * the package-private setters for the name text, cardholder-name status, progress indicator,
 * title, subtitle and skip button, while the view itself only decides whether the next button is
 * enabled.
 */
package com.squareup.ui.buyer.ticketname;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoEditText;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

public class BuyerOrderTicketNameView extends ScrollView implements HasSpot, HandlesBack {
  @Inject @SuppressWarnings("WeakerAccess") protected BuyerOrderTicketNamePresenter presenter;

  private BuyerNohoActionBar buyerActionBar;
  private NohoButton nextView;
  private NohoEditText orderTicketName;
  private MarketTextView cardholderNameStatus;
  private View progressView;

  @SuppressWarnings("unused")
  public BuyerOrderTicketNameView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here, before inflation finishes, so presenter is set by the time
    // onFinishInflate and its listeners use it.
    Components.component(context, BuyerOrderTicketNameScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must run first: every later step, and every setter the presenter may call after takeView,
    // reads the fields this fills.
    bindViews();
    // The X glyph goes through the same presenter.onBackPressed as the hardware back key, but its
    // boolean result is dropped here.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      presenter.onBackPressed();
      return Unit.INSTANCE;
    });

    Views.findById(this, com.squareup.ui.buyerflow.R.id.order_name_cardholder_name_status)
        .setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onCardholderStatusClicked();
          }
        });

    // disable until there's something to add
    enableNextButton(!getOrderTicketName().isEmpty());
    nextView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onInputOrderName();
      }
    });
    orderTicketName.setImeActionLabel(
        getResources().getString(com.squareup.common.strings.R.string.save),
        EditorInfo.IME_ACTION_DONE);
    orderTicketName.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action, labelled save above, submits the name; returning false for other
        // actions leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          presenter.onInputOrderName();
          return true;
        }
        return false;
      }
    });
    orderTicketName.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Rechecked on every edit: clearing the field disables next, while typing a single space
        // enables it, since only emptiness is tested and whitespace is not trimmed.
        enableNextButton(!getOrderTicketName().isEmpty());
      }
    });
    orderTicketName.focusAndShowKeyboard();
    // Registered last so that whatever the presenter does on taking the view finds bound children
    // and installed listeners.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view unregisters before the superclass detaches, so the presenter stops addressing it
    // while it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    return BuyerSpots.BUYER_RIGHT;
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setTotal(TextModel<CharSequence> text) {
    buyerActionBar.setTitle(text);
  }

  public void setSubtitle(TextModel<CharSequence> subtitle) {
    buyerActionBar.setSubtitle(subtitle);
  }

  public void setSkipButton() {
    buyerActionBar.setUpRightButton(
        new ResourceString(com.squareup.common.strings.R.string.skip),
        () -> {
          presenter.onSkipOrderName();
          return Unit.INSTANCE;
        }
    );
  }

  String getOrderTicketName() {
    return orderTicketName.getText().toString();
  }

  void setOrderTicketName(String name) {
    orderTicketName.setText(name);
    // Moves the cursor to the end, so "Table 4" leaves it at position 7; name must be non-null
    // because length() is called on it.
    orderTicketName.setSelection(name.length());
  }

  void selectAllText() {
    orderTicketName.selectAll();
  }

  void setCardholderNameStatus(String statusText) {
    cardholderNameStatus.setText(statusText);
  }

  void hideKeyboard() {
    Views.hideSoftKeyboard(orderTicketName);
    orderTicketName.clearFocus();
  }

  void requestInitialFocus() {
    orderTicketName.focusAndShowKeyboard();
  }

  /**
   * Clickable status text is shown in medium-weight blue and non-clickable text in default-weight
   * gray, so the styling matches whether taps reach onCardholderStatusClicked.
   */
  void setCardholderClickable(boolean clickable) {
    if (clickable) {
      cardholderNameStatus.setWeight(MarketFont.Weight.MEDIUM);
      cardholderNameStatus.setTextColor(
          ContextCompat.getColor(getContext(), com.squareup.marin.R.color.marin_blue));
    } else {
      cardholderNameStatus.setWeight(MarketFont.Weight.DEFAULT);
      cardholderNameStatus.setTextColor(
          ContextCompat.getColor(getContext(), com.squareup.marin.R.color.marin_medium_gray));
    }
    cardholderNameStatus.setClickable(clickable);
  }

  void setProgressVisible(boolean visible) {
    Views.setVisibleOrGone(progressView, visible);
  }

  private void enableNextButton(boolean enable) {
    nextView.setEnabled(enable);
  }

  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.marin.R.id.buyer_action_bar);
    nextView = Views.findById(this, com.squareup.checkoutflow.buyer.ui.R.id.confirm_button);
    orderTicketName = Views.findById(this, com.squareup.ui.buyerflow.R.id.input_field);
    cardholderNameStatus =
        Views.findById(this, com.squareup.ui.buyerflow.R.id.order_name_cardholder_name_status);
    progressView = Views.findById(this, com.squareup.ui.buyerflow.R.id.order_name_fetch_progress);
  }
}
