package com.squareup.checkout.v2.home

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** The checkout applet's home: the order entry pages, started with [CheckoutAppletProps]. */
interface CheckoutAppletWorkflow :
  Workflow<CheckoutAppletProps, CheckoutAppletWorkflowOutput, Map<PosLayering, Screen<*, *>>> {
  companion object {
    /** The name the workflow's runner is registered under. */
    val NAME_FOR_RUNNER: String = CheckoutAppletWorkflow::class.java.name
  }
}
