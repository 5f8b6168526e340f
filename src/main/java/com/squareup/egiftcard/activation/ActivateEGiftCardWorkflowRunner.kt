package com.squareup.egiftcard.activation

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/** Runs the [ActivateEGiftCardWorkflow] in the main activity's container. */
interface ActivateEGiftCardWorkflowRunner : PosWorkflowRunner<ActivateEGiftCardResult> {
  /** Starts the flow for [eGiftCardConfig]. */
  fun start(eGiftCardConfig: EGiftCardConfig)

  interface ParentComponent {
    fun activateEGiftCardWorkflowRunner(): ActivateEGiftCardWorkflowRunner
  }
}

/** The runner registered in this scope under its service name. */
val MortarScope.activateEGiftCardWorkflowRunner: ActivateEGiftCardWorkflowRunner
  get() = getWorkflowRunner(ActivateEGiftCardWorkflowRunner::class.java.name)
