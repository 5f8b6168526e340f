/*
 * Extends the shared payment-taking warning runner so that the EMV cancel button needs an employee
 * permission. Presses of EMV_SESSION_CANCEL_PAYMENT go to EmployeePermissionEnforcer, and only
 * when CANCEL_BUYER_FLOW access is granted is EmvScope.Runner.cancelPayment() called. Every other
 * button type falls through to the superclass handling.
 */
package com.squareup.ui.buyer.error;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner;
import com.squareup.ui.main.errors.WarningScreenButtonConfig;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.ui.tender.TenderStarter;

public class EmvPaymentTakingWarningScreenRunner extends PaymentTakingWarningScreenRunner {

  private EmvScope.Runner emvScopeRunner;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;

  EmvPaymentTakingWarningScreenRunner(ButtonFlowStarter buttonFlowStarter,
      WarningScreenData initialViewData,
      EmvPaymentInputHandler paymentEventHandler, TenderStarter tenderStarter,
      EmvScope.Runner emvRunner, EmployeePermissionEnforcer employeePermissionEnforcer,
      SmartPaymentFlowStarter smartPaymentFlowStarter) {
    super(buttonFlowStarter, initialViewData, paymentEventHandler, tenderStarter,
        smartPaymentFlowStarter);
    emvScopeRunner = emvRunner;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
  }

  @Override protected void handleButtonPressed(
      WarningScreenButtonConfig.ButtonBehaviorType buttonBehaviorType) {
    switch (buttonBehaviorType) {
      case EMV_SESSION_CANCEL_PAYMENT:
        // The cancel happens only inside success(); if access is not explicitly granted, nothing
        // is cancelled and the warning stays as it is.
        employeePermissionEnforcer.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW,
            new EmployeePermissionEnforcer.When() {
              @Override
              public void success() {
                emvScopeRunner.cancelPayment();
              }
            });
        break;
      default:
        // Any other button type keeps the behavior inherited from
        // PaymentTakingWarningScreenRunner.
        super.handleButtonPressed(buttonBehaviorType);
    }
  }
}
