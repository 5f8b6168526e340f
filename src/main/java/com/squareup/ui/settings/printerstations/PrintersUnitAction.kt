/*
 * Handles the child's Unit output by building an action that runs PrintersBackPressedUpdater, so
 * every output from the child reaches the settings page as BackPressed.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal object PrintersUnitAction :
  Function1<Unit, WorkflowAction<SettingsEntryProps, Nothing, SettingsPageOutput>> {
  override fun invoke(
    unit: Unit
  ): WorkflowAction<SettingsEntryProps, Nothing, SettingsPageOutput> = action {
    PrintersBackPressedUpdater(this)
  }
}
