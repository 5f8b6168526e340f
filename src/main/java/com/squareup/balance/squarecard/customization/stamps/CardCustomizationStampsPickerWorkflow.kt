/*
 * Wraps a list of stamps in a picker rendering whose two callbacks emit picker outputs. It keeps
 * no state, so each render rebuilds both handlers from the current props.
 */
package com.squareup.balance.squarecard.customization.stamps

import com.squareup.protos.client.bizbank.Stamp
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class CardCustomizationStampsPickerWorkflow @Inject constructor() :
  StatelessWorkflow<List<Stamp>, CardCustomizationStampsPickerOutput, CardCustomizationStampsPickerRendering>() {
  override fun render(
    props: List<Stamp>,
    context: RenderContext
  ) = CardCustomizationStampsPickerRendering(
    stamps = props,
    onDismissed = context.eventHandler {
      // Dismissal carries no stamp; each handler only sets an output.
      setOutput(CardCustomizationStampsPickerOutput.BackWithoutSelectingStamp)
    },
    onStampSelected = context.eventHandler { stamp: Stamp ->
      setOutput(CardCustomizationStampsPickerOutput.StampSelected(stamp))
    }
  )
}
