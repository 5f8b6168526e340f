/*
 * Renders the business-name step of card ordering as a sheet-layer screen built from the incoming
 * card settings. Each render logs the screen view once, chooses the rebranded or standard strings,
 * and formats the business name for display. Continue and back are reported to the parent as
 * outputs, while opening business settings goes straight to the settings gateway.
 */
package com.squareup.balance.squarecard.order.businessname

import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.core.utility.BusinessNameFormatter
import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.order.OrderSquareCardAnalytics
import com.squareup.balance.squarecard.order.SquareCardSettings
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.SettingsAppletGateway
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class CardOrderingBusinessNameWorkflow @Inject constructor(
  private val analytics: OrderSquareCardAnalytics,
  private val checkingRebrand: CheckingRebrand,
  private val settingsAppletGateway: SettingsAppletGateway
) : StatelessWorkflow<SquareCardSettings, CardOrderingBusinessNameOutput, OrderingSquareCardScreen>() {

  override fun render(
    renderProps: SquareCardSettings,
    context: RenderContext
  ): OrderingSquareCardScreen {
    // The fixed key keeps this effect from restarting on each re-render, so the view is logged
    // once while this step stays rendered.
    context.runningSideEffect("log_analytics") {
      analytics.logBusinessInfoScreen()
    }

    // Read once per render so the title, button and message always come from the same string set.
    val isCheckingRebrand = checkingRebrand.isActive()

    val title = if (isCheckingRebrand) {
      R.string.order_card_flow_toolbar_title_checking
    } else {
      R.string.order_card_flow_toolbar_title
    }
    val continueText = if (isCheckingRebrand) {
      R.string.order_card_business_info_continue_button_checking
    } else {
      R.string.order_card_business_info_continue_button
    }
    val messageText = if (isCheckingRebrand) {
      R.string.order_card_business_info_message_checking
    } else {
      R.string.order_card_business_info_message
    }

    // Only the business name is formatted; the owner name is passed as is.
    return CardOrderingBusinessNameRendering(
        ResourceString(title),
        ResourceString(continueText),
        ResourceString(messageText),
        BusinessNameFormatter.formatBusinessName(renderProps.cardCustomizationSettings.businessName),
        renderProps.cardCustomizationSettings.ownerName,
        onContinue = context.eventHandler {
          // Continue and back only emit outputs and keep no state, so the parent decides where the
          // flow goes next.
          setOutput(CardOrderingBusinessNameOutput.ContinueFromBusinessName)
        },
        onBack = context.eventHandler {
          setOutput(CardOrderingBusinessNameOutput.BackFromBusinessName)
        },
        openBusinessSettings = { settingsAppletGateway.activate() }
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.SHEET)
  }
}
