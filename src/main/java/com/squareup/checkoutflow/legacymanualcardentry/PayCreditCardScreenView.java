/*
 * Connects the manual credit card entry layout to PayCreditCardPresenter. The constructor injects
 * the presenter from the screen's component. Attaching to the window binds the PAN warning and the
 * tender button, hands the view to the presenter and routes button clicks to it; detaching takes
 * the view back. The presenter then drives the view through the PAN warning and charge button
 * methods and receives window focus changes.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.debounce.Debouncers;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

import javax.inject.Inject;

/**
 * Implements the contract between {@link PayCreditCardScreen} and
 * {@link PayCreditCardPresenter}.
 */
public class PayCreditCardScreenView extends AbstractPayCardScreenView {

  @Inject PayCreditCardPresenter presenter;

  private MessageView panWarningView;
  private View tenderButton;

  public PayCreditCardScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so presenter is set before onAttachedToWindow uses it.
    // The context must be able to supply PayCreditCardScreen.Component.
    Components.component(context, PayCreditCardScreen.Component.class).inject(this);
  }

  @Override PayCardPresenter<PayCreditCardScreenView> getPresenter() {
    return presenter;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The views are bound before takeView, so panWarningView and tenderButton are already set when
    // the presenter gets the view. Debouncing the click listener stops a quick double tap from
    // calling onTenderButtonClicked twice.
    bindViews();
    presenter.takeView(this);
    tenderButton.setOnClickListener(Debouncers.debounce(v -> presenter.onTenderButtonClicked()));
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detach runs.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void showPanWarning(int message) {
    panWarningView.setText(message);
    panWarningView.setVisibility(VISIBLE);
  }

  @Override public void hidePanWarning() {
    panWarningView.setVisibility(GONE);
  }

  /**
   * Called by the presenter to enable or disable the tender button according to its own state.
   */
  @Override void updateChargeButton(boolean enabled) {
    tenderButton.setEnabled(enabled);
  }

  @Override public void onWindowFocusChanged(boolean hasWindowFocus) {
    presenter.onWindowFocusChanged(hasWindowFocus);
    super.onWindowFocusChanged(hasWindowFocus);
  }

  private void bindViews() {
    panWarningView = Views.findById(this, R.id.pay_card_screen_pan_warning);
    tenderButton = Views.findById(this, R.id.pay_credit_card_tender_button);
  }

  /**
   * Always true for this view, so the PAN editor is enabled.
   */
  @Override boolean isPanEditorEnabled() {
    return true;
  }
}
