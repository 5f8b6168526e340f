package com.squareup.settings.server;

import com.squareup.onboarding.OnboardingType;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.features.FlagsAndPermissions;

/** Where the account stands in activation, and how its onboarding should run. */
public class OnboardingSettings {
  private final AccountStatusResponse response;
  private final Features features;

  public OnboardingSettings(AccountStatusResponse response, Features features) {
    this.response = response;
    this.features = features;
  }

  /** Whether the account may still go through activation, that is, it isn't activated yet. */
  private boolean canOnboard() {
    FlagsAndPermissions flags = response.features;
    return flags != null && Boolean.TRUE.equals(flags.can_onboard);
  }

  /** An activated account takes cards; one that may still onboard doesn't yet. */
  public boolean acceptsCards() {
    return !canOnboard();
  }

  /** After sign up, activation is offered in the app while the account may still onboard. */
  public boolean showInAppActivationPostSignup() {
    return canOnboard();
  }

  /** Activation happens in the browser when the account's onboarding flow is a web one. */
  public boolean shouldActivateOnTheWeb() {
    OnboardingType.Variant variant = OnboardingType.fromString(onboardingFlowTypeString());
    return variant == OnboardingType.Variant.WEB || variant == OnboardingType.Variant.V2_WEB;
  }

  public boolean showReferralAfterActivation() {
    return features.isEnabled(Features.Feature.ONBOARDING_REFERRAL);
  }

  /** The onboarding flow the server names for Android; empty when it names none. */
  public String onboardingFlowTypeString() {
    FlagsAndPermissions flags = response.features;
    if (flags == null || flags.onboard == null || flags.onboard.onboarding_flow_android == null) {
      return "";
    }
    return flags.onboard.onboarding_flow_android;
  }

  public boolean isEligibleForSquareCardPayments() {
    FlagsAndPermissions flags = response.features;
    return flags != null && Boolean.TRUE.equals(flags.eligible_for_square_card_processing);
  }
}
