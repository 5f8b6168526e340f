/*
 * Maps any Unit output to SettingsPageOutput.BackPressed, so the page's output always means going
 * back.
 */
package com.squareup.ui.settings.taxes

import com.squareup.settingsv2.SettingsPageOutput

internal object TaxesPageEntryBackPressed : (Unit) -> SettingsPageOutput {
  override fun invoke(it: Unit): SettingsPageOutput {
    return SettingsPageOutput.BackPressed
  }
}
