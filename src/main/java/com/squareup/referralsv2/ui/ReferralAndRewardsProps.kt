/*
 * Selects send-referrals or your-rewards as the starting flow, recording the entry point it came
 * from.
 */
package com.squareup.referralsv2.ui

sealed class ReferralAndRewardsProps {
  data class LaunchSendReferrals(val entryPoint: ReferralsEntryPoint): ReferralAndRewardsProps()
  data class LaunchYourRewards(val entryPoint: RewardsEntryPoint): ReferralAndRewardsProps()
}
