/*
 * The three singleton outcomes a referral-and-rewards workflow can report to its parent.
 */
package com.squareup.referralsv2.ui

sealed class ReferralAndRewardsOutput {
  object DeepLinkIntoSendReferrals : ReferralAndRewardsOutput()
  object LaunchedActivation : ReferralAndRewardsOutput()
  object ExitReferralsAndRewards : ReferralAndRewardsOutput()
}
