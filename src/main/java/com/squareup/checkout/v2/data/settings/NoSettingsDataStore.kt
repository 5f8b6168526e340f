/*
 * Implements SettingsDataStore with constant values and empty scope callbacks, and Anvil binds it
 * as the SettingsDataStore in LoggedInScope.
 */
package com.squareup.checkout.v2.data.settings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.v2.data.settings.model.ProbableProductIntent
import com.squareup.checkout.v2.data.settings.model.SettingsData
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject
import kotlinx.coroutines.flow.emptyFlow
import mortar.MortarScope

@ContributesBinding(LoggedInScope::class)
class NoSettingsDataStore @Inject constructor() : SettingsDataStore {
  override val productIntent = ProbableProductIntent.Unknown
  override val subunitName = ""
  /**
   * These vars only keep what is assigned to them in this instance, starting from false.
   */
  override var isSkipReviewSaleEnabled: Boolean = false
  override var isOpenTicketsEnabled: Boolean = false
  /**
   * emptyFlow completes at once without emitting, so collectors of settingsData never receive a
   * SettingsData.
   */
  override val settingsData = emptyFlow<SettingsData>()

  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}
}
