/*
 * Visibility source that never shows the referrals banner: it emits a single false and then
 * completes, and hiding does nothing.
 */
package com.squareup.referralsv2banner

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@ContributesBinding(ActivityScope::class)
class NoReferralsBannerVisibility @Inject constructor() : ReferralsBannerVisibility {
  override fun shouldShowBanner(): Flow<Boolean> = flowOf(false)

  override fun hideBanner() {}
}
