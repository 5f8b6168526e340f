/*
 * Bootstrap key for the Jedi help flow: it sits under HelpJediWorkflowScope in the help section
 * and starts the workflow when it is registered.
 */
package com.squareup.ui.help.jedi.workflow

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.jedi.JediWorkflowProps
import com.squareup.ui.help.help.HelpSection
import mortar.MortarScope

class HelpJediBootstrapScreen(
  private val props: JediWorkflowProps
) : BackStackedBootstrapTreeKey(), InSection {
  override fun getParentKey(): HelpJediWorkflowScope = HelpJediWorkflowScope
  override fun getSection(): Class<*> = HelpSection::class.java

  /**
   * Passes the props captured at construction to the runner found in this scope.
   */
  override fun doRegister(scope: MortarScope) =
      JediWorkflowRunner.startNewWorkflow(scope, props)
}
