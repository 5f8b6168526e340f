package com.squareup.referralsv2banner

import kotlinx.coroutines.flow.Flow

/** Whether the reports screen shows the banner that invites the merchant to send referrals. */
interface ReferralsBannerVisibility {
  fun shouldShowBanner(): Flow<Boolean>

  /** Called when the merchant closes the banner. */
  fun hideBanner()
}
