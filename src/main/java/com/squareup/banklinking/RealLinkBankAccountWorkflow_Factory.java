/*
 * Supplies RealLinkBankAccountWorkflow to Dagger together with its child workflows for the
 * change-instrument warning, password check, bank-info check, result and debit-card steps, plus
 * BankAccountSettings. The constructor and create only keep the six providers. Each get() resolves
 * all of them and passes the values to newInstance, which invokes the workflow constructor.
 * Nothing is resolved when the factory itself is built, and every get() yields a new workflow
 * object.
 */
package com.squareup.banklinking;

import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoWorkflow;
import com.squareup.banklinking.checkpassword.CheckPasswordWorkflow;
import com.squareup.banklinking.showresult.ShowResultWorkflow;
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningWorkflow;
import com.squareup.debitcard.LinkDebitCardWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLinkBankAccountWorkflow_Factory implements Factory<RealLinkBankAccountWorkflow> {
  /**
   * The five workflow providers and the settings provider are stored unchanged, in the same order
   * used by every constructor and method of this class.
   */
  private final Provider<ChangeInstrumentWarningWorkflow> changeInstrumentWarningWorkflowProvider;

  private final Provider<CheckPasswordWorkflow> checkPasswordWorkflowProvider;

  private final Provider<CheckBankAccountInfoWorkflow> checkBankAccountInfoWorkflowProvider;

  private final Provider<ShowResultWorkflow> showResultWorkflowProvider;

  private final Provider<LinkDebitCardWorkflow> linkDebitCardWorkflowProvider;

  private final Provider<BankAccountSettings> bankAccountSettingsProvider;

  /**
   * Only assigns fields, so a null provider is not caught here and fails with NullPointerException
   * only when get() calls it.
   */
  public RealLinkBankAccountWorkflow_Factory(
      Provider<ChangeInstrumentWarningWorkflow> changeInstrumentWarningWorkflowProvider,
      Provider<CheckPasswordWorkflow> checkPasswordWorkflowProvider,
      Provider<CheckBankAccountInfoWorkflow> checkBankAccountInfoWorkflowProvider,
      Provider<ShowResultWorkflow> showResultWorkflowProvider,
      Provider<LinkDebitCardWorkflow> linkDebitCardWorkflowProvider,
      Provider<BankAccountSettings> bankAccountSettingsProvider) {
    this.changeInstrumentWarningWorkflowProvider = changeInstrumentWarningWorkflowProvider;
    this.checkPasswordWorkflowProvider = checkPasswordWorkflowProvider;
    this.checkBankAccountInfoWorkflowProvider = checkBankAccountInfoWorkflowProvider;
    this.showResultWorkflowProvider = showResultWorkflowProvider;
    this.linkDebitCardWorkflowProvider = linkDebitCardWorkflowProvider;
    this.bankAccountSettingsProvider = bankAccountSettingsProvider;
  }

  @Override
  public RealLinkBankAccountWorkflow get() {
    // Providers are resolved in declaration order, so any side effect of resolving one child
    // workflow happens before the next one is resolved. The settings provider is resolved last.
    return newInstance(
        changeInstrumentWarningWorkflowProvider.get(),
        checkPasswordWorkflowProvider.get(),
        checkBankAccountInfoWorkflowProvider.get(),
        showResultWorkflowProvider.get(),
        linkDebitCardWorkflowProvider.get(),
        bankAccountSettingsProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call, with the same
   * provider-storing behaviour.
   */
  public static RealLinkBankAccountWorkflow_Factory create(
      Provider<ChangeInstrumentWarningWorkflow> changeInstrumentWarningWorkflowProvider,
      Provider<CheckPasswordWorkflow> checkPasswordWorkflowProvider,
      Provider<CheckBankAccountInfoWorkflow> checkBankAccountInfoWorkflowProvider,
      Provider<ShowResultWorkflow> showResultWorkflowProvider,
      Provider<LinkDebitCardWorkflow> linkDebitCardWorkflowProvider,
      Provider<BankAccountSettings> bankAccountSettingsProvider) {
    return new RealLinkBankAccountWorkflow_Factory(
        changeInstrumentWarningWorkflowProvider,
        checkPasswordWorkflowProvider,
        checkBankAccountInfoWorkflowProvider,
        showResultWorkflowProvider,
        linkDebitCardWorkflowProvider,
        bankAccountSettingsProvider);
  }

  /**
   * Passes its arguments positionally to the RealLinkBankAccountWorkflow constructor, so each
   * parameter must keep its position. This lets code that already has the resolved workflows build
   * one directly.
   */
  public static RealLinkBankAccountWorkflow newInstance(
      ChangeInstrumentWarningWorkflow changeInstrumentWarningWorkflow,
      CheckPasswordWorkflow checkPasswordWorkflow,
      CheckBankAccountInfoWorkflow checkBankAccountInfoWorkflow,
      ShowResultWorkflow showResultWorkflow,
      LinkDebitCardWorkflow linkDebitCardWorkflow,
      BankAccountSettings bankAccountSettings) {
    return new RealLinkBankAccountWorkflow(
        changeInstrumentWarningWorkflow,
        checkPasswordWorkflow,
        checkBankAccountInfoWorkflow,
        showResultWorkflow,
        linkDebitCardWorkflow,
        bankAccountSettings);
  }
}
