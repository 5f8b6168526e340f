/*
 * Renders a dialog-layer warning about the variations the described change would delete, and turns
 * the user's cancel or confirm choice into the matching workflow output. It keeps no state, so
 * each render builds a fresh screen from the props' change description, and the two callbacks send
 * actions through the render context's sink.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

class WarnVariationsToDeleteWorkflow @Inject constructor() :
  StatelessWorkflow<WarnVariationsToDeleteProps, WarnVariationsToDeleteOutput, Map<PosLayering, Screen<*, *>>>() {
  override fun render(
    renderProps: WarnVariationsToDeleteProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val actionSink = context.actionSink
    return WarnVariationsToDeleteScreen(
      changeDescription = renderProps.changeDescription,
      onCancel = { actionSink.send(Action.Exit) },
      onConfirm = { actionSink.send(Action.ConfirmChanges) }
    ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)
  }

  /**
   * Both actions only set an output and leave state untouched, since the state type is Nothing, so
   * the parent decides what follows either choice.
   */
  sealed class Action : WorkflowAction<WarnVariationsToDeleteProps, Nothing, WarnVariationsToDeleteOutput>() {

    object Exit : Action() {
      override fun Updater.apply() =
        setOutput(WarnVariationsToDeleteOutput.Cancel)
    }

    object ConfirmChanges : Action() {
      override fun Updater.apply() =
        setOutput(WarnVariationsToDeleteOutput.Confirm)
    }
  }
}
