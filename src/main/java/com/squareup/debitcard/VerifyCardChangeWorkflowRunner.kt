/*
 * Hosts the card-change verification workflow inside the POS container. Screens the workflow
 * renders are pushed onto the container's stack, and its result sends the container back past
 * VerifyCardChangeScope. Callers start it through startNewWorkflow, which supplies the props
 * before the workflow runs.
 */
package com.squareup.debitcard

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class VerifyCardChangeWorkflowRunner @Inject constructor(
  viewFactory: VerifyCardChangeViewBuilder,
  override val workflow1: VerifyCardChangeWorkflow,
  private val container: PosContainer
) : DynamicPropsWorkflowV2Runner<VerifyCardChangeProps, Unit>(
    NAME, container.nextHistory(), viewFactory
) {

  companion object {
    private val NAME = VerifyCardChangeWorkflowRunner::class.java.name
    @JvmStatic
    fun startNewWorkflow(
      scope: MortarScope,
      props: VerifyCardChangeProps
    ) {
      // Finds the runner registered in the scope under NAME. Props are set before ensureWorkflow
      // so that the workflow runs with these props.
      scope.getWorkflowRunner<VerifyCardChangeWorkflowRunner>(NAME)
          .apply {
            setProps(props)
            ensureWorkflow()
          }
    }
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    // The result type is Unit, so only the arrival of a result matters, not its value.
    onResult().subscribeWith(newScope) {
      container.goBackPast(VerifyCardChangeScope::class.java)
    }
  }
}
