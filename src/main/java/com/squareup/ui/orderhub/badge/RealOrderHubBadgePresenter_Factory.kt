/*
 * Supplies RealOrderHubBadgePresenter for Dagger: get() fetches a BadgePresenter from its provider
 * on each call and builds a new presenter through newInstance.
 */
package com.squareup.ui.orderhub.badge

import com.squareup.applet.BadgePresenter
import dagger.internal.Factory
import javax.inject.Provider

class RealOrderHubBadgePresenter_Factory(
  private val badgePresenter: Provider<BadgePresenter>
) : Factory<RealOrderHubBadgePresenter> {
  override fun get(): RealOrderHubBadgePresenter {
    return newInstance(badgePresenter.get())
  }

  companion object {
    @JvmStatic
    fun create(
      badgePresenter: Provider<BadgePresenter>
    ): RealOrderHubBadgePresenter_Factory {
      // Only stores the provider, and nothing is resolved until get().
      return RealOrderHubBadgePresenter_Factory(badgePresenter)
    }

    @JvmStatic
    fun newInstance(badgePresenter: BadgePresenter): RealOrderHubBadgePresenter {
      return RealOrderHubBadgePresenter(badgePresenter)
    }
  }
}
