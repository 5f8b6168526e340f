/*
 * Holds the single update step that PrintersUnitAction runs: it sets the output to BackPressed,
 * and because the action is stateless there is no state to change.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow1.WorkflowAction

internal object PrintersBackPressedUpdater :
  Function1<WorkflowAction<SettingsEntryProps, Nothing, SettingsPageOutput>.Updater, Unit> {
  override fun invoke(
    updater: WorkflowAction<SettingsEntryProps, Nothing, SettingsPageOutput>.Updater
  ) {
    updater.setOutput(SettingsPageOutput.BackPressed)
  }
}
