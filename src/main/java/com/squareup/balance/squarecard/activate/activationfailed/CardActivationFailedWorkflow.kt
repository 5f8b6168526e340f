package com.squareup.balance.squarecard.activate.activationfailed

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.squarecard.impl.R
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Tells the seller that the card could not be activated. Any tap or back press emits the one
 * output, and the parent leaves the activation.
 */
class CardActivationFailedWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, Unit, Screen<*, *>>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Screen<*, *> =
    BizBankProgressScreen(
      BizBankProgressScreen.ScreenData.Failed(
        ResourceString(R.string.card_activation_generic_error_title),
        ResourceString(R.string.card_activation_generic_error_message),
        CommonStringsR.string.okay
      )
    ) {
      context.actionSink.send(action { setOutput(Unit) })
    }.asLegacyScreen()
}
