/*
 * Answers the app's loyalty questions from two sources: the loyalty program in the account status
 * response, and the device's preferences injected under the qualifiers. Every program-backed
 * method goes through the program getter and gives null, false or a default resource string when
 * the response carries no program. The preference-backed getters and setters read and write their
 * Preference directly. Merchant name, profile image and subunit come from the account status
 * settings instead.
 */
package com.squareup.loyalty.impl

import com.f2prateek.rx.preferences2.Preference
import com.squareup.CountryCode
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.PointsTerms
import com.squareup.loyalty.R
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.AccrualRules
import com.squareup.server.account.status.ExpirationPolicy
import com.squareup.server.account.status.LoyaltyProgram
import com.squareup.server.account.status.LoyaltyProgram.ProgramStatus
import com.squareup.server.account.status.RewardTier
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_CARD_LINKED_REDEMPTION
import com.squareup.settings.server.Features.Feature.LOYALTY_CASH_INTEGRATION
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import javax.inject.Inject
import javax.inject.Provider

/**
 * [LoyaltySettings] from the account status's loyalty program (read afresh on each call, so a new
 * status is seen at once) and the device's own loyalty choices, kept in preferences.
 */
class RealLoyaltySettings @Inject constructor(
  private val statusResponseProvider: Provider<AccountStatusResponse>,
  private val accountStatusSettings: AccountStatusSettings,
  private val res: Res,
  @LoyaltyScreensEnabled private val loyaltyScreensEnabledPreference: Preference<Boolean>,
  @ShowNonQualifyingLoyaltyEvents
  private val showNonQualifyingLoyaltyEventsPreference: Preference<Boolean>,
  @LoyaltyScreenTimeoutSeconds private val loyaltyScreenTimeoutSecondsPreference: Preference<Long>,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  @LoyaltyCardLinkedRedemptionEnabled
  private val loyaltyCardLinkedRedemptionPreference: Preference<Boolean>,
  private val features: Features
) : LoyaltySettings {
  /**
   * Null when the response has no loyalty program, which turns each program-backed method below
   * into its empty answer.
   */
  private val program: LoyaltyProgram?
    get() = statusResponseProvider.get().loyalty_program

  override fun hasLoyaltyProgram(): Boolean {
    val status = program?.program_status
    // A missing status, UNKNOWN and NONE all mean no program; any other status counts, so an
    // inactive program still returns true here while isLoyaltyProgramActive returns false.
    return status != null && status != ProgramStatus.UNKNOWN && status != ProgramStatus.NONE
  }

  override fun isLoyaltyProgramActive(): Boolean = program?.program_status == ProgramStatus.ACTIVE

  override fun getLoyaltyProgramId(): String? = program?.loyalty_program_id

  /**
   * Needs an active program and at least one tier; a null or empty tier list gives false.
   */
  override fun canRedeemPoints(): Boolean =
    isLoyaltyProgramActive() && !program?.reward_tiers.isNullOrEmpty()

  /**
   * Ascending by cost, with a tier lacking points treated as 0 and so placed first; for costs 500,
   * null, 100 the order is null, 100, 500.
   */
  override fun rewardTiers(): List<RewardTier>? =
    program?.reward_tiers?.sortedBy { it.points ?: 0L }

  override fun accrualRules(): AccrualRules? = program?.accrual_rules

  override fun getExpirationPolicy(): ExpirationPolicy? = program?.expiration_policy

  /**
   * Each form falls back on its own: with one blank and other set to "stars", the result is the
   * default singular with "stars" as plural.
   */
  override fun pointsTerms(): PointsTerms {
    val terminology = program?.points_terminology
    val singular = terminology?.one.takeUnless { it.isNullOrBlank() }
      ?: res.getString(R.string.loyalty_points_default_singular)
    val plural = terminology?.other.takeUnless { it.isNullOrBlank() }
      ?: res.getString(R.string.loyalty_points_default_plural)
    return PointsTerms(singular, plural)
  }

  override fun getSubunitName(): String? = accountStatusSettings.merchantLocationSettings.subunitName

  override fun isLoyaltyScreensEnabled(): Boolean = loyaltyScreensEnabledPreference.get()

  override fun setLoyaltyScreensEnabled(enabled: Boolean) = loyaltyScreensEnabledPreference.set(enabled)

  override fun getShowNonQualifyingLoyaltyEvents(): Boolean =
    showNonQualifyingLoyaltyEventsPreference.get()

  override fun setShowNonQualifyingLoyaltyEvents(show: Boolean) =
    showNonQualifyingLoyaltyEventsPreference.set(show)

  override fun getLoyaltyScreenTimeoutSeconds(): Long = loyaltyScreenTimeoutSecondsPreference.get()

  override fun setLoyaltyScreenTimeoutSeconds(seconds: Long) =
    loyaltyScreenTimeoutSecondsPreference.set(seconds)

  /**
   * A 30-second preference gives 30000.
   */
  override fun getLoyaltyScreenTimeoutMillis(): Long = getLoyaltyScreenTimeoutSeconds() * 1000L

  /**
   * Both the feature flag and the preference must be on; the setter writes only the preference, so
   * with the flag off the getter stays false.
   */
  override fun isLoyaltyCardLinkedRedemptionEnabled(): Boolean =
    features.isEnabled(LOYALTY_CARD_LINKED_REDEMPTION) && loyaltyCardLinkedRedemptionPreference.get()

  override fun setLoyaltyCardLinkedRedemptionEnabled(enabled: Boolean) =
    loyaltyCardLinkedRedemptionPreference.set(enabled)

  /** The program's link with the buyers' payment app, where the feature is on; US merchants only. */
  override fun isCashAppIntegrationEnabled(): Boolean =
    features.isEnabled(LOYALTY_CASH_INTEGRATION) &&
      merchantCountryCodeProvider.countryCode == CountryCode.US &&
      program?.is_cash_integration_enabled == true

  /**
   * Depends only on the profile image URL being non-null; the loyalty program plays no part.
   */
  override fun shouldShowMerchantBackgroundInCheckout(): Boolean =
    getMerchantProfileImageUrl() != null

  override fun getMerchantName(): String? =
    accountStatusSettings.merchantLocationSettings.businessName

  override fun getMerchantProfileImageUrl(): String? =
    accountStatusSettings.merchantLocationSettings.profileImageUrl

  override fun getTermsOfService(): LoyaltyTermsOfService? = program?.terms_of_service
}
