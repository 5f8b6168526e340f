/*
 * Declares read access to product intent, subunit name and a SettingsData stream, plus two
 * writable toggles; as Mortar Scoped, implementations receive enter and exit scope calls.
 */
package com.squareup.checkout.v2.data.settings

import com.squareup.checkout.v2.data.settings.model.ProbableProductIntent
import com.squareup.checkout.v2.data.settings.model.SettingsData
import kotlinx.coroutines.flow.Flow
import mortar.Scoped

/**
 * Simple access to certain settings information.
 */
interface SettingsDataStore : Scoped {
  val productIntent: ProbableProductIntent
  val subunitName: String

  val settingsData: Flow<SettingsData>

  var isSkipReviewSaleEnabled: Boolean
  var isOpenTicketsEnabled: Boolean
}
