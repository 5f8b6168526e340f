/*
 * Renders the permission workflow as a child, asking for explicit access to CANCEL_BUYER_FLOW with
 * the child's own rendering turned on. The child's result becomes this workflow's output: Success
 * becomes PermissionGranted and Cancelled becomes PermissionDenied. The child's screen, when it
 * has one, is placed in the CARD_OVER_SHEET layer. Props are Unit and there is no state.
 */
package com.squareup.checkoutflow.core.error

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject

/**
 * Asks for the permission to cancel the buyer's checkout, explicitly (as the bill payment's
 * cancel does). The permission workflow's screen, while it shows one, goes over the payment's
 * sheet.
 */
@ContributesBinding(ActivityScope::class)
class RealOrderPermissionWorkflow @Inject constructor(
  private val permissionWorkflow: PermissionWorkflow
) : StatelessWorkflow<Unit, OrderPermissionWorkflowOutput, Map<PosLayering, Screen<*, *>>>(),
  OrderPermissionWorkflow {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val permissionScreen = context.renderChild(
      permissionWorkflow,
      PermissionRequestInput.ExplicitAccess(Permission.CANCEL_BUYER_FLOW, doRendering = true)
    ) {
      // Success is matched by type, so any Success grants whatever it carries, while Cancelled is
      // matched as a single object.
      action {
        setOutput(
          when (it) {
            is PermissionRequestOutput.Success -> OrderPermissionWorkflowOutput.PermissionGranted
            PermissionRequestOutput.Cancelled -> OrderPermissionWorkflowOutput.PermissionDenied
          }
        )
      }
    }
    // When the child renders no screen, null is passed for the CARD_OVER_SHEET layer.
    return PosLayering.partial(PosLayering.CARD_OVER_SHEET to permissionScreen?.asLegacyScreen())
  }
}
