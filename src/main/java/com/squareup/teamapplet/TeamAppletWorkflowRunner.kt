/*
 * Declares the team applet's runner; NAME holds this interface's fully qualified class name.
 */
package com.squareup.teamapplet

import com.squareup.container.PosWorkflowRunner
import mortar.MortarScope

interface TeamAppletWorkflowRunner : PosWorkflowRunner<Unit> {
  fun get(scope: MortarScope): TeamAppletWorkflowRunner

  fun startWorkflow()

  companion object {
    val NAME: String = TeamAppletWorkflowRunner::class.java.name
  }
}
