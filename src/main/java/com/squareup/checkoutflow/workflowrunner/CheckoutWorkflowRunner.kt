/*
 * Declares the contract for the runner that drives checkout: its start entry point, the components
 * and scope parent it depends on, and companion lookup helpers. The class name doubles as the
 * registration key. get fetches the runner from a Mortar scope under that name, and
 * isInCheckoutWorkflowRunner compares a key's runnerServiceName against it.
 */
package com.squareup.checkoutflow.workflowrunner

import com.squareup.checkoutflow.CheckoutResult
import com.squareup.checkoutflow.CheckoutWorkflow
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.WorkflowTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.main.RegisterTreeKey
import mortar.MortarScope

interface CheckoutWorkflowRunner : PosWorkflowRunner<CheckoutResult> {
  interface CheckoutScopeParentProvider {
    /**
     * The parent key that checkout screens are reparented under.
     */
    val checkoutScopeParent: RegisterTreeKey
  }

  interface ParentComponent {
    fun checkoutWorkflowRunner(): CheckoutWorkflowRunner
    fun moneyFormatter(): Formatter<Money>
  }

  /**
   * Begins a checkout with the given bills config.
   */
  fun start(startArg: CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig)

  /**
   * Shameful hook solely for use by the first payment tutorial v1.
   */
  @Deprecated("shameful hook solely for use by the first payment tutorial v1 ")
  fun isSelectMethodScreen(screen: ContainerTreeKey?): Boolean

  companion object {
    /**
     * The fully qualified interface name, so every implementation shares one service name.
     */
    private val NAME = CheckoutWorkflowRunner::class.java.name

    @JvmStatic
    val name: String
      get() = NAME

    fun get(scope: MortarScope): CheckoutWorkflowRunner {
      return getWorkflowRunner(scope, NAME)
    }

    /**
     * Keys that are not WorkflowTreeKey make the safe cast yield null, and null never equals NAME,
     * so they give false.
     */
    fun isInCheckoutWorkflowRunner(screen: ContainerTreeKey): Boolean =
      (screen as? WorkflowTreeKey)?.runnerServiceName == NAME
  }
}
