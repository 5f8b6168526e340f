/*
 * Holds the answers to the two onboarding intent questions and moves flow between them. A where
 * answer is stored and the how screen is shown. A how answer sends both answers through
 * ProductIntent, then goes to the screen that OnboardingActivityRunner emits next. An empty
 * Continue opens EmptyContinueDialog, and Skip stores an empty set or null.
 */
package com.squareup.ui.onboarding.intent;

import com.squareup.productintent.HowToRingUpCustomers;
import com.squareup.productintent.ProductIntent;
import com.squareup.productintent.WhereToTakePayments;
import com.squareup.ui.onboarding.OnboardingActivityRunner;

import flow.Flow;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class OnboardingIntentRunner {
  private final Flow flow;
  private final ProductIntent productIntent;
  private final OnboardingActivityRunner runner;
  /**
   * This is null until the where screen continues or skips.
   */
  private Set<WhereToTakePayments> selectedWhereOptions;
  private HowToRingUpCustomers how;

  @Inject OnboardingIntentRunner(Flow flow, ProductIntent productIntent,
      OnboardingActivityRunner runner) {
    this.flow = flow;
    this.productIntent = productIntent;
    this.runner = runner;
  }

  void onEmptyWhereContinue() {
    flow.set(EmptyContinueDialog.EMPTY_CONTINUE_FROM_WHERE);
  }

  void onWhereSelected(Set<WhereToTakePayments> whereOptions) {
    selectedWhereOptions = whereOptions;
    flow.set(IntentHowScreen.INSTANCE);
  }

  void onWhereSkipped() {
    onWhereSelected(Collections.emptySet());
  }

  void onEmptyHowContinue() {
    flow.set(EmptyContinueDialog.EMPTY_CONTINUE_FROM_HOW);
  }

  void onHowSelected(HowToRingUpCustomers how) {
    this.how = how;
    send();
    // Every value the Single from afterIntentQuestions emits is passed to flow.set.
    runner.afterIntentQuestions().subscribe(flow::set);
  }

  void onHowSkipped() {
    onHowSelected(null);
  }

  void onHowUp() {
    flow.goBack();
  }

  private void send() {
    // The result is subscribed with no handlers, so nothing here waits for or checks the send.
    productIntent.sendMerchantAnalytics(selectedWhereOptions, how).subscribe();
  }
}
