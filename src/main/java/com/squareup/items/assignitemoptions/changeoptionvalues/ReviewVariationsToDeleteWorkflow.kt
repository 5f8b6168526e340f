/*
 * Stateless: each render wraps the names from the props in a screen whose callbacks send actions,
 * and each action only emits an output for the parent to handle.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

/**
 * Displays a list of variation names for review and lets the user confirm or cancel deleting
 * those variations.
 */
class ReviewVariationsToDeleteWorkflow @Inject constructor() :
  StatelessWorkflow<ReviewVariationsToDeleteProps, ReviewVariationsToDeleteOutput, Map<PosLayering, Screen<*, *>>>() {

  override fun render(
    renderProps: ReviewVariationsToDeleteProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The sink is captured here so both lambdas can still send through it after this render
    // returns.
    val actionSink = context.actionSink
    // Wrapped as a legacy screen and placed in the CARD_OVER_SHEET layer, giving a single-entry
    // layering map.
    return ReviewVariationsToDeleteScreen(
      variationNames = renderProps.variationNamesToDelete,
      onCancel = { actionSink.send(Action.Exit) },
      onConfirm = { actionSink.send(Action.ConfirmDeletes) }
    ).asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
  }

  /**
   * The state type is Nothing, so these actions cannot change state and can only set an output.
   */
  sealed class Action : WorkflowAction<ReviewVariationsToDeleteProps, Nothing, ReviewVariationsToDeleteOutput>() {
    object Exit : Action() {
      override fun Updater.apply() {
        setOutput(ReviewVariationsToDeleteOutput.Cancel)
      }
    }

    object ConfirmDeletes : Action() {
      override fun Updater.apply() {
        setOutput(ReviewVariationsToDeleteOutput.Confirm)
      }
    }
  }
}
