/*
 * Pairs a display label with a click callback, keeping the label in DisplayData so it is exposed
 * as display data for rendering.
 */
package com.squareup.authenticator.locationswitching.ui.component

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.DisplayDataRendering

data class LabeledAction(
  override val displayData: DisplayData,
  val onClick: () -> Unit
) : DisplayDataRendering<LabeledAction.DisplayData>{

  /**
   * Delegates to displayData, so label always matches it.
   */
  val label by displayData::label

  /*
   * Convenience constructor that wraps the label in DisplayData.
   * */
  constructor(
    label: TextModel<out CharSequence>,
    onClick: () -> Unit
  ) : this(DisplayData(label), onClick)

  data class DisplayData(val label: TextModel<CharSequence>)

}
