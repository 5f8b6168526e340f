/*
 * Sends loyalty screen views and actions to analytics, normally as two events per call. The
 * merchant copy has no subject, and the buyer copy has a Subject built from the same loyalty
 * event. Each public method picks a merchant and buyer event-name pair and builds one of the
 * nested event classes. Every class copies the tender's client id and then, depending on
 * isMerchant, either the buyer token or the unit token into Gson-serialized fields. Screen
 * timeouts are the exception and log a single CRM event carrying only the screen name.
 */
package com.squareup.loyalty;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.analytics.event.v1.ViewEvent;
import com.squareup.crm.events.CrmScreenTimeoutEvent;
import com.squareup.protos.eventstream.v1.Subject;
import com.squareup.util.Strings;

import javax.inject.Inject;

import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_SUCCESS_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_SUCCESS_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_TIMEOUT_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_TIMEOUT_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_VIEW_REWARD_TERMS_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_VIEW_REWARD_TERMS_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_NO_THANKS_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_NO_THANKS_MERCHANT;
import static com.squareup.analytics.RegisterViewName.LOYALTY_ENROLL_BUYER;
import static com.squareup.analytics.RegisterViewName.LOYALTY_ENROLL_MERCHANT;
import static com.squareup.analytics.RegisterViewName.LOYALTY_STATUS_PROGRESS_REWARD_BUYER;
import static com.squareup.analytics.RegisterViewName.LOYALTY_STATUS_PROGRESS_REWARD_MERCHANT;

/**
 * Analytics events for the Loyalty workflow.
 */
@Deprecated
public class LoyaltyAnalytics {
  /**
   * The only shared state; every method writes through this one Analytics instance and keeps
   * nothing between calls.
   */
  private final Analytics analytics;

  @Inject
  public LoyaltyAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  // Enroll merchant / buyer
  public void logViewEnroll(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    // The merchant copy is logged first with a null subject, then the buyer copy with a subject
    // from the same event, so one call always emits two events in that order.
    analytics.logEvent(new EnrollView(LOYALTY_ENROLL_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new EnrollView(LOYALTY_ENROLL_BUYER, false, loyaltyEvent, newBuyerSubject(loyaltyEvent)));
  }

  // Earn merchant / buyer
  public void logViewStatusProgressReward(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    // Same merchant-then-buyer pairing as the enroll view; this view class also records the
    // event's pointsEarnedTotal on both copies.
    analytics.logEvent(
        new StatusProgressRewardView(LOYALTY_STATUS_PROGRESS_REWARD_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new StatusProgressRewardView(LOYALTY_STATUS_PROGRESS_REWARD_BUYER, false, loyaltyEvent,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * timeSpentOnScreen reaches both copies unchanged. No unit is set or converted here, so whatever
   * the caller measures is what gets logged.
   */
  public void logActionEnrollSubmit(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent,
      double timeSpentOnScreen) {
    analytics.logEvent(
        new EnrollSubmitAction(LOYALTY_ENROLL_SUBMIT_MERCHANT, true, loyaltyEvent,
            timeSpentOnScreen));
    analytics.logEvent(
        new EnrollSubmitAction(LOYALTY_ENROLL_SUBMIT_BUYER, false, loyaltyEvent, timeSpentOnScreen,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Success, timeout and reward-terms logging carry only the three token fields and no duration.
   */
  public void logActionEnrollSubmitSuccess(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(
        new EnrollSubmitSuccessAction(LOYALTY_ENROLL_SUBMIT_SUCCESS_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new EnrollSubmitSuccessAction(LOYALTY_ENROLL_SUBMIT_SUCCESS_BUYER, false, loyaltyEvent,
            newBuyerSubject(loyaltyEvent)));
  }

  public void logActionEnrollSubmitTimeout(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(
        new EnrollSubmitTimeoutAction(LOYALTY_ENROLL_SUBMIT_TIMEOUT_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new EnrollSubmitTimeoutAction(LOYALTY_ENROLL_SUBMIT_TIMEOUT_BUYER, false, loyaltyEvent,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Like the submit method, this records the screen duration on both the merchant and buyer
   * copies.
   */
  public void logActionNoThanks(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent,
      double timeSpentOnScreen) {
    analytics.logEvent(
        new NoThanksAction(LOYALTY_NO_THANKS_MERCHANT, true, loyaltyEvent, timeSpentOnScreen));
    analytics.logEvent(
        new NoThanksAction(LOYALTY_NO_THANKS_BUYER, false, loyaltyEvent, timeSpentOnScreen,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Unlike the other methods, this sends one event with no merchant/buyer split and no loyalty
   * data.
   */
  public void logActionEnrollTimeout(String screenName) {
    analytics.logEvent(new CrmScreenTimeoutEvent(screenName));
  }

  public void logActionViewRewardTerms(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(
        new ViewRewardTermsAction(LOYALTY_ENROLL_VIEW_REWARD_TERMS_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new ViewRewardTermsAction(LOYALTY_ENROLL_VIEW_REWARD_TERMS_BUYER, false, loyaltyEvent,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Creates a buyer subject, as seen in the eventstream logs.
   */
  private static Subject newBuyerSubject(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    // The anonymized token is the tender's client id, the same value every event stores as
    // client_payment_token. user_token comes from buyerToken and is null when the event has no
    // usable phone token.
    return new Subject.Builder().anonymized_user_token(loyaltyEvent.getTenderIdPair().client_id)
        .user_token(buyerToken(loyaltyEvent))
        .build();
  }

  /**
   * Returns null when Strings.isBlank reports the phone token blank, and otherwise prefixes it
   * with "p-". A phone token abc123 gives p-abc123.
   */
  private static String buyerToken(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    String userToken = loyaltyEvent.phoneToken;
    return Strings.isBlank(userToken) ? null : "p-" + userToken;
  }

  private static class EnrollView extends ViewEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    /**
     * Set only on the buyer copy (isMerchant false); it is null on the merchant copy.
     */
    @SerializedName("unit_token") final String unitToken;
    /**
     * Set only on the merchant copy. The buyer copy carries the same prefixed token inside its
     * Subject instead, so neither copy has it both ways.
     */
    @SerializedName("buyer_token") final String buyerToken;

    EnrollView(RegisterViewName view, boolean isMerchant, MaybeLoyaltyEvent.LoyaltyEvent event) {
      // The three-argument form is what the merchant copies use; it delegates with a null subject.
      this(view, isMerchant, event, null);
    }

    EnrollView(RegisterViewName viewName, boolean isMerchant, MaybeLoyaltyEvent.LoyaltyEvent event,
        Subject subject) {
      // The view name and subject go to the superclass before the payload fields are filled. A
      // null subject here marks the merchant copy.
      super(viewName, subject);
      this.clientPaymentToken = event.getTenderIdPair().client_id;
      // For each copy, isMerchant selects exactly one of unitToken and buyerToken, though
      // buyerToken can still come out null for a blank phone token.
      this.unitToken = isMerchant ? null : event.unitToken;
      this.buyerToken = isMerchant ? buyerToken(event) : null;
    }
  }

  /**
   * Same token layout as EnrollView, plus the earned punch total.
   */
  private static class StatusProgressRewardView extends ViewEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;
    @SerializedName("punch_earned") final int punchEarned;

    StatusProgressRewardView(RegisterViewName view, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event) {
      this(view, isMerchant, event, null);
    }

    StatusProgressRewardView(RegisterViewName viewName, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, Subject subject) {
      super(viewName, subject);
      this.clientPaymentToken = event.getTenderIdPair().client_id;
      this.unitToken = isMerchant ? null : event.unitToken;
      this.buyerToken = isMerchant ? buyerToken(event) : null;
      // pointsEarnedTotal is logged under the key punch_earned. It is not tied to isMerchant, so
      // both copies carry it.
      this.punchEarned = event.pointsEarnedTotal;
    }
  }

  /**
   * Uses the same token layout as the views, plus time_spent_on_screen, and is built as an
   * ActionEvent rather than a ViewEvent.
   */
  private static class EnrollSubmitAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;
    @SerializedName("time_spent_on_screen") final double timeSpentOnScreen;

    EnrollSubmitAction(RegisterActionName action, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, double timeSpentOnScreen) {
      this(action, isMerchant, event, timeSpentOnScreen, null);
    }

    EnrollSubmitAction(RegisterActionName actionName, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, double timeSpentOnScreen, Subject subject) {
      // As with the views, a null subject here means the merchant copy.
      super(actionName, subject);

      this.clientPaymentToken = event.getTenderIdPair().client_id;
      this.unitToken = isMerchant ? null : event.unitToken;
      this.buyerToken = isMerchant ? buyerToken(event) : null;
      this.timeSpentOnScreen = timeSpentOnScreen;
    }
  }

  /**
   * The success, timeout and reward-terms action classes have identical payloads and differ only
   * in the action name their callers pass.
   */
  private static class EnrollSubmitSuccessAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;

    EnrollSubmitSuccessAction(RegisterActionName action, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event) {
      this(action, isMerchant, event, null);
    }

    EnrollSubmitSuccessAction(RegisterActionName actionName, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, Subject subject) {
      super(actionName, subject);

      this.clientPaymentToken = event.getTenderIdPair().client_id;
      this.unitToken = isMerchant ? null : event.unitToken;
      this.buyerToken = isMerchant ? buyerToken(event) : null;
    }
  }

  /**
   * Built only by logActionEnrollSubmitTimeout, which is distinct from logActionEnrollTimeout's
   * single CRM event.
   */
  private static class EnrollSubmitTimeoutAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;

    EnrollSubmitTimeoutAction(RegisterActionName action, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event) {
      this(action, isMerchant, event, null);
    }

    EnrollSubmitTimeoutAction(RegisterActionName actionName, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, Subject subject) {
      super(actionName, subject);

      this.clientPaymentToken = event.getTenderIdPair().client_id;
      this.unitToken = isMerchant ? null : event.unitToken;
      this.buyerToken = isMerchant ? buyerToken(event) : null;
    }
  }

  /**
   * Same fields as EnrollSubmitAction; it is built only by logActionNoThanks.
   */
  private static class NoThanksAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;
    @SerializedName("time_spent_on_screen") final double timeSpentOnScreen;

    NoThanksAction(RegisterActionName action, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, double timeSpentOnScreen) {
      this(action, isMerchant, event, timeSpentOnScreen, null);
    }

    NoThanksAction(RegisterActionName actionName, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, double timeSpentOnScreen, Subject subject) {
      super(actionName, subject);

      this.clientPaymentToken = event.getTenderIdPair().client_id;
      this.unitToken = isMerchant ? null : event.unitToken;
      this.buyerToken = isMerchant ? buyerToken(event) : null;
      // The duration is stored unchanged, as with the submit action.
      this.timeSpentOnScreen = timeSpentOnScreen;
    }
  }

  /**
   * Built only by logActionViewRewardTerms, with the same merchant-then-buyer pairing.
   */
  private static class ViewRewardTermsAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;

    ViewRewardTermsAction(RegisterActionName action, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event) {
      this(action, isMerchant, event, null);
    }

    ViewRewardTermsAction(RegisterActionName actionName, boolean isMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent event, Subject subject) {
      super(actionName, subject);

      this.clientPaymentToken = event.getTenderIdPair().client_id;
      this.unitToken = isMerchant ? null : event.unitToken;
      this.buyerToken = isMerchant ? buyerToken(event) : null;
    }
  }
}
