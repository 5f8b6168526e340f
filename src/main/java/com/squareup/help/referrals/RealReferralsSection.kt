/*
 * Binds the referrals help section for the activity scope, with one instance per scope, which
 * opens the referral master-detail screen and reports the referral support tap. Its nested list
 * entry shows the free-processing referral title and takes its badge count directly from
 * ReferralsVisibility.
 */
package com.squareup.help.referrals

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.referrals.R
import com.squareup.referrals.ReferralsVisibility
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealReferralsSection
@Inject constructor(
  referralsAccess: ReferralsAccess
) : ReferralsSection(referralsAccess) {
  override fun getInitialScreen(): RegisterTreeKey = ReferralMasterDetailScreen.INSTANCE
  override fun tapName(): RegisterTapName = RegisterTapName.SUPPORT_REFERRAL

  @ContributesBinding(ActivityScope::class)
  class ListEntry @Inject constructor(
    section: ReferralsSection,
    res: Res,
    private val referralsVisibility: ReferralsVisibility
  ) : ReferralsSection.ListEntry(section, R.string.referral_get_free_processing, res) {
    /**
     * Shows the "new" word until a referral has been viewed. After that it returns null, so the
     * row has no value text.
     */
    override fun getValueText(): String? =
      if (referralsVisibility.hasViewedReferral()) null
      else res.getString(com.squareup.help.R.string.new_word)
    override fun badgeCount(): Observable<Int> {
      return referralsVisibility.badgeCount()
    }
  }
}
