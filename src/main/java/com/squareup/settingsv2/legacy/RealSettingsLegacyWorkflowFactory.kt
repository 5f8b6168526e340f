/*
 * Builds the workflow for a legacy settings screen. It wraps a LegacyScreenWorkflow for the given
 * tree key inside LegacySettingsWrapperWorkflow, which also receives the injected back handler,
 * client action relay and save notifier.
 */
package com.squareup.settingsv2.legacy

import com.squareup.container.ContainerTreeKey
import com.squareup.container.inversion.LegacyScreenWorkflow
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow1.Workflow
import javax.inject.Inject

public class RealSettingsLegacyWorkflowFactory @Inject constructor(
  private val workflowScope: SettingsWorkflowScope,
  private val settingsBackHandler: SettingsBackHandler,
  private val saveSettingsNotifier: SaveSettingsNotifier,
  private val settingsClientActionRelay: SettingsClientActionRelay,
) : SettingsLegacyWorkflowFactory {
  override fun create(
    treeKey: ContainerTreeKey,
  ): Workflow<SettingsEntryProps, SettingsPageOutput, MortarLayoutScreen> {
    // The Mortar scope is taken from the Lazy only here, when create runs, rather than when the
    // factory is injected.
    val legacyWorkflow =
      LegacyScreenWorkflow(
        workflowScope.workflowScope.get(),
        treeKey,
      )

    return LegacySettingsWrapperWorkflow(
      settingsBackHandler,
      treeKey,
      legacyWorkflow,
      settingsClientActionRelay,
      saveSettingsNotifier,
    )
  }
}
