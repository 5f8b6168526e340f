/*
 * Adds a Help applet entry for the loyalty reward redemption tour. The entry is visible while
 * LOYALTY_TUTORIALS_ENROLLMENT is enabled. Its badge comes from a stored boolean preference: it
 * carries the "new" label while the preference is false and no label once it is true. A tap starts
 * the REDEMPTION tour and then refreshes the help badge. This class only reads the preference and
 * never writes it.
 */
package com.squareup.help.tutorials.content

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.RegisterTapName
import com.squareup.dagger.getValue
import com.squareup.help.impl.R
import com.squareup.register.tutorial.loyalty.LoyaltyTourStarter
import com.squareup.register.tutorial.loyalty.LoyaltyTourType
import com.squareup.settings.LoyaltyRedeemRewardsTutorialViewed
import com.squareup.settings.server.Features
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.help.HelpBadge
import com.squareup.util.Res
import dagger.Lazy
import javax.inject.Inject

@Deprecated("Feature was never completed, need to re-assess.")
class RedeemRewardsTutorial @Inject constructor(
  private val features: Features,
  @LoyaltyRedeemRewardsTutorialViewed private val redeemRewardsTutorialViewed: Preference<Boolean>,
  lazyLoyaltyTourStarter: Lazy<LoyaltyTourStarter>,
  lazyHelpBadge: Lazy<HelpBadge>,
  res: Res
) : HelpAppletContent(
  R.string.loyalty_redeem,
  res.getString(R.string.loyalty_redeem_subtext),
  tapName = RegisterTapName.SUPPORT_LOYALTY_REDEEM_REWARDS_TUTORIAL
) {

  /**
   * Both collaborators are resolved on first use from their Lazy wrappers.
   */
  private val loyaltyTourStarter: LoyaltyTourStarter by lazyLoyaltyTourStarter
  private val helpBadge: HelpBadge by lazyHelpBadge

  override fun shouldDisplay(): Boolean {
    return features.isEnabled(Features.Feature.LOYALTY_TUTORIALS_ENROLLMENT)
  }

  /**
   * Recomputed from the preference on each call: false sets new_word, and true clears the badge to
   * null.
   */
  override fun updateBadge() {
    if (!redeemRewardsTutorialViewed.get()) {
      // Uses the string from com.squareup.help.R, not from the impl R imported above.
      badgeStringId = com.squareup.help.R.string.new_word
    } else {
      badgeStringId = null
    }
  }

  override fun onClick() {
    loyaltyTourStarter.startLoyaltyTour(LoyaltyTourType.REDEMPTION)
    // Refreshed after the tour starts, on every tap.
    helpBadge.refresh()
  }
}
