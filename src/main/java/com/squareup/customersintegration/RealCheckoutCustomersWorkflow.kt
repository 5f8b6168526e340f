/*
 * Wraps a customer-chooser child workflow for checkout. It starts in the single ChoosingCustomer
 * state, copies each checkout prop into the child's props, and returns the child's layered screen
 * map as its own rendering. The child's Canceled and CustomerChosen outputs are translated
 * one-to-one into the matching checkout outputs, with no state change.
 */
package com.squareup.customersintegration

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput.Canceled
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput.CustomerChosen
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.crm.customers.search.legacy.ChooseCustomerWorkflow
import com.squareup.customersintegration.CheckoutCustomersState.ChoosingCustomer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Dagger supplies this class wherever a CheckoutCustomersWorkflow is injected in the activity
 * scope.
 */
@ContributesBinding(ActivityScope::class, boundType = CheckoutCustomersWorkflow::class)
class RealCheckoutCustomersWorkflow @Inject constructor(
  private val chooseCustomerWorkflow: ChooseCustomerWorkflow,
) : StatefulWorkflow<CheckoutCustomersProps, CheckoutCustomersState,
    CheckoutCustomersOutput, Map<PosLayering, Screen<*, *>>>(), CheckoutCustomersWorkflow {

  /**
   * The snapshot is ignored, so a restored workflow also begins by choosing a customer.
   */
  override fun initialState(
    props: CheckoutCustomersProps,
    snapshot: Snapshot?
  ): CheckoutCustomersState = ChoosingCustomer

  override fun render(
    renderProps: CheckoutCustomersProps,
    renderState: CheckoutCustomersState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      ChoosingCustomer -> {
        // The child's screen map becomes this render's result; the lambda turns each child output
        // into an action run by the runtime.
        context.renderChild(
          child = chooseCustomerWorkflow,
          props = ChooseCustomerProps(
            title = renderProps.title,
            isFirstCardScreen = renderProps.isFirstCardScreen,
            defaultSearchState = renderProps.defaultSearchState,
            retrieveGroups = renderProps.retrieveGroups,
            crmScopeType = renderProps.crmScopeType,
            canCreateContact = renderProps.canCreateContact,
            bypassPermissionCheck = renderProps.bypassPermissionCheck,
            newCustomerValidationType = renderProps.newCustomerValidationType,
            exitCustomerMonitorOnFinish = renderProps.exitCustomerMonitorOnFinish
          )
        ) { output ->
          when (output) {
            Canceled -> action {
              setOutput(CheckoutCustomersOutput.Canceled)
            }

            is CustomerChosen -> action {
              // Only contact and fromRecent are carried over from the child's output.
              setOutput(
                CheckoutCustomersOutput.CustomerChosen(
                  contact = output.contact,
                  fromRecent = output.fromRecent
                )
              )
            }
          }
        }
      }
    }
  }

  /**
   * State is persisted even though initialState never reads it back.
   */
  override fun snapshotState(state: CheckoutCustomersState): Snapshot = state.toSnapshot()
}
