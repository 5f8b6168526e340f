/*
 * Implements OrderHubBadgePresenter by forwarding each takeView and dropView call unchanged to the
 * injected BadgePresenter.
 */
package com.squareup.ui.orderhub.badge

import com.squareup.applet.BadgePresenter
import com.squareup.marin.widgets.Badgeable
import javax.inject.Inject

class RealOrderHubBadgePresenter @Inject constructor(
  private val badgePresenter: BadgePresenter
) : OrderHubBadgePresenter {
  override fun takeView(badgeable: Badgeable) {
    badgePresenter.takeView(badgeable)
  }

  override fun dropView(badgeable: Badgeable) {
    badgePresenter.dropView(badgeable)
  }
}
