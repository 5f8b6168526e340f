/*
 * Renders the screen for confirming an unverified shipping address, logs that the screen was
 * shown, and turns its two button taps into workflow outputs. Each callback first logs its click,
 * then sends an action that sets the output: back emits BackFromConfirmUnverifiedAddress and
 * confirm emits SubmitUnverifiedAddress.
 */
package com.squareup.mailorderv2.confirmunverified

import com.squareup.mailorderv2.MailOrderAnalytics
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressOutput.BackFromConfirmUnverifiedAddress
import com.squareup.mailorderv2.confirmunverified.ConfirmUnverifiedAddressOutput.SubmitUnverifiedAddress
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action

class ConfirmUnverifiedAddressWorkflow(
  private val analytics: MailOrderAnalytics
) : StatelessWorkflow<ConfirmUnverifiedAddressProps, ConfirmUnverifiedAddressOutput, Screen<*, *>>() {
  override fun render(
    props: ConfirmUnverifiedAddressProps,
    context: RenderContext
  ): Screen<*, *> {
    // Keyed by this string, the side effect starts once and keeps running across re-renders rather
    // than logging on every render.
    context.runningSideEffect("log_shipping_details_unverified_address") {
      analytics.logShippingDetailsUnverifiedAddressScreen()
    }

    // Captured here so the callbacks, which run after render returns, can still send actions.
    val sink = context.actionSink

    // The result is wrapped by asLegacyScreen to match the Screen return type.
    return ConfirmUnverifiedAddressScreen(
        props.contactInfo,
        props.configuration,
        onBack = {
          analytics.logShippingDetailsUnverifiedAddressReenterClick()
          sink.send(
              action { setOutput(BackFromConfirmUnverifiedAddress) }
          )
        },
        onConfirmUnverifiedAddress = {
          analytics.logShippingDetailsUnverifiedAddressProceedClick()
          sink.send(
              action { setOutput(SubmitUnverifiedAddress) }
          )
        }
    ).asLegacyScreen()
  }
}
