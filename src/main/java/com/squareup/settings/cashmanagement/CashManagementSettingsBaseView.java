/*
 * Android settings panel that binds the cash management widgets in its inflated layout and exposes
 * them as plain getters and setters. Formatting, currency, money parsing and toggle reactions are
 * left to abstract methods that a subclass supplies. onFinishInflate must run before any other
 * public method, since every field is looked up there. It also calls three of the abstract
 * getters, so a subclass has to be able to answer them at inflation time. setCashManagementEnabled
 * and setEmailReportEnabled also show or hide the option blocks that depend on those toggles.
 */
package com.squareup.settings.cashmanagement;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.money.MoneyBuilder;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

public abstract class CashManagementSettingsBaseView extends LinearLayout implements HandlesBack {

  private ScrollView scrollView;

  private ToggleButtonRow cashMangementToggleRow;
  private MessageView cashManagementEnableHint;
  private SelectableEditText defaultStartingCash;
  private ToggleButtonRow emailReportToggleRow;
  private ToggleButtonRow printReportToggleRow;

  /**
   * Holds everything below the enable toggle. It is shown or hidden by setCashManagementEnabled
   * and showSettingsFunctionality, and its LayoutTransition drives scrollToBottom.
   */
  private ViewGroup cashManagementOptionsContainer;
  private EditText emailRecipientField;
  private ViewGroup emailRecipientContainer;

  public CashManagementSettingsBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    scrollView = Views.findById(this, R.id.scroll_view);
    cashMangementToggleRow = Views.findById(this, R.id.cash_management_enable_row);
    // Each change of the toggle goes straight to the subclass hook; this view changes no
    // visibility itself at that point.
    cashMangementToggleRow.setOnCheckedChangeListener(
        (button, checked) -> enableCashManagementToggled(checked));

    cashManagementEnableHint = Views.findById(this, R.id.cash_management_enable_hint);

    defaultStartingCash = Views.findById(this, R.id.default_starting_cash);
    // The hint shows zero in the subclass currency, formatted by the subclass formatter, so an
    // empty field reads as the same zero amount that getDefaultStartingCash returns for empty
    // text.
    defaultStartingCash.setHint(
        getMoneyFormatter().format(MoneyBuilder.of(0, getCurrencyCode())));
    // The same locale helper that configures the field here parses its text back in
    // getDefaultStartingCash.
    getPriceLocaleHelper().configure(defaultStartingCash);

    emailReportToggleRow = Views.findById(this, R.id.auto_email_enable_row);
    emailReportToggleRow.setOnCheckedChangeListener(
        (button, checked) -> enableAutoEmailToggled(checked));

    printReportToggleRow = Views.findById(this, R.id.auto_print_enable_row);

    cashManagementOptionsContainer = Views.findById(this, R.id.options_container);

    emailRecipientField = Views.findById(this, R.id.cash_management_email_recipient);
    emailRecipientContainer = Views.findById(this, R.id.email_recipient_container);

  }

  @Override public boolean onBackPressed() {
    Views.hideSoftKeyboard(this);
    // Always returns false; its only effect is hiding the soft keyboard.
    return false;
  }

  protected abstract Formatter<Money> getMoneyFormatter();
  protected abstract void enableAutoEmailToggled(boolean checked);
  protected abstract void enableCashManagementToggled(boolean checked);
  protected abstract CurrencyCode getCurrencyCode();
  protected abstract PriceLocaleHelper getPriceLocaleHelper();

  public boolean isCashManagementEnabledChecked() {
    return cashMangementToggleRow.isChecked();
  }

  public Money getDefaultStartingCash() {
    String text = defaultStartingCash.getText().toString();
    // Empty text yields zero in the current currency without parsing, matching the hint. Any other
    // text, such as an amount written by setDefaultStartingCash, is parsed by the locale helper.
    if (text.isEmpty()) {
      return MoneyBuilder.of(0, getCurrencyCode());
    }
    return getPriceLocaleHelper().extractMoney(text);
  }

  public boolean isEmailReportEnabled() {
    return emailReportToggleRow.isChecked();
  }

  public boolean isPrintReportEnabled() {
    return printReportToggleRow.isChecked();
  }

  public String getEmailRecipient() {
    return emailRecipientField.getText().toString();
  }

  /**
   * Shows or hides the enable row, its hint and the options block together. Showing does not
   * consult the toggle's checked state, so the options appear even when the toggle is off.
   */
  public void showSettingsFunctionality(boolean show) {
    Views.setVisibleOrGone(cashMangementToggleRow, show);
    Views.setVisibleOrGone(cashManagementEnableHint, show);
    Views.setVisibleOrGone(cashManagementOptionsContainer, show);
  }

  public void setCashManagementEnabled(boolean enabled) {
    cashMangementToggleRow.setChecked(enabled);
    // The options block follows the toggle: checked shows it, unchecked sets it to GONE.
    Views.setVisibleOrGone(cashManagementOptionsContainer, enabled);
  }

  public void setDefaultStartingCash(Money starting) {
    defaultStartingCash.setText(getMoneyFormatter().format(starting));
  }

  public void setEmailReportEnabled(boolean enabled) {
    emailReportToggleRow.setChecked(enabled);
    // The recipient block follows the auto email toggle, just as the options block follows the
    // enable toggle.
    Views.setVisibleOrGone(emailRecipientContainer, enabled);
  }

  public void setEmailRecipientContainerVisible(boolean visible) {
    Views.setVisibleOrGone(emailRecipientContainer, visible);
  }

  public void setEmailRecipient(String emailRecipient) {
    emailRecipientField.setText(emailRecipient);
  }

  public void setPrintReportEnabled(boolean enabled) {
    printReportToggleRow.setChecked(enabled);
  }

  /**
   * Waits for the options container's LayoutTransition to finish, so the scroll measures the
   * layout after the recipient block has expanded. The container must have a LayoutTransition,
   * because getLayoutTransition returns null otherwise.
   */
  public void scrollToBottom() {
    cashManagementOptionsContainer.getLayoutTransition().addTransitionListener(
        new LayoutTransition.TransitionListener() {
          @Override public void startTransition(LayoutTransition transition, ViewGroup container,
              View view, int transitionType) {
            // no-op!
          }

          @Override
          public void endTransition(LayoutTransition transition, ViewGroup container, View view,
              int transitionType) {
            // The listener removes itself on the first ended transition, so each registration
            // reacts only once.
            cashManagementOptionsContainer.getLayoutTransition().removeTransitionListener(this);

            // Scrolls to the end first, then focuses the recipient field that was just revealed.
            scrollView.fullScroll(View.FOCUS_DOWN);
            emailRecipientField.requestFocus();
          }
        });
  }
}
