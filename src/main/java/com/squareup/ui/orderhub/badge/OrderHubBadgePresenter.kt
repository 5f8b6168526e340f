package com.squareup.ui.orderhub.badge

import com.squareup.marin.widgets.Badgeable

interface OrderHubBadgePresenter {

  /**
   * Takes/drops a subscription to the BadgePresenter for a given [badgeable]
   */
  fun takeView(badgeable: Badgeable)
  /**
   * Releases the subscription that takeView took for the same badgeable.
   */
  fun dropView(badgeable: Badgeable)
}
