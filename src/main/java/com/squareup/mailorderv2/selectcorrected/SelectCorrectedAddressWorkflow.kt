/*
 * Renders the choice between the entered and suggested shipping addresses as a legacy screen, and
 * turns the user's back or submit taps into workflow outputs. Each render logs a screen-view event
 * and builds the screen from props.
 */
package com.squareup.mailorderv2.selectcorrected

import com.squareup.mailorderv2.MailOrderAnalytics
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action

class SelectCorrectedAddressWorkflow(
  private val analytics: MailOrderAnalytics
) : StatelessWorkflow<SelectCorrectedAddressProps, SelectCorrectedAddressOutput, Screen<*, *>>() {
  override fun render(
    props: SelectCorrectedAddressProps,
    context: RenderContext
  ): Screen<*, *> {
    // Because this side effect is keyed by this string, it starts once while the key stays in
    // consecutive renders, so the view is not logged on every render.
    context.runningSideEffect("log_shipping_details_corrected_address") {
      analytics.logShippingDetailsCorrectedAddressScreen()
    }
    // The sink is captured so the callbacks can send actions after render returns.
    val sink = context.actionSink
    val originalShippingDetails = props.contactInfo.address
    val correctedShippingDetails = props.suggestedAddress
    return SelectCorrectedAddressScreen(
        configuration = props.configuration,
        name = props.contactInfo.name,
        originalAddress = originalShippingDetails,
        suggestedAddress = correctedShippingDetails,
        onBack = {
          sink.send(action {
            // The user went back from the corrected address screen without selecting an address.
            setOutput(SelectCorrectedAddressOutput.BackFromSelectCorrectedAddress)
          })
        },
        onSubmitCorrectedAddress = { correctedAddress ->
          if (correctedAddress == originalShippingDetails) {
            // Equality against the entered address decides the event: any other submitted address
            // counts as the recommended one.
            analytics.logShippingDetailsCorrectedAddressOriginalSubmitted()
          } else {
            analytics.logShippingDetailsCorrectedAddressRecommendedSubmitted()
          }
          sink.send(action {
            setOutput(SelectCorrectedAddressOutput.SubmitCorrectedAddress(correctedAddress))
          })
        }).asLegacyScreen()
  }
}
