package com.squareup.settingsv2.legacy

import com.squareup.container.ContainerTreeKey
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow1.Workflow

/** Makes a settings page workflow that shows a legacy (container) settings screen. */
interface SettingsLegacyWorkflowFactory {
  fun create(treeKey: ContainerTreeKey): Workflow<SettingsEntryProps, SettingsPageOutput, MortarLayoutScreen>
}
