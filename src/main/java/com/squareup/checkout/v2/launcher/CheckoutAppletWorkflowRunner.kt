package com.squareup.checkout.v2.launcher

import com.squareup.checkout.v2.home.CheckoutAppletProps
import com.squareup.checkout.v2.home.CheckoutAppletWorkflow
import com.squareup.checkout.v2.home.CheckoutAppletWorkflowOutput
import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/**
 * An encapsulation for running a checkout workflow.
 */
interface CheckoutAppletWorkflowRunner :
  PosWorkflowRunner<CheckoutAppletWorkflowOutput> {

  /**
   * Start [CheckoutAppletWorkflow] with [props] as the argument.
   */
  fun startWorkflow(props: CheckoutAppletProps)

  /**
   * NAME reuses CheckoutAppletWorkflow.NAME_FOR_RUNNER, so registration and lookup share one key.
   * get casts the runner it finds and throws ClassCastException if another type is registered
   * under NAME.
   */
  companion object {

    /**
     * The key used to register the [CheckoutAppletWorkflow] runner.
     */
    val NAME: String = CheckoutAppletWorkflow.NAME_FOR_RUNNER

    /**
     * Retrieve the [CheckoutAppletWorkflowRunner] registered in [scope].
     */
    fun get(scope: MortarScope): CheckoutAppletWorkflowRunner =
      getWorkflowRunner<CheckoutAppletWorkflowOutput>(scope, NAME) as CheckoutAppletWorkflowRunner
  }
}
