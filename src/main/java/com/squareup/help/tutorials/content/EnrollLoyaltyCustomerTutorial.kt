/*
 * Help-applet entry that launches the loyalty enrollment tour, shown only while the loyalty
 * tutorials enrollment feature is enabled. Its badge reads "new" until the enroll-tutorial-viewed
 * preference turns true, and is cleared after that. The tour starter and help badge are injected
 * as dagger.Lazy and read through property delegation, so they are built on first tap; onClick
 * starts the ENROLL tour and then refreshes the help badge.
 */
package com.squareup.help.tutorials.content

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.RegisterTapName
import com.squareup.dagger.getValue
import com.squareup.help.impl.R
import com.squareup.register.tutorial.loyalty.LoyaltyTourStarter
import com.squareup.register.tutorial.loyalty.LoyaltyTourType
import com.squareup.settings.LoyaltyEnrollTutorialViewed
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_TUTORIALS_ENROLLMENT
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.help.HelpBadge
import com.squareup.util.Res
import javax.inject.Inject

/**
 * The EnrollLoyaltyCustomerTutorial starts the loyalty enrollment tutorial.
 */
@Deprecated("Feature was never completed, need to re-assess.")
class EnrollLoyaltyCustomerTutorial @Inject constructor(
  private val features: Features,
  @LoyaltyEnrollTutorialViewed
  private val enrollLoyaltyTutorialViewed: Preference<Boolean>,
  lazyLoyaltyTourStarter: dagger.Lazy<LoyaltyTourStarter>,
  lazyHelpBadge: dagger.Lazy<HelpBadge>,
  res: Res
) : HelpAppletContent(
  name = R.string.loyalty_enroll,
  subtext = res.getString(R.string.loyalty_enroll_subtext),
  tap = RegisterTapName.SUPPORT_LOYALTY_ENROLL_TUTORIAL
) {
  private val loyaltyTourStarter by lazyLoyaltyTourStarter
  private val helpBadge by lazyHelpBadge

  override fun shouldDisplay(): Boolean {
    return features.isEnabled(LOYALTY_TUTORIALS_ENROLLMENT)
  }

  override fun updateBadge() {
    // The preference is read on each call, so a change to it shows the next time the badge is
    // updated.
    if (!enrollLoyaltyTutorialViewed.get()) {
      badgeStringId = com.squareup.help.R.string.new_word
    } else {
      badgeStringId = null
    }
  }

  override fun onClick() {
    loyaltyTourStarter.startLoyaltyTour(LoyaltyTourType.ENROLL)
    helpBadge.refresh()
  }
}
