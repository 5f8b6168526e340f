/*
 * Renders the card-order success screen without props or state, picking the title and button
 * strings by whether the checking rebrand is active. It emits Unit as output when the screen
 * reports done.
 */
package com.squareup.balance.squarecard.order.success

import androidx.annotation.StringRes
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class CardOrderingSuccessWorkflow @Inject constructor(
  private val checkingRebrand: CheckingRebrand
) : StatelessWorkflow<Unit, Unit, Screen<*, *>>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ): Screen<*, *> {
    return SquareCardOrderSuccessScreen(
      buttonLabel = ResourceString(buttonLabelId),
      title = ResourceString(titleId),
      onDone = {
        context.actionSink.send(action {
          setOutput(Unit)
        })
      }
    ).asLegacyScreen()
  }

  /**
   * Read on every render, so a change in the rebrand flag shows on the next render.
   */
  @get:StringRes private val titleId: Int
    get() = if (checkingRebrand.isActive()) R.string.activate_virtual_square_card_title_checking
    else R.string.order_card_confirmed

  @get:StringRes private val buttonLabelId: Int
    get() = if (checkingRebrand.isActive()) R.string.activate_virtual_square_card_later_text_checking
    else com.squareup.common.strings.R.string.done
}
