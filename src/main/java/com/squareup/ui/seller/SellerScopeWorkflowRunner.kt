/*
 * Hosts SellerScopeWorkflow as one runner per activity, registered in Mortar under its class name.
 * Entering a scope subscribes to the rendered screens and pushes each set onto the PosContainer
 * stack until that scope exits. startNewWorkflow finds the registered runner in a scope, gives it
 * new props, and then makes sure its workflow is running.
 */
package com.squareup.ui.seller

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

@SingleIn(ActivityScope::class)
class SellerScopeWorkflowRunner @Inject constructor(
  override val workflow1: SellerScopeWorkflow,
  private val container: PosContainer,
  viewBuilder: SellerScopeViewBuilder
) : DynamicPropsWorkflowV2Runner<SellerScopeWorkflowProps, SellerScopeWorkflowOutput>(
  SellerScopeWorkflowRunner::class.java.name,
  container.nextHistory(),
  viewBuilder
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
      .subscribe { container.pushStack(it) }
      .disposeOnExit(newScope)
  }

  companion object {
    @JvmStatic fun startNewWorkflow(
      scope: MortarScope,
      props: SellerScopeWorkflowProps
    ) {
      // The unchecked cast throws if the runner registered under this name is not a
      // SellerScopeWorkflowRunner.
      val singleton = getWorkflowRunner(
        scope,
        SellerScopeWorkflowRunner::class.java.name
      ) as SellerScopeWorkflowRunner

      singleton.setProps(props)
      singleton.ensureWorkflow()
    }
  }

}
