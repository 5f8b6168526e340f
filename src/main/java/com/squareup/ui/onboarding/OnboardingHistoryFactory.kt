/*
 * Builds a history from home and the current history, then places the deep-link bootstrap screen
 * on top.
 */
package com.squareup.ui.onboarding

import com.squareup.onboarding.OnboardingDeepLinkBootstrapScreen
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import flow.History

class OnboardingHistoryFactory(
  private val onboardingDiverter: OnboardingDiverter
) : HistoryFactory {

  /**
   * Returns null rather than a permission set.
   */
  override fun getPermissions(): Set<Permission>? = null

  override fun createHistory(
    home: Home,
    currentHistory: History?
  ): History {
    // push adds OnboardingDeepLinkBootstrapScreen as the top entry, so it is shown above whatever
    // history buildUpon produces.
    return home.buildUpon(currentHistory)
        .push(OnboardingDeepLinkBootstrapScreen(onboardingDiverter))
        .build()
  }
}
