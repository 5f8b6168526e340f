/*
 * Immutable rendering for the success screen: unresolved button and title text plus the done
 * callback.
 */
package com.squareup.balance.squarecard.order.success

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class SquareCardOrderSuccessScreen(
  val buttonLabel: TextModel<CharSequence>,
  val title: TextModel<CharSequence>,
  val onDone: () -> Unit
) : LayerRendering
