/*
 * Builds a Flow history that opens card reader pairing, starting from the home history built on
 * the current one and stacking the settings sections list, the card readers screen and the pairing
 * screen from PairingScreenV2.
 */
package com.squareup.ui.settings

import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.buildUpon
import com.squareup.ui.settings.paymentdevices.CardReadersScreen
import com.squareup.ui.settings.paymentdevices.pairing.PairingScreenV2
import flow.History
import javax.inject.Inject

class PairingHistoryFactory @Inject constructor(
  private val pairingScreenV2: PairingScreenV2
) : HistoryFactory {

  /**
   * The last pushed screen is the top, so backing out goes pairing, then card readers, then
   * settings sections, then home's history.
   */
  override fun createHistory(
    home: Home,
    currentHistory: History?
  ): History = home.buildUpon(currentHistory)
      .push(SettingsSectionsScreen.INSTANCE)
      .push(CardReadersScreen.INSTANCE)
      .push(pairingScreenV2.pairingScreen)
      .build()
}
