/*
 * Wraps a settings workflow that takes SettingsEntryProps and emits SettingsPageOutput, in one of
 * two shapes. One is a legacy workflow built lazily from a factory. The other pairs the workflow
 * with a PosViewBuilder, and its subclasses narrow the rendering to a LayerRendering or to a map
 * from PosLayering to Screen.
 */
package com.squareup.settingsv2

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

sealed class SettingsWorkflowProvider {

  abstract val workflow: Workflow<SettingsEntryProps, SettingsPageOutput, Any>

  data class LegacyWorkflowProvider(
    val provide: () -> Workflow<SettingsEntryProps, SettingsPageOutput, Any>
  ) : SettingsWorkflowProvider() {
    // The factory runs at most once, on the first read of workflow. Data class equality compares
    // the provide lambda, not the workflow it builds.
    override val workflow: Workflow<SettingsEntryProps, SettingsPageOutput, Any> by lazy {
      provide()
    }
  }

  sealed class WorkflowAndViewBuilderProvider(
    override val workflow: Workflow<SettingsEntryProps, SettingsPageOutput, Any>,
    open val viewBuilder: PosViewBuilder
  ) : SettingsWorkflowProvider() {

    /**
     * These overrides narrow the rendering type, while the inherited property still exposes the
     * same workflow with an Any rendering.
     */
    data class LayerRenderingWorkflowProvider(
      override val workflow: Workflow<SettingsEntryProps, SettingsPageOutput, LayerRendering>,
      override val viewBuilder: PosViewBuilder
    ) : WorkflowAndViewBuilderProvider(workflow, viewBuilder)

    data class LayeredScreenWorkflowProvider(
      override val workflow: Workflow<
        SettingsEntryProps,
        SettingsPageOutput,
        Map<PosLayering, Screen<*, *>>
        >,
      override val viewBuilder: PosViewBuilder
    ) : WorkflowAndViewBuilderProvider(workflow, viewBuilder)
  }
}
