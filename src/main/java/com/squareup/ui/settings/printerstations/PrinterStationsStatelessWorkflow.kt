/*
 * Hosts the printer stations workflow as a settings page. The child's layered screens are returned
 * unchanged as this workflow's rendering, and each Unit output from the child becomes a page
 * output through PrintersUnitAction.
 */
package com.squareup.ui.settings.printerstations

import com.squareup.cdx.printerstations.PrinterStationsWorkflow
import com.squareup.container.PosLayering
import com.squareup.settingsv2.SettingsEntryProps
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.renderChild

/**
 * Wraps [PrinterStationsWorkflow] in a stateless workflow that reports its output as
 * [SettingsPageOutput.BackPressed].
 */
class PrinterStationsStatelessWorkflow(
  private val printerStationsWorkflow: PrinterStationsWorkflow
) : StatelessWorkflow<SettingsEntryProps, SettingsPageOutput, Map<PosLayering, Screen<*, *>>>() {
  /**
   * renderProps is never read, so the rendering depends only on the child workflow.
   */
  override fun render(
    renderProps: SettingsEntryProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = context.renderChild(printerStationsWorkflow, handler = PrintersUnitAction)
}
