/*
 * Controls whether the unified activity section is shown. It is visible only when the feature flag
 * is on and the business banking settings report that card spend should show.
 */
package com.squareup.ui.balance

import com.squareup.applet.SectionAccess
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY
import javax.inject.Inject

class UnifiedActivityAccess @Inject constructor(
  private val features: Features,
  private val settings: AccountStatusSettings
) : SectionAccess() {
  override fun determineVisibility(): Boolean {
    return features.isEnabled(BIZBANK_SHOW_UNIFIED_ACTIVITY) && isSquareCardSeller
  }

  private val isSquareCardSeller: Boolean
    get() {
      // The settings are read again on each visibility check rather than cached.
      val bizbankSettings = settings.businessBankingSettings
      return bizbankSettings.showCardSpend()
    }
}
