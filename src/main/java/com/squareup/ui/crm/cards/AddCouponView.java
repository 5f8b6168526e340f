/*
 * A linear layout holding an action bar and a whole-unit money input for a coupon amount. It
 * injects itself from the screen's component when constructed. It hands itself to the presenter on
 * attach and withdraws on detach. The presenter uses its small methods to configure the action
 * bar, toggle Done, watch blankness and read the typed amount as Money.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.money.WholeUnitAmountScrubber;
import com.squareup.money.WholeUnitMoneyHelper;
import com.squareup.protos.common.Money;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.SelectableEditText;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddCouponView extends LinearLayout {

  @Inject AddCouponScreen.Presenter presenter;
  @Inject WholeUnitMoneyHelper wholeUnitMoneyHelper;

  private ActionBarView actionBar;
  private SelectableEditText couponValueInputField;

  public AddCouponView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so the presenter and money helper are set before
    // onFinishInflate and attachment use them.
    Components.component(context, AddCouponScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = Views.findById(this, R.id.stable_action_bar);
    couponValueInputField = Views.findById(this, com.squareup.crmscreens.R.id.price_input_field);
    // Configures the field for whole units with the never-zero scrubber state, capped by a
    // resource-defined maximum; the hint shows one whole unit.
    wholeUnitMoneyHelper.configure(couponValueInputField, WholeUnitAmountScrubber.ZeroState.NEVER_ZERO,
        getResources().getInteger(com.squareup.crm.R.integer.crm_coupon_max_price));
    wholeUnitMoneyHelper.setHintToWholeMoney(couponValueInputField, 1L);
  }

  void focusAndShowKeyboard() {
    couponValueInputField.focusAndShowKeyboard();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setPrimaryButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setPrimaryButtonEnabled(enabled);
  }

  Observable<Boolean> couponIsBlank() {
    return Rx2Views.isBlank(couponValueInputField);
  }

  /**
   * Parses the current text through the money helper; the presenter treats a null result as no
   * discount.
   */
  Money getCouponValue() {
    return wholeUnitMoneyHelper.extractMoney(couponValueInputField.getText());
  }
}
