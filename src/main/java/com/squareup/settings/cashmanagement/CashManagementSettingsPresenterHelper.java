/*
 * Loads stored cash management settings into a CashManagementSettingsBaseView, validates the email
 * recipient, and writes the view's state back to CashManagementSettings. onLoad chooses what to
 * display through the configuration helper, and saveSettings copies the view's getters into the
 * store. The email rule in viewHasInvalidEmail is shared by the warning path and the save path.
 * The money formatter, currency and locale helper arrive by field injection after construction and
 * are handed out through getters.
 */
package com.squareup.settings.cashmanagement;

import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Emails;
import com.squareup.text.Formatter;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.warning.WarningIds;

import flow.Flow;

import javax.inject.Inject;

/**
 * Shared logic for presenting and saving cash management settings.
 */
public class CashManagementSettingsPresenterHelper {

  /**
   * These are set by field injection after the constructor runs, so they are still null inside the
   * constructor. They must stay non-private for the members injector to write them.
   */
  @Inject Formatter<Money> moneyFormatter;
  @Inject CurrencyCode currencyCode;
  @Inject PriceLocaleHelper priceLocaleHelper;

  private final AccountStatusSettings accountSettings;
  private final CashManagementSettings cashManagementSettings;
  private final CashManagementSettingsConfigurationHelper configHelper;

  @Inject
  public CashManagementSettingsPresenterHelper(AccountStatusSettings accountSettings,
      CashManagementSettings cashManagementSettings,
      CashManagementSettingsConfigurationHelper configHelper) {
    this.accountSettings = accountSettings;
    this.cashManagementSettings = cashManagementSettings;
    this.configHelper = configHelper;
  }

  public void onLoad(CashManagementSettingsBaseView baseView) {
    // Only SHOW_ALL fills in the fields; the other two configs just hide the settings widgets and
    // leave the view's values untouched.
    switch (configHelper.settingsUiConfig()) {
      case SHOW_ALL:
        baseView.showSettingsFunctionality(true);
        baseView.setDefaultStartingCash(cashManagementSettings.getDefaultStartingCash());
        baseView.setEmailReportEnabled(cashManagementSettings.isEmailReportEnabled());
        baseView.setPrintReportEnabled(cashManagementSettings.isPrintReportEnabled());

        String emailRecipient = cashManagementSettings.getEmailRecipient();

        // A blank stored recipient falls back to the merchant location's email, so with nothing
        // saved the account address is shown. The fallback is only displayed here, not stored.
        baseView.setEmailRecipient(Strings.isBlank(emailRecipient)
            ? accountSettings.getMerchantLocationSettings().getEmail()
            : emailRecipient);
        break;
      case SHOW_ONLY_MANAGE_ADDON_WIDGET:
      case HIDE_ALL:
        baseView.showSettingsFunctionality(false);
        break;
    }
  }

  public boolean handleInvalidEmail(CashManagementSettingsBaseView baseView, Flow flow) {
    // On an invalid recipient it pushes the invalid email warning dialog through Flow and returns
    // true; otherwise it changes nothing and returns false.
    if (viewHasInvalidEmail(baseView)) {
      WarningIds warning = new WarningIds(com.squareup.common.strings.R.string.invalid_email,
          com.squareup.common.strings.R.string.invalid_email_message);
      flow.set(new WarningDialogScreen(warning));

      return true;
    }

    return false;
  }

  /**
   * Always returns false; it hides the keyboard only when a view is attached.
   */
  public boolean handleBackPressed(CashManagementSettingsBaseView baseView, boolean hasView) {
    if (hasView) {
      Views.hideSoftKeyboard(baseView);
    }

    return false;
  }

  public void saveSettings(CashManagementSettingsBaseView baseView) {

    cashManagementSettings.setCashManagementEnabled(
        baseView.isCashManagementEnabledChecked());

    cashManagementSettings.setDefaultStartingCash(
        baseView.getDefaultStartingCash());

    cashManagementSettings.setPrintReportEnabled(
        baseView.isPrintReportEnabled());

    // The email flag and the recipient are saved together, and only when the email rule passes.
    // Example: with cash management on, auto email on and recipient "abc", the other three
    // settings are stored but both email values keep their earlier stored values.
    if (!viewHasInvalidEmail(baseView)) {
      cashManagementSettings.setEmailReportEnabled(baseView.isEmailReportEnabled());
      cashManagementSettings.setEmailRecipient(baseView.getEmailRecipient());
    }
  }

  public void enableAutoEmailToggled(CashManagementSettingsBaseView baseView, boolean checked) {
    // The recipient block's visibility follows the checkbox. Checking it also scrolls down to the
    // field, and unchecking hides the keyboard.
    baseView.setEmailRecipientContainerVisible(checked);

    if (checked) {
      baseView.scrollToBottom();
    } else {
      Views.hideSoftKeyboard(baseView);
    }
  }

  public Formatter<Money> getMoneyFormatter() {
    return moneyFormatter;
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  public PriceLocaleHelper getPriceLocaleHelper() {
    return priceLocaleHelper;
  }

  /**
   * True if cash management and automatic email of reports are on and the destination address
   * is invalid.
   */
  private boolean viewHasInvalidEmail(CashManagementSettingsBaseView baseView) {
    // The check short-circuits, so the address is validated only when both toggles are on; an
    // invalid address with auto email off passes.
    return baseView.isCashManagementEnabledChecked()
        && baseView.isEmailReportEnabled()
        && invalidEmail(baseView.getEmailRecipient());
  }

  private static boolean invalidEmail(String emailRecipient) {
    return !Emails.isValid(emailRecipient);
  }
}
