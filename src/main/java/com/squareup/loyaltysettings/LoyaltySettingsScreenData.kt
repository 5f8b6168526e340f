/*
 * Models the loyalty settings screen as a closed set of states: loyalty inactive, active with
 * post-transaction loyalty off, or active with it on. Only the last state carries toggle values.
 */
package com.squareup.loyaltysettings

/**
 * State shown on the loyalty settings screen.
 */
sealed class LoyaltySettingsScreenData {

  sealed class LoyaltyActive : LoyaltySettingsScreenData() {
    data class PostTransactionLoyaltyEnabled(
      val showNonQualifyingEvents: Boolean,
      val timeout30: Boolean,
      val timeout60: Boolean,
      val timeout90: Boolean,
      val frontOfTransactionToggleDisplayed: Boolean,
      val frontOfTransactionEnabled: Boolean,
      val shouldShowCardLinkedRedemptionToggle: Boolean,
      val isCardLinkedRedemptionEnabled: Boolean
    ) : LoyaltyActive()

    /**
     * Carries no fields because no post-transaction toggles apply in this state.
     */
    object PostTransactionLoyaltyDisabled : LoyaltyActive()
  }

  /**
   * Loyalty is not in use.
   */
  object LoyaltyInactive : LoyaltySettingsScreenData()
}
