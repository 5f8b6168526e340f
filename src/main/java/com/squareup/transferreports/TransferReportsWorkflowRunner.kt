/*
 * Connects the transfer reports workflow to the POS container inside a Mortar scope, pushing each
 * screen update onto the container and leaving the transfer reports scope once a result arrives.
 * startWorkflow looks up the runner registered under the class-name key, assigns the props, then
 * ensures the workflow.
 */
package com.squareup.transferreports

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.PosViewBuilder
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs [TransferReportsWorkflow] and pushes its screens onto the [PosContainer].
 */
class TransferReportsWorkflowRunner @Inject constructor(
  viewFactory: TransferReportsViewBuilder,
  override val workflow1: TransferReportsWorkflow,
  private val container: PosContainer
) : DynamicPropsWorkflowV2Runner<TransferReportsProps, Unit>(
  NAME,
  container.nextHistory(),
  (viewFactory as PosViewBuilder)
) {
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    // Once the workflow emits a result, leave the transfer reports scope.
    onResult().subscribeWith(newScope) {
      container.goBackPast(TransferReportsScope::class.java)
    }
  }

  companion object {

    /**
     * The same key is given to the base runner and used by startWorkflow for lookup, so the two
     * always match.
     */
    private val NAME = TransferReportsWorkflowRunner::class.java.name

    @JvmStatic
    fun startWorkflow(
      scope: MortarScope,
      props: TransferReportsProps
    ) {
      (scope.getWorkflowRunner(
        NAME
      ) as TransferReportsWorkflowRunner).apply {
        this.props = props
        // Props are assigned first so the workflow ensured here sees them.
        ensureWorkflow()
      }
    }
  }
}
