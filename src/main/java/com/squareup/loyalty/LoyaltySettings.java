package com.squareup.loyalty;

import com.squareup.server.account.status.AccrualRules;
import com.squareup.server.account.status.ExpirationPolicy;
import com.squareup.server.account.status.RewardTier;
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService;
import java.util.List;
import androidx.annotation.Nullable;

/**
 * The seller's loyalty program as the server describes it, and the loyalty choices made on this
 * device (whether the enrollment screens show after a sale and for how long).
 */
public interface LoyaltySettings {
  /** Whether the seller has a loyalty program, active or not. */
  boolean hasLoyaltyProgram();

  /** Whether the seller's loyalty program is running now. */
  boolean isLoyaltyProgramActive();

  /** The program's id, null without one. */
  @Nullable String getLoyaltyProgramId();

  /** Whether points can be redeemed for rewards here. */
  boolean canRedeemPoints();

  /** The rewards of the program, cheapest first; null without a program. */
  @Nullable List<RewardTier> rewardTiers();

  /** How points are earned; null without a program. */
  @Nullable AccrualRules accrualRules();

  /** When points expire; null when they don't. */
  @Nullable ExpirationPolicy getExpirationPolicy();

  /** What the program calls its points ("Point"/"Points", "Star"/"Stars"...). */
  PointsTerms pointsTerms();

  /** What the program calls a fraction of a point, if it has one. */
  @Nullable String getSubunitName();

  /** Whether the enrollment and status screens show at the end of a sale. */
  boolean isLoyaltyScreensEnabled();

  void setLoyaltyScreensEnabled(boolean enabled);

  /** Whether a sale that earns no points still shows the loyalty screen. */
  boolean getShowNonQualifyingLoyaltyEvents();

  void setShowNonQualifyingLoyaltyEvents(boolean show);

  /** How long the loyalty screen stays up before the sale moves on. */
  long getLoyaltyScreenTimeoutSeconds();

  void setLoyaltyScreenTimeoutSeconds(long seconds);

  /** {@link #getLoyaltyScreenTimeoutSeconds()} in milliseconds. */
  long getLoyaltyScreenTimeoutMillis();

  /** Whether a reward can be redeemed by the card the customer pays with. */
  boolean isLoyaltyCardLinkedRedemptionEnabled();

  void setLoyaltyCardLinkedRedemptionEnabled(boolean enabled);

  /** Whether the program is joined with the buyer's Cash App. */
  boolean isCashAppIntegrationEnabled();

  /** Whether the enrollment screen shows the merchant's own image behind it. */
  boolean shouldShowMerchantBackgroundInCheckout();

  /** The business name shown to buyers. */
  @Nullable String getMerchantName();

  /** The merchant's profile image shown to buyers, if any. */
  @Nullable String getMerchantProfileImageUrl();

  /** The terms of service buyers agree to when they enroll, null when the program has none. */
  @Nullable LoyaltyTermsOfService getTermsOfService();
}
