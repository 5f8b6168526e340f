/*
 * Android view for the cash management settings section that forwards its toggle, back and
 * formatting callbacks to an injected presenter. The constructor injects the presenter from the
 * screen's component, found through the context. onFinishInflate hands the view to the presenter
 * once the child views exist, and onDetachedFromWindow takes it back before the base class
 * detaches. The money formatter, currency code and price locale helper that the base view asks for
 * all come from the presenter.
 */
package com.squareup.ui.settings.cashmanagement;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.noho.NohoActionBar;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.cashmanagement.CashManagementSettingsBaseView;
import com.squareup.text.Formatter;
import com.squareup.ui.HasNohoActionBar;

import javax.inject.Inject;

/**
 * Real Cash Management Settings Section View; delegates to
 * {@link CashManagementSettingsSectionScreen.Presenter}.
 */
public class CashManagementSettingsSectionView extends CashManagementSettingsBaseView implements HasNohoActionBar {
  @Inject CashManagementSettingsSectionScreen.Presenter presenter;

  public CashManagementSettingsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so that presenter is set before onFinishInflate uses
    // it.
    Components.component(context, CashManagementSettingsSectionScreen.Component.class).inject(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override
  public void enableCashManagementToggled(boolean isEnabled) {
    presenter.enableCashManagementToggled(isEnabled);
  }

  @Override
  public void enableAutoEmailToggled(boolean isEnabled) {
    presenter.enableAutoEmailToggled(isEnabled);
  }

  @Override
  public boolean onBackPressed() {
    // The base back handling runs first, but its result is ignored; only the presenter's answer is
    // returned.
    super.onBackPressed();
    return presenter.onBackPressed();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The view is dropped from the presenter before super detaches, so the presenter stops
    // referring to a view that is leaving the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected Formatter<Money> getMoneyFormatter() {
    return presenter.getMoneyFormatter();
  }

  @Override protected CurrencyCode getCurrencyCode() {
    return presenter.getCurrencyCode();
  }

  @Override protected PriceLocaleHelper getPriceLocaleHelper() {
    return presenter.getPriceLocaleHelper();
  }

  @Override
  public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
