/*
 * Receives the taxes page's SettingsEntryProps and returns Unit without acting on them.
 */
package com.squareup.ui.settings.taxes

import com.squareup.settingsv2.SettingsEntryProps

internal object TaxesPageEntryPropsHandler : (SettingsEntryProps) -> Unit {
  // Props are ignored.
  override fun invoke(it: SettingsEntryProps) {
  }
}
