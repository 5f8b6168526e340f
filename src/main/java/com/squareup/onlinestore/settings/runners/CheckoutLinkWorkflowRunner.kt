/*
 * Declares the runner for the checkout link flow, which is started with an input and an optional
 * output callback, plus a lookup that fetches it from a Mortar scope.
 */
package com.squareup.onlinestore.settings.runners

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.onlinestore.settings.v2.checkoutlink.CheckoutLinkWorkflowInput
import com.squareup.onlinestore.settings.v2.checkoutlink.CheckoutLinkWorkflowOutput
import mortar.MortarScope

interface CheckoutLinkWorkflowRunner : PosWorkflowRunner<CheckoutLinkWorkflowOutput> {
  companion object {
    /**
     * Key that getRunner uses to find the runner in a Mortar scope: the interface's fully
     * qualified class name.
     */
    val NAME: String = CheckoutLinkWorkflowRunner::class.java.name

    fun getRunner(scope: MortarScope): CheckoutLinkWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }

  /** Entry point for the checkout link workflow; [outputHandler] receives its output. */
  fun start(input: CheckoutLinkWorkflowInput, outputHandler: ((CheckoutLinkWorkflowOutput) -> Unit)? = null)
}
