/*
 * Immutable rendering for the success screen: an optional email and two optional texts, where null
 * hides that part, plus the confirm callback.
 */
package com.squareup.mailorderv2.success

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class SuccessMailOrderLayoutScreen(
  val email: String?,
  val subMessage: TextModel<CharSequence>?,
  val helpMessage: TextModel<CharSequence>?,
  val onConfirm: () -> Unit
) : LayerRendering
