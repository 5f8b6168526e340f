/*
 * Turns warning-screen input into actions. The current WarningScreenData is held in a
 * BehaviorRelay seeded in the constructor. Every button, back, cancel or timeout event is reduced
 * to a ButtonBehaviorType, which handleButtonPressed maps onto one ButtonFlowStarter call.
 */
package com.squareup.ui.main.errors;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

public class NoPaymentWarningScreenRunner implements WarningScreenRunner {

  private final BehaviorRelay<WarningScreenData> screenData = BehaviorRelay.create();
  private final ButtonFlowStarter buttonFlowStarter;

  @Inject NoPaymentWarningScreenRunner(ButtonFlowStarter buttonFlowStarter,
      WarningScreenData initialViewData) {
    this.buttonFlowStarter = buttonFlowStarter;
    // Seeding the relay means screenData() subscribers get the initial data at once, and
    // getValue() below has a value to read.
    screenData.accept(initialViewData);
  }

  @Override public void onBackPressed() {
    // Back and cancel carry no behavior type of their own, so both reuse the default button's
    // behavior from the latest screen data.
    handleButtonPressed(screenData.getValue().defaultButton.buttonBehaviorType);
  }

  void onTimeout(WarningScreenButtonConfig.ButtonBehaviorType buttonBehaviorType) {
    handleButtonPressed(buttonBehaviorType);
  }

  @Override public void onCancelPressed() {
    handleButtonPressed(screenData.getValue().defaultButton.buttonBehaviorType);
  }

  @Override
  public void onDefaultButtonPressed(WarningScreenButtonConfig.ButtonBehaviorType buttonBehaviorType) {
    handleButtonPressed(buttonBehaviorType);
  }

  @Override
  public void onTopAlternativeButtonPressed(WarningScreenButtonConfig.ButtonBehaviorType buttonBehaviorType) {
    handleButtonPressed(buttonBehaviorType);
  }

  @Override public Observable<WarningScreenData> screenData() {
    return screenData;
  }

  protected void handleButtonPressed(WarningScreenButtonConfig.ButtonBehaviorType buttonBehaviorType) {
    // For example, DISMISS calls buttonFlowStarter.dismiss(). A null type throws
    // NullPointerException at the switch itself.
    switch (buttonBehaviorType) {
      case CONTACT_SUPPORT:
        buttonFlowStarter.contactSupport();
        break;
      case START_ACTIVATION:
        buttonFlowStarter.startActivation();
        break;

      case KILL_TENDER_INITIATED_BY_READER:
        buttonFlowStarter.killTenderReaderInitiated();
        break;

      case KILL_TENDER_INITIATED_BY_HUMAN:
        buttonFlowStarter.killTenderHumanInitiatedAndTurnOffReader();
        break;

      case DISMISS:
        buttonFlowStarter.dismiss();
        break;

      case RESUME_CHECKOUT_FLOW_AT_PAYMENT_PROMPT:
        buttonFlowStarter.resumePaymentFlowAtPaymentPrompt();
        break;

      default:
        // Any enum value not listed above lands here and is reported with its name.
        throw new IllegalArgumentException(
            String.format("Unrecognized ButtonBehaviorType %s", buttonBehaviorType));
    }
  }
}
