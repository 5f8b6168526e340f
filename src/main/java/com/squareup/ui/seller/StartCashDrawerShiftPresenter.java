/*
 * Decides each time its view loads whether the start-drawer dialog must appear: only when cash
 * management is enabled, there is no current drawer shift, and order entry is not in edit mode. It
 * records that decision in the shared order-entry screen state. It fills the dialog's amount from
 * memory, from a saved bundle or from the formatted default, and saves the typed amount when state
 * is saved. Pressing start opens a new shift with the parsed amount, clears the flag, dismisses
 * the dialog and logs the action.
 */
package com.squareup.ui.seller;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class StartCashDrawerShiftPresenter extends ViewPresenter<StartCashDrawerShiftLayout> {
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final CashManagementSettings cashManagementSettings;
  private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
  /**
   * Set only in onLoad and then kept for later loads of a view on the same presenter; text typed
   * into the dialog does not flow back into this field.
   */
  String currentStartingAmount;
  private final Formatter<Money> moneyFormatter;
  private final Analytics analytics;

  /**
   * Bundle key that carries the typed amount from onSave to onLoad.
   */
  private static final String CURRENT_AMOUNT_KEY = "current_amount";

  @Inject public StartCashDrawerShiftPresenter(LegacyOrderEntryScreenState orderEntryScreenState,
      CashManagementSettings cashManagementSettings,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory, Formatter<Money> moneyFormatter,
      Analytics analytics) {
    this.orderEntryScreenState = orderEntryScreenState;
    this.cashManagementSettings = cashManagementSettings;
    this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
    this.moneyFormatter = moneyFormatter;
    this.analytics = analytics;
  }

  @Override
  public void onLoad(Bundle savedInstanceState) {
    if (cashManagementSettings.isCashManagementEnabled()
        && cashDrawerShiftManagerFactory.getCashDrawerShiftManager().getCurrentCashDrawerShiftId()
        == null
        && orderEntryScreenState.getInteractionMode() != LegacyOrderEntryScreenState.InteractionMode.EDIT) {
      orderEntryScreenState.setShowingCashDrawerDialog(true);

      // The saved amount is used only when nothing is held in memory and a bundle exists. When
      // nothing is held and no bundle exists, the formatted default cash is used.
      if (currentStartingAmount == null && savedInstanceState != null) {
        // A bundle saved while no dialog was showing lacks this key, so the amount becomes null
        // here and the default below is not used.
        currentStartingAmount = savedInstanceState.getString(CURRENT_AMOUNT_KEY);
      } else if (currentStartingAmount == null) {
        currentStartingAmount = moneyFormatter.format(
            cashManagementSettings.getDefaultStartingCash()).toString();
      }

      // showDialog must run first because it creates the text field that setDefaultStartingCash
      // writes to.
      getView().showDialog();

      getView().setDefaultStartingCash(currentStartingAmount);
    } else {
      orderEntryScreenState.setShowingCashDrawerDialog(false);
    }
  }

  @Override public void onSave(Bundle outState) {
    StartCashDrawerShiftLayout startCashDrawerShiftLayout = getView();
    // Nothing is saved when there is no view or no visible dialog.
    if (startCashDrawerShiftLayout != null && startCashDrawerShiftLayout.isShowingDialog()) {
      outState.putString(CURRENT_AMOUNT_KEY, startCashDrawerShiftLayout.getStartingCashAmount());
    }
  }

  public void startCashDrawerShift(Money amount) {
    // The shift is created before the dialog closes. getView() is not checked, so this expects an
    // attached view, as when the call comes from the dialog's start button.
    cashDrawerShiftManagerFactory.getCashDrawerShiftManager().createNewOpenCashDrawerShift(amount);
    orderEntryScreenState.setShowingCashDrawerDialog(false);
    getView().dismissDialog();
    analytics.logAction(RegisterActionName.CASH_MANAGEMENT_START_SHIFT_DRAWER_MODAL);
  }
}
