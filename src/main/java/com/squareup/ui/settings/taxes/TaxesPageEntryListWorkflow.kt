/*
 * Builds the workflow for the taxes list screen through the injected legacy factory. It takes
 * SettingsEntryProps and emits SettingsPageOutput, and each call creates a new workflow.
 */
package com.squareup.ui.settings.taxes

import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.workflow1.Workflow

internal class TaxesPageEntryListWorkflow(private val factory: SettingsLegacyWorkflowFactory) :
  () -> Workflow<SettingsEntryProps, SettingsPageOutput, Any> {
  override fun invoke(): Workflow<SettingsEntryProps, SettingsPageOutput, Any> {
    return factory.create(TaxesListScreen.INSTANCE)
  }
}
