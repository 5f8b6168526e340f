package com.squareup.pinpad.dialog

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/** Runs the [PinPadWorkflow]; its results are the buyer's key presses. */
interface PinPadWorkflowRunner : PosWorkflowRunner<PinPadOutput> {
  fun startWorkflow(props: PinPadProps)

  /** A component whose scopes can show the PIN pad. */
  interface ParentComponent {
    fun pinPadWorkflowRunner(): PinPadWorkflowRunner
  }

  companion object {
    @JvmField val NAME: String = PinPadWorkflowRunner::class.java.name

    @JvmStatic fun get(scope: MortarScope): PinPadWorkflowRunner = scope.getWorkflowRunner(NAME)
  }
}
