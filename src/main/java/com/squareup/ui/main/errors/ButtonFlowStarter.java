/*
 * Carries out the button actions offered on the error and warning screens. The kill methods cancel
 * the current payment, but only after the employee is explicitly granted CANCEL_BUYER_FLOW. They
 * then drop the payment or tender from the Transaction and leave through GoBackAfterWarning.goBack
 * with the matching cancel reason. dismiss only navigates, with API requests handled before the
 * normal back step. The remaining methods open the help center, restart activation through
 * onboarding, or return to the payment prompt.
 */
package com.squareup.ui.main.errors;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.NfcProcessorInterface;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;

import flow.Flow;

import javax.inject.Inject;

public class ButtonFlowStarter {
  private final ApiReaderSettingsController apiReaderSettingsController;
  private final ApiTransactionState apiTransactionState;
  private final NfcProcessorInterface nfcProcessor;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final PosContainer posContainer;
  private final Flow flow;
  private final ReaderStatusMonitor readerMonitor;
  private final TenderStarter tenderStarter;
  private final Transaction transaction;
  private final AccountStatusSettings settings;
  private final OnboardingDiverter onboardingDiverter;
  private final PaymentProcessingEventSink paymentProcessingEventSink;
  private final BrowserLauncher browserLauncher;
  private final GoBackAfterWarning goBackAfterWarning;

  @Inject ButtonFlowStarter(
      ApiReaderSettingsController apiReaderSettingsController,
      ApiTransactionState apiTransactionState,
      NfcProcessorInterface nfcProcessor,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      PosContainer posContainer,
      Flow flow,
      ReaderStatusMonitor readerMonitor,
      TenderStarter tenderStarter,
      Transaction transaction,
      AccountStatusSettings settings,
      OnboardingDiverter onboardingDiverter,
      PaymentProcessingEventSink paymentProcessingEventSink,
      BrowserLauncher browserLauncher,
      GoBackAfterWarning goBackAfterWarning) {
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.apiTransactionState = apiTransactionState;
    this.nfcProcessor = nfcProcessor;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.posContainer = posContainer;
    this.flow = flow;
    this.readerMonitor = readerMonitor;
    this.tenderStarter = tenderStarter;
    this.transaction = transaction;
    this.settings = settings;
    this.onboardingDiverter = onboardingDiverter;
    this.paymentProcessingEventSink = paymentProcessingEventSink;
    this.browserLauncher = browserLauncher;
    this.goBackAfterWarning = goBackAfterWarning;
  }

  /**
   * Unlike the variants that turn off the reader, this one does not cancel payments on the
   * contactless readers, and it takes no extra cleanup. If permission is not granted, nothing is
   * dropped and no navigation happens.
   */
  void killTenderReaderInitiated() {
    employeePermissionEnforcer.runWhenAccessExplicitlyGranted(
        Permission.CANCEL_BUYER_FLOW,
        new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            CancelBillRequest.CancelBillType cancelBillType =
                CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED;
            // The string names the call site, for whatever Transaction does with it.
            transaction.dropPaymentOrTender(true, cancelBillType, "ButtonFlowStarter#killTenderReaderInitiated");
            goHome(cancelBillType);
          }
        });
  }

  /**
   * Human-initiated cancel with no extra cleanup, which is an empty Runnable.
   */
  void killTenderHumanInitiatedAndTurnOffReader() {
    killTenderAndTurnOffReader(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED, () -> {});
  }

  /**
   * Human-initiated cancel that first runs the caller's cleanup, inside the permission check.
   */
  void killTenderHumanInitiatedAndTurnOffReader(Runnable moreCleanup) {
    killTenderAndTurnOffReader(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED, moreCleanup);
  }

  /**
   * Reader-initiated cancel that also stops the contactless readers.
   */
  void killTenderReaderInitiatedAndTurnOffReader() {
    killTenderAndTurnOffReader(CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED, () -> {});
  }

  private void killTenderAndTurnOffReader(final CancelBillRequest.CancelBillType cancelBillType,
      final Runnable moreCleanup) {
    employeePermissionEnforcer.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW,
        new EmployeePermissionEnforcer.When() {
          // Order matters: the caller's cleanup runs first, then contactless payments are
          // cancelled, then the transaction is dropped, and navigation comes last. None of it runs
          // unless permission is granted.
          @Override public void success() {
            moreCleanup.run();

            nfcProcessor.cancelPaymentOnAllContactlessReaders();
            transaction.dropPaymentOrTender(true, cancelBillType, "ButtonFlowStarter#killTenderAndTurnOffReader");
            goHome(cancelBillType);
          }
        });
  }

  /**
   * The actual destination depends on the GoBackAfterWarning implementation, which is given the
   * same reason used to drop the transaction.
   */
  private void goHome(CancelBillRequest.CancelBillType cancelBillType) {
    goBackAfterWarning.goBack(cancelBillType);
  }

  /**
   * Leaves the screen without dropping the transaction. API transaction requests are checked
   * before API reader-settings requests, and both report a human-initiated cancel. Any other case
   * simply goes back one step.
   */
  void dismiss() {
    if (apiTransactionState.isApiTransactionRequest()) {
      paymentProcessingEventSink.paymentCanceled(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED);
      tenderStarter.startTenderFlow();
      return;
    }

    if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
      paymentProcessingEventSink.paymentCanceled(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED);
      readerMonitor.showCardReaderCard();
      return;
    }

    // flow.goBack() returns false when there is nothing to pop, so the container history is reset
    // rather than leaving the user stuck.
    if (!flow.goBack()) {
      posContainer.resetHistory();
    }
  }

  void contactSupport() {
    // Opens the help-center URL from the account's support settings in a browser.
    browserLauncher.launchBrowser(settings.getSupportSettings().getHelpCenterUrl());
  }

  void startActivation() {
    // Does nothing when the diverter says onboarding is not needed.
    if (onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(OnboardingStarter.ActivationLaunchMode.RESTART);
    }
  }

  void resumePaymentFlowAtPaymentPrompt() {
    // Always uses a human-initiated reason and leaves the navigation to GoBackAfterWarning.
    goBackAfterWarning.goBackToPaymentPrompt(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED);
  }
}
