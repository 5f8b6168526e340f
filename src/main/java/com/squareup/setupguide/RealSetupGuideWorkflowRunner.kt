/*
 * Runs the setup guide workflow inside the POS container. On scope entry it pushes each screen
 * update onto the container stack and forwards each workflow result to the result handler.
 */
package com.squareup.setupguide

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer

import javax.inject.Inject

import mortar.MortarScope

class RealSetupGuideWorkflowRunner @Inject constructor(
  viewFactory: SetupGuideViewBuilder,
  private val container: PosContainer,
  override val workflow1: SetupGuideWorkflow,
  private val resultHandler: SetupGuideResultHandler
) : DynamicPropsWorkflowV2Runner<SetupGuideWorkflowProps, SetupGuideResult>(
    SetupGuideWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
), SetupGuideWorkflowRunner {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are disposed when the scope exits, so each entered scope holds its own
    // pair.
    onUpdateScreens().subscribe { screenKeys -> container.pushStack(screenKeys) }
        .disposeOnExit(newScope)

    onResult().subscribe { result -> resultHandler.handleResult(result) }
        .disposeOnExit(newScope)
  }

  override fun startWorkflow(setupGuideWorkflowProps: SetupGuideWorkflowProps) {
    props = setupGuideWorkflowProps
    ensureWorkflow()
  }
}
