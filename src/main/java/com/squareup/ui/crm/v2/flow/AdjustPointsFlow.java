/*
 * Runs a loyalty points adjustment. showFirstScreen stores the customer's loyalty status as the
 * seed and opens the balance screen; the user picks add or remove, enters an amount on the adjust
 * screen, sets a reason, then saves. State lives in relays shared by both screens, and
 * onEnterScope must run first because it sets crmPath and subscribes the save pipeline. A save
 * sends the old and new balances to the loyalty service. Success goes back past both screens,
 * resets state and emits on onResult; failure leaves the user on the adjust screen in the ERROR
 * state.
 */
package com.squareup.ui.crm.v2.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen;
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Triple;
import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Owns adjusting a loyalty account's balance, after a user views the account's current balance.
 * Kicked off from {@link #showFirstScreen(GetLoyaltyStatusForContactResponse)}.
 */
@RolodexEventLoader.SharedScope
public class AdjustPointsFlow implements
    Bundler, ViewLoyaltyBalanceScreen.Runner, AdjustPointsScreen.Runner {
  private final Flow flow;
  private final LoyaltyServiceHelper loyaltyService;
  private final Features features;

  private CrmScope crmPath;

  /**
   * An empty response used as the seed before the flow starts and again after it completes.
   */
  private final GetLoyaltyStatusForContactResponse INACTIVE_SEED =
      new GetLoyaltyStatusForContactResponse.Builder().build();
  private BehaviorRelay<GetLoyaltyStatusForContactResponse> seed =
      BehaviorRelay.createDefault(INACTIVE_SEED);

  private final PublishRelay<Unit> result = PublishRelay.create();

  /**
   * Null until goToAdjustPointsScreen sets it, and reset to null by complete().
   */
  private ViewLoyaltyBalanceScreen.Runner.AdjustmentType adjustmentType;

  // Adjustment will be a positive value if the type is ADD_POINTS and negative if REMOVE_POINTS
  private final BehaviorRelay<Integer> adjustmentAmount = BehaviorRelay.create();
  /**
   * Starts as NOT_SAVED_YET, becomes LOADING when a save request is subscribed and ERROR on
   * failure, and returns to NOT_SAVED_YET through complete().
   */
  private final BehaviorRelay<AdjustPointsScreen.AdjustPointsLoadingState> adjustPointsLoadingState =
      BehaviorRelay.createDefault(AdjustPointsScreen.AdjustPointsLoadingState.NOT_SAVED_YET);
  /**
   * Save triggers. As a PublishRelay it keeps no value, so only saves made while the pipeline is
   * subscribed are seen.
   */
  private final PublishRelay<Integer> saveAdjustmentAmount = PublishRelay.create();
  /**
   * withLatestFrom drops saves until this relay has emitted at least once, so a reason must be set
   * before the first save takes effect.
   */
  private final PublishRelay<LoyaltyServiceHelper.AdjustPointsReason> adjustReason =
      PublishRelay.create();

  @Inject public AdjustPointsFlow(Flow flow, LoyaltyServiceHelper loyaltyService,
      Features features) {
    this.flow = flow;
    this.loyaltyService = loyaltyService;
    this.features = features;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The scope's tree key must be a CrmScope or the cast throws; every screen this flow opens is
    // built on this path.
    crmPath = (CrmScope) RegisterTreeKey.get(scope);

    MortarScopes.disposeOnExit(scope, saveAdjustmentAmount.withLatestFrom(seed, adjustReason, Triple::new)
        .switchMapSingle(triple -> {
          int beforeBalance = getLoyaltyStatusPoints();
          // Example: a balance of 30 with a stored adjustment of -30 gives an after balance of 0.
          // When negatives are off, the check below throws for any result under 0.
          int afterBalance = adjustmentAmount.getValue() + beforeBalance;
          if (!canGoNegative()) {
            Preconditions.checkState(afterBalance >= 0, "Balance cannot go negative!");
          }
          // The customer is identified by the first loyalty_status entry of the seed response.
          return loyaltyService.adjustPunches(
              triple.getSecond().loyalty_status.get(0).customer_identifier,
              beforeBalance,
              afterBalance,
              triple.getThird())
              .doOnSubscribe(
                  __ -> adjustPointsLoadingState.accept(
                      AdjustPointsScreen.AdjustPointsLoadingState.LOADING));
        })
        .subscribe(failOrSuccess -> failOrSuccess.handle(
            response -> {
              // Leaves both flow screens, then resets shared state before notifying onResult
              // subscribers.
              Flows.goBackPast(flow, AdjustPointsScreen.class, ViewLoyaltyBalanceScreen.class);
              complete();
              result.accept(Unit.INSTANCE);
            },
            error -> adjustPointsLoadingState.accept(
                AdjustPointsScreen.AdjustPointsLoadingState.ERROR)
        )));
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  /**
   * Nothing is written to or read from the bundle; the flow's state lives only in memory.
   */
  @Override public void onSave(Bundle outState) {

  }

  @Override public void onLoad(Bundle savedInstanceState) {

  }

  @Override public void onExitScope() {

  }

  /**
   * Resetting the amount to 0 here gives adjustmentAmount its first value, so getValue() is not
   * null afterwards.
   */
  public void showFirstScreen(GetLoyaltyStatusForContactResponse response) {
    seed.accept(response);
    adjustmentAmount.accept(0);
    flow.set(new ViewLoyaltyBalanceScreen(crmPath));
  }

  /**
   * Returns every piece of shared state to its starting value so the next showFirstScreen starts
   * from scratch.
   */
  private void complete() {
    adjustmentType = null;
    adjustmentAmount.accept(0);
    adjustPointsLoadingState.accept(AdjustPointsScreen.AdjustPointsLoadingState.NOT_SAVED_YET);
    seed.accept(INACTIVE_SEED);
  }

  public Observable<Unit> onResult() {
    return result;
  }

  @Override public int getLoyaltyStatusPoints() {
    return LoyaltyServiceHelper.getPointsFromGetLoyaltyStatus(seed.getValue());
  }

  @Override public void closeViewLoyaltyBalanceScreen() {
    Flows.goBackFrom(flow, ViewLoyaltyBalanceScreen.class);
    complete();
  }

  @Override public void goToAdjustPointsScreen(ViewLoyaltyBalanceScreen.Runner.AdjustmentType type) {
    adjustmentType = type;
    flow.set(new AdjustPointsScreen(crmPath));
  }

  @Override public ViewLoyaltyBalanceScreen.Runner.AdjustmentType getAdjustmentType() {
    return adjustmentType;
  }

  @Override public Observable<AdjustPointsScreen.AdjustPointsLoadingState> adjustPointsLoadingState() {
    return adjustPointsLoadingState;
  }

  /**
   * Passes the current signed amount into the save pipeline.
   */
  @Override public void saveAdjustmentAmount() {
    saveAdjustmentAmount.accept(adjustmentAmount.getValue());
  }

  @Override public Observable<Integer> currentAdjustment() {
    // Screens see only the magnitude: -30 and 30 both show as 30.
    return adjustmentAmount.map(amount -> Math.abs(amount));
  }

  @Override public void enterAdjustment(int amount) {
    // Any type other than ADD_POINTS, including a null type, makes the amount negative. Example
    // with negatives off: a balance of 30 and a removal of 50 give -50; since 30 - 50 < 0, the
    // amount is clamped to -30 and the balance would end at 0.
    int newAmount = amount
        * (getAdjustmentType() == ViewLoyaltyBalanceScreen.Runner.AdjustmentType.ADD_POINTS ? 1 : -1);
    if (!canGoNegative()) {
      // If we can't go negative and the user is trying to remove more than their balance,
      // remove only the appropriate amount.
      int currentBalance = getLoyaltyStatusPoints();
      if (currentBalance + newAmount < 0) {
        // Set newAmount to something so that if we take the point value from
        // getLoyaltyStatusPoints, change its sign, then add to balance, we'll get zero.
        newAmount = -currentBalance;
      }
    }
    adjustmentAmount.accept(newAmount);
  }

  @Override public void closeAdjustPointsScreen() {
    // Discards the entered amount but keeps the seed and the type, returning to the balance
    // screen.
    adjustmentAmount.accept(0);
    Flows.goBackFrom(flow, AdjustPointsScreen.class);
  }

  @Override public void setAdjustReason(LoyaltyServiceHelper.AdjustPointsReason reason) {
    adjustReason.accept(reason);
  }

  @Override public boolean shouldShowSmsDisclaimer() {
    // True only when the SMS warning feature is on and points are being removed.
    return features.isEnabled(Features.Feature.LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING)
        && adjustmentType == ViewLoyaltyBalanceScreen.Runner.AdjustmentType.REMOVE_POINTS;
  }

  @Override public boolean canGoNegative() {
    return features.isEnabled(Features.Feature.LOYALTY_CAN_ADJUST_POINTS_NEGATIVE);
  }
}
