/*
 * Offers shared button labels and two helpers: one turns an updater block into a LabeledAction
 * inside a render context, and the other draws a LabeledAction as a Market button whose click
 * calls the action's onClick.
 */
@file:JvmName("LabeledActionKt")

package com.squareup.authenticator.locationswitching.ui.component

import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction

val ContinueLabel = ResourceString(
  R.string.locationswitching_button_continue
)
val CancelLabel = ResourceString(
  R.string.locationswitching_button_cancel
)
val OkayLabel  = ResourceString(
  R.string.locationswitching_button_okay
)
val RetryLabel = ResourceString(
  R.string.locationswitching_button_retry
)

fun <P, S, O> BaseRenderContext<P, S, O>.labeledAction(
  label: TextModel<out CharSequence>,
  onClick: WorkflowAction<P, S, O>.Updater.() -> Unit
): LabeledAction {
  // eventHandler wraps the block, so each click runs it as a workflow action against this
  // context's state and output.
  return LabeledAction(label, eventHandler { onClick() })
}

/**
 * Rank defaults to primary; pass another rank for lesser buttons.
 */
fun <P: Any> UiModelContext<P>.marketButton(
  labeledAction: LabeledAction,
  rank: Button.Rank = Button.Rank.PRIMARY,
) {
  marketButton(
    text = labeledAction.label,
    style = buttonStyle(
      rank = rank
    )
  ) {
    setOnClick {
      labeledAction.onClick()
    }
  }
}
