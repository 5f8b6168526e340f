/*
 * Declares the runner for the online checkout settings flow, started with the screen it was
 * reached from, plus a lookup from a Mortar scope.
 */
package com.squareup.onlinestore.settings.runners

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.onlinestore.settings.OnlineCheckoutSettingsOriginDestination
import com.squareup.onlinestore.settings.OnlineCheckoutSettingsOutput
import mortar.MortarScope

interface OnlineCheckoutSettingsWorkflowRunner : PosWorkflowRunner<OnlineCheckoutSettingsOutput> {
  companion object {
    /**
     * Lookup key for getRunner: the interface's fully qualified class name.
     */
    val NAME: String = OnlineCheckoutSettingsWorkflowRunner::class.java.name

    fun getRunner(scope: MortarScope): OnlineCheckoutSettingsWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }

  /** Entry point for [OnlineCheckoutSettingsWorkflow]. */
  fun start(originDestination: OnlineCheckoutSettingsOriginDestination)
}
