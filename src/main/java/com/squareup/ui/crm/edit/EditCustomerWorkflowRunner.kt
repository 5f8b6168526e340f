/*
 * Drives the edit-customer legacy workflow and shows it in the POS container. A caller passes
 * props to start, which makes sure the workflow is running. When the runner enters a Mortar scope,
 * each new set of rendered screens is pushed as a layered stack. Each workflow output is forwarded
 * to UpdateCustomerFlow before navigation backs out past the workflow's screens. Both
 * subscriptions are tied to the entered scope.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.crm.RolodexGroupLoader
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs [EditCustomerLegacyWorkflow] and shows its screens in the [PosContainer].
 */
@SingleIn(ActivityScope::class)
class EditCustomerWorkflowRunner @Inject constructor(
  viewFactory: EditCustomerViewBuilder,
  override val workflow1: EditCustomerLegacyWorkflow,
  private val container: PosContainer,
  private val groupLoader: RolodexGroupLoader,
  private val updateCustomerFlow: UpdateCustomerFlow
) : DynamicPropsWorkflowV2Runner<EditCustomerLegacyProps, EditCustomerLegacyOutput>(
    serviceName = NAME,
    nextHistory = container.nextHistory(),
    viewBuilder = viewFactory
) {

  internal fun start(initialProps: EditCustomerLegacyProps) {
    // The props are set before ensureWorkflow, so the workflow starts with the given props.
    setProps(initialProps)
    ensureWorkflow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Ties groupLoader to the lifetime of the newly entered scope.
    MortarScopes.maybeRegister(newScope, groupLoader)

    onUpdateScreens().subscribeWith(newScope) { newScreens ->
      container.pushLayeredStack(newScreens)
    }

    onResult().subscribeWith(newScope) { output ->
      updateCustomerFlow.emitResult(output)
      container.goBackPastWorkflow(NAME)
    }
  }

  companion object {
    /**
     * The class name is used both as the service name and as the key for goBackPastWorkflow and
     * get, so all three must match.
     */
    private val NAME = EditCustomerWorkflowRunner::class.java.name
    fun get(scope: MortarScope): EditCustomerWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
