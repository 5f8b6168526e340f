/*
 * Declares the runner that starts the card-present refund workflow from props and reports a
 * CardPresentRefundResult, plus a lookup of that runner in a Mortar scope by a fixed key.
 */
package com.squareup.refund

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

interface CardPresentRefundWorkflowRunner : PosWorkflowRunner<CardPresentRefundResult> {
  fun startWorkflow(props: CardPresentRefundProps)

  companion object {
    // The key is the runner interface's fully qualified class name; get looks the runner up under
    // it.
    val NAME: String = CardPresentRefundWorkflowRunner::class.java.name

    fun get(scope: MortarScope): CardPresentRefundWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
