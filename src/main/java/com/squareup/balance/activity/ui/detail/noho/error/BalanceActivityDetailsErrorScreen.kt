/*
 * Rendering for the error view: an action bar title plus back and retry callbacks that the layout
 * runner binds to views.
 */
package com.squareup.balance.activity.ui.detail.noho.error

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

internal class BalanceActivityDetailsErrorScreen(
  title: TextModel<CharSequence>,
  val onBack: () -> Unit,
  val onRetry: () -> Unit
) : LayerRendering {
  val title: TextModel<CharSequence> = title
}
