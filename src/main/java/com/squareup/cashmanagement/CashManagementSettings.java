/*
 * Gathers the cash management settings behind one object, so callers do not deal with the five
 * setting objects it wraps. Most methods pass straight through to one setting. The default
 * starting cash stores only the numeric amount and rebuilds a Money on read using the injected
 * currency code. Enabled state can be read once or observed as a stream of changes.
 */
package com.squareup.cashmanagement;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CashManagementSettings {
  /**
   * Currency attached to the stored starting-cash amount whenever getDefaultStartingCash builds a
   * Money.
   */
  private final CurrencyCode currencyCode;
  private final CashManagementEnabledSetting cashManagementEnabledSetting;
  private final DefaultStartingCashSetting defaultStartingCash;
  private final AutoEmailReportSetting autoEmailReportSetting;
  private final AutoPrintReportSetting autoPrintReportSetting;
  private final CashReportEmailRecipientSetting emailRecipientSetting;

  @Inject public CashManagementSettings(
      CurrencyCode currencyCode,
      CashManagementEnabledSetting cashManagementEnabledSetting,
      DefaultStartingCashSetting defaultStartingCashSetting,
      AutoEmailReportSetting autoEmailReportSetting,
      AutoPrintReportSetting autoPrintReportSetting,
      CashReportEmailRecipientSetting emailRecipientSetting) {
    this.currencyCode = currencyCode;
    this.cashManagementEnabledSetting = cashManagementEnabledSetting;
    this.defaultStartingCash = defaultStartingCashSetting;
    this.autoEmailReportSetting = autoEmailReportSetting;
    this.autoPrintReportSetting = autoPrintReportSetting;
    this.emailRecipientSetting = emailRecipientSetting;
  }

  /**
   * Delegates to the enabled setting's own rule for whether it may be used while settings are kept
   * locally.
   */
  public boolean isCashManagementAllowed() {
    return cashManagementEnabledSetting.isAllowedWhenUsingLocal();
  }

  /** emits true if cash management is currently enabled, else false */
  public Observable<Boolean> cashManagementEnabled() {
    return cashManagementEnabledSetting.cashManagementEnabled();
  }

  /** Handles toggling cash management on or off. */
  public void enableCashManagementToggled(boolean enable) {
    setCashManagementEnabled(enable);
  }

  public boolean isCashManagementEnabled() {
    return cashManagementEnabledSetting.getValue();
  }

  public boolean isEmailReportEnabled() {
    return autoEmailReportSetting.getValue();
  }

  public boolean isPrintReportEnabled() {
    return autoPrintReportSetting.getValue();
  }

  public void setCashManagementEnabled(boolean enable) {
    cashManagementEnabledSetting.setValue(enable);
  }

  /**
   * Only amount.amount is kept, so the currency of the argument is dropped; a null amount throws
   * NullPointerException here.
   */
  public void setDefaultStartingCash(Money amount) {
    defaultStartingCash.setValue(amount.amount);
  }

  /**
   * Pairs the stored amount with the injected currency, e.g. a stored 2500 comes back as 2500 in
   * currencyCode whatever currency was passed to the setter.
   */
  public Money getDefaultStartingCash() {
    return MoneyBuilder.of(defaultStartingCash.getValue(), currencyCode);
  }

  public void setEmailReportEnabled(boolean enabled) {
    autoEmailReportSetting.setValue(enabled);
  }

  public void setPrintReportEnabled(boolean enabled) {
    autoPrintReportSetting.setValue(enabled);
  }

  public void setEmailRecipient(String email) {
    emailRecipientSetting.setValue(email);
  }

  public String getEmailRecipient() {
    return emailRecipientSetting.getValue();
  }
}
