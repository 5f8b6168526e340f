/*
 * A stateless workflow. Each render starts a keyed side effect that pushes the customer profile
 * screen onto the PosContainer stack. It also starts a worker that turns every event from the
 * event notifier into a workflow output. Both are keyed, so a re-render with the same props
 * neither pushes again nor resubscribes.
 */
package com.squareup.viewcustomerwrapperworkflow

import com.squareup.crm.models.common.CrmScopeType
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.eventnotifiers.ViewCustomerFlowAction
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier.Event
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.PosContainer
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import dagger.Lazy
import javax.inject.Inject

/**
 * Shows the customer's profile as a screen of its own above [ViewCustomerWrapperWorkflowProps.parentPath]
 * (the order hub's customer profile) and ends with what the seller did there: the profile closed,
 * or one of its actions tapped.
 */
class RealViewCustomerWrapperWorkflow @Inject constructor(
  private val container: Lazy<PosContainer>,
  private val eventNotifier: ViewCustomerWrapperWorkflowEventNotifier
) : StatelessWorkflow<ViewCustomerWrapperWorkflowProps, ViewCustomerWrapperWorkflowOutput, Unit>(),
  ViewCustomerWrapperWorkflow {

  override fun render(
    renderProps: ViewCustomerWrapperWorkflowProps,
    context: RenderContext
  ) {
    // The key includes the contact token. A new token cancels the old side effect and pushes a
    // fresh screen, while the same token runs this block only once.
    context.runningSideEffect("view-customer-${renderProps.customerContactToken}") {
      // Any other scope type fails here with an IllegalStateException, before anything is pushed.
      check(renderProps.crmScopeType == CrmScopeType.VIEW_CUSTOMER_PROFILE_IN_ORDER_HUB) {
        "No customer profile screen for ${renderProps.crmScopeType}"
      }
      // If the props carry no contact, the screen gets a Contact built from nothing but the token.
      val contact = renderProps.contact
        ?: Contact.Builder().contact_token(renderProps.customerContactToken).build()
      // Container is a Lazy, so PosContainer is resolved only when this runs. A null parentPath
      // throws IllegalArgumentException before the push.
      container.get().pushStack(
        listOf(CrmScope.newViewCustomerDetailScreenInOrderHubApplet(requireNotNull(renderProps.parentPath), contact))
      )
    }
    // The fixed key keeps a single subscription to the notifier across renders.
    context.runningWorker(eventNotifier.events().asWorker(), "view-customer-events") { event ->
      action("viewCustomerEvent") { setOutput(event.toOutput()) }
    }
  }

  /**
   * This when is an expression with no else branch, so a new event or action type must be mapped
   * here before the code compiles.
   */
  private fun Event.toOutput(): ViewCustomerWrapperWorkflowOutput = when (this) {
    Event.ViewCustomerClosed -> ViewCustomerWrapperWorkflowOutput.ViewCustomerClosed
    is Event.ExposedActionTapped -> when (action) {
      ViewCustomerFlowAction.NewSaleAction -> ViewCustomerWrapperWorkflowOutput.NewSale
      ViewCustomerFlowAction.NewAppointmentAction -> ViewCustomerWrapperWorkflowOutput.NewAppointment
      ViewCustomerFlowAction.AddToSaleAction -> ViewCustomerWrapperWorkflowOutput.AddToSale
      // RemoveCustomerAction maps to an output named CustomerRemoved, not to an output named after
      // the action.
      ViewCustomerFlowAction.RemoveCustomerAction -> ViewCustomerWrapperWorkflowOutput.CustomerRemoved
      ViewCustomerFlowAction.TransferLoyaltyAction -> ViewCustomerWrapperWorkflowOutput.TransferLoyalty
      ViewCustomerFlowAction.SendMessageAction -> ViewCustomerWrapperWorkflowOutput.SendMessage
    }
  }
}
