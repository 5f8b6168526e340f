/*
 * Shows the amount entry for a third-party card tender and passes user actions to the injected
 * presenter. Dependencies are injected in the constructor from the context's component. On attach,
 * child views are looked up, listeners and the action bar are set up, and the view is handed to
 * the presenter; on detach it is dropped again. Each text change in the amount field asks the
 * presenter to update, and back and the action bar's cancel both lead to cancel.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.noho.NohoEditText;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class PayThirdPartyCardView extends LinearLayout implements HandlesBack {
  private Button recordButton;
  private MessageView helpText;
  private NohoEditText tenderAmount;
  private ActionBarView actionBarView;

  @Inject AbstractThirdPartyCardPresenter presenter;
  @Inject TenderScopeRunner tenderScopeRunner;

  public interface Component {
    void inject(PayThirdPartyCardView view);
  }

  public PayThirdPartyCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here rather than on attach, so presenter and tenderScopeRunner are already
    // set when onAttachedToWindow uses them.
    Component component = Components.component(context, Component.class);
    component.inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Views must be bound before anything below touches tenderAmount or actionBarView, or those
    // calls would hit null fields.
    bindViews();

    tenderAmount.setImeActionLabel(getResources()
        .getString(com.squareup.ui.tender.legacy.R.string.record_payment_action_label),
        EditorInfo.IME_ACTION_DONE);

    tenderAmount.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        presenter.update();
      }
    });

    actionBarView.getPresenter().setConfig(
        tenderScopeRunner.buildTenderActionBarConfig(this::cancel).buildUpon()
            .setBackground(com.squareup.marin.R.drawable.marin_white_border_bottom_light_gray_1px)
            .build());
    // The view is handed to the presenter only after the listeners and action bar config are in
    // place.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    // Returning true marks back as handled, so it is not passed further; where to go next is left
    // to the presenter's onCanceled.
    cancel();
    return true;
  }

  private void cancel() {
    // The keyboard is hidden before the presenter is told of the cancel, while this view is still
    // attached.
    hideSoftKeyboard();
    presenter.onCanceled();
  }

  void showButton() {
    // The currently showing primary button in the action bar will be replaced with the button
    // defined in the layout
    actionBarView.getPresenter().hidePrimaryButton();

    // Show the record button defined in the layout
    recordButton.setVisibility(VISIBLE);
    recordButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onRecordButtonClicked();
      }
    });
  }

  void requestInitialFocus() {
    tenderAmount.focusAndShowKeyboard();
  }

  void configureAmount(MoneyLocaleHelper moneyHelper) {
    moneyHelper.configure(tenderAmount);
  }

  void updateAmountDue(CharSequence amountDue) {
    tenderAmount.setHint(amountDue);
    helpText.setText(com.squareup.checkout.R.string.any_amount_over);
  }
  void enableRecordPayment(boolean enabled) {
    recordButton.setEnabled(enabled);
    // Keeps the layout's record button and the action bar's primary button in the same enabled
    // state.
    actionBarView.getPresenter().setPrimaryButtonEnabled(enabled);
  }

  String getInputText() {
    return tenderAmount.getText().toString();
  }

  void hideSoftKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  void setUpTitle(CharSequence text) {
    actionBarView.getPresenter().setUpButtonTextBackArrow(text);
  }

  private void bindViews() {
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    helpText = Views.findById(this, com.squareup.ui.tender.legacy.R.id.pay_third_party_helper_text);
    recordButton = Views.findById(this, com.squareup.ui.tender.legacy.R.id.pay_third_party_tender_button);
    tenderAmount = Views.findById(this, com.squareup.ui.tender.legacy.R.id.pay_third_party_amount);
  }
}
