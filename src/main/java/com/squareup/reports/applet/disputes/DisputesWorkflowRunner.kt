/*
 * Defines the contract for the disputes runner, which emits DisputesOutput and is started with an
 * optional payment token.
 */
package com.squareup.reports.applet.disputes

import com.squareup.container.PosWorkflowRunner
import com.squareup.disputes.DisputesOutput

interface DisputesWorkflowRunner : PosWorkflowRunner<DisputesOutput> {
  fun startNewWorkflow(paymentToken: String?)

  /**
   * Provides the [DisputesWorkflowRunnerFactory] that [DisputesScope] uses to create the runner.
   */
  interface ParentComponent {
    fun disputesWorkflowRunnerFactory(): DisputesWorkflowRunnerFactory
  }

  companion object {
    /**
     * This fully qualified class name serves as the service name, the lookup key and the
     * back-navigation target.
     */
    internal val NAME: String = DisputesWorkflowRunner::class.java.name
  }
}
