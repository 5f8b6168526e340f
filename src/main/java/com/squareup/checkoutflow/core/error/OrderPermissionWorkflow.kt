package com.squareup.checkoutflow.core.error

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Asks for the permission an order payment step needs (such as cancelling it) and reports the answer. */
interface OrderPermissionWorkflow :
  Workflow<Unit, OrderPermissionWorkflowOutput, Map<PosLayering, Screen<*, *>>>

sealed class OrderPermissionWorkflowOutput {
  object PermissionGranted : OrderPermissionWorkflowOutput()

  object PermissionDenied : OrderPermissionWorkflowOutput()
}
