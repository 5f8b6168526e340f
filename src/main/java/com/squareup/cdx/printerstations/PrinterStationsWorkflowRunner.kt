package com.squareup.cdx.printerstations

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.container.layer.InSection
import com.squareup.ui.settings.SettingsAppletScope
import com.squareup.ui.settings.printerstations.PrinterStationsSection
import mortar.MortarScope

/** Runner for the printer stations workflow (the new printer stations settings UI). */
interface PrinterStationsWorkflowRunner : PosWorkflowRunner<Unit> {

  fun startWorkflow()

  /** The printer stations section's first screen: registering it starts the workflow. */
  object BootstrapScreen : BackStackedBootstrapTreeKey(), InSection {
    override fun getSection(): Class<*> = PrinterStationsSection::class.java

    override fun getParentKey(): Any = SettingsAppletScope.INSTANCE

    override fun doRegister(scope: MortarScope) {
      getWorkflowRunner<PrinterStationsWorkflowRunner>(scope, NAME).startWorkflow()
    }
  }

  companion object {
    val NAME: String = PrinterStationsWorkflowRunner::class.java.name
  }
}
