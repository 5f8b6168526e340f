package com.squareup.pinpad.dialog

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs the [PinPadWorkflow] in the scope it is registered in, showing its dialog in the container.
 * Its results are every key the buyer presses, for as long as the pad shows.
 */
class RealPinPadWorkflowRunner @Inject constructor(
  workflow: PinPadWorkflow,
  private val container: PosContainer,
  viewBuilder: PinPadViewBuilder
) : DynamicPropsWorkflowV2Runner<PinPadProps, PinPadOutput>(
    PinPadWorkflowRunner.NAME,
    container.nextHistory(),
    viewBuilder
), PinPadWorkflowRunner {
  override val workflow1: PinPadWorkflow = workflow

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    onUpdateScreens().subscribeWith(newScope) { container.pushStack(it) }
  }

  override fun startWorkflow(props: PinPadProps) {
    this.props = props
    ensureWorkflow()
  }
}
