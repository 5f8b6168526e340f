/*
 * A LinearLayout for the send-message screen that holds the message editor, a progress indicator,
 * coupon controls and a disclaimer, and forwards user clicks to its injected presenter. The
 * presenter is injected in the constructor and child views are bound in onFinishInflate. The view
 * is handed to the presenter on window attach and taken back on detach. The package-private show
 * and set methods all touch bound children, so they rely on inflation having finished. The coupon
 * area switches between the add button and the coupon row, and only one of the two is visible at a
 * time.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.CountryCode;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.marketfont.MarketEditText;
import com.squareup.marketfont.MarketTextView;
import com.squareup.ui.crm.rows.AddCouponRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SendMessageView extends LinearLayout {
  @Inject SendMessageScreen.Presenter presenter;

  private final int shortAnimTimeMs;
  private ActionBarView actionBar;

  private MarketEditText messageEdit;
  private View progressBar;
  private View addCouponContainer;
  private MarinGlyphTextView addCouponButton;
  private ImageView closeAddCouponRowButton;
  private AddCouponRow addCouponRow;
  private MarketTextView sendMessageWarning;

  public SendMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection runs in the constructor, so presenter is already set when onFinishInflate attaches
    // the click listeners that call it.
    Components.component(context, SendMessageScreen.Component.class).inject(this);

    // Read once from the platform resource and reused for both fade directions in showProgress.
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Must run before the listeners below are set, because addCouponButton and
    // closeAddCouponRowButton are null until bindViews assigns them.
    bindViews();

    addCouponButton.setOnClickListener(view -> presenter.onAddCouponClicked());
    closeAddCouponRowButton.setOnClickListener(view -> presenter.onRemoveCouponClicked());
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Happens only after attach, and so after inflation, so the presenter finds every child view
    // already bound.
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detach runs, so the presenter stops driving it
    // while it is still in a consistent state.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  public void setEnabled(boolean enabled) {
    messageEdit.setEnabled(enabled);
  }

  void setInitialFocus() {
    messageEdit.focusAndShowKeyboard();
  }

  void showMessage(String message) {
    messageEdit.setText(message);
  }

  void showProgress(boolean show) {
    // Fades in on true and fades out to GONE on false, both over the platform short animation
    // time.
    if (show) {
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(progressBar, shortAnimTimeMs);
    }
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setActionBarPrimaryButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setPrimaryButtonEnabled(enabled);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setUpButtonEnabled(enabled);
  }

  void showAddCouponContainer() {
    addCouponContainer.setVisibility(VISIBLE);
  }

  void showAddCouponButton() {
    // The row is hidden before the button is shown; showCouponRow does the opposite, which keeps
    // the two from ever being visible together.
    addCouponRow.setVisibility(GONE);
    addCouponButton.setVisibility(VISIBLE);
  }

  void showDisclaimer(CountryCode countryCode) {
    // Only CountryCode.CA selects the Canadian disclaimer. Every other code, including null, falls
    // through to the default text.
    if (countryCode == CountryCode.CA) {
      sendMessageWarning.setText(R.string.crm_send_message_disclaimer_ca);
    } else {
      sendMessageWarning.setText(R.string.crm_send_message_disclaimer);
    }
  }

  public void showCouponRow(CharSequence couponTitle) {
    addCouponButton.setVisibility(GONE);
    addCouponRow.setVisibility(VISIBLE);
    addCouponRow.setTitle(couponTitle);
  }

  Observable<Boolean> messageIsBlank() {
    return Rx2Views.isBlank(messageEdit);
  }

  /**
   * Returns the current field text as a plain String.
   */
  public String getMessage() {
    return messageEdit.getText().toString();
  }

  private void bindViews() {
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    messageEdit = Views.findById(this, R.id.crm_message_edit);
    progressBar = Views.findById(this, R.id.crm_progress_bar);
    addCouponContainer = Views.findById(this, R.id.crm_coupon_container);
    addCouponButton = Views.findById(this, R.id.crm_add_coupon_button);
    addCouponRow = Views.findById(this, R.id.add_coupon_row);
    // Looked up inside addCouponRow instead of this layout and uses an id from a different R
    // class, because the close button belongs to the row's own layout.
    closeAddCouponRowButton =
        Views.findById(addCouponRow, com.squareup.crm.R.id.crm_remove_add_coupon_row);
    sendMessageWarning = Views.findById(this, R.id.crm_send_message_disclaimer);
  }
}
