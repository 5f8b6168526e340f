/*
 * Builds a failed progress screen whose title depends on which address operation failed, then
 * wraps it as a legacy screen inside a billing address card. Any event from that screen becomes an
 * action that emits Unit, the workflow's only output, leaving the parent to choose what follows.
 */
package com.squareup.balance.squarecard.billingaddress.error

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData
import com.squareup.balance.squarecard.billingaddress.BillingAddressScreen
import com.squareup.balance.squarecard.billingaddress.BillingAddressScreen.Companion.toBillingAddressCard
import com.squareup.balance.squarecard.billingaddress.error.ErrorBillingAddressProps.FetchAddress
import com.squareup.balance.squarecard.billingaddress.error.ErrorBillingAddressProps.UpdateAddress
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * A workflow for displaying error screens when a billing address fails to be fetched or to update.
 */
class ErrorBillingAddressWorkflow @Inject constructor() :
  StatelessWorkflow<ErrorBillingAddressProps, Unit, BillingAddressScreen>() {

  override fun render(
    renderProps: ErrorBillingAddressProps,
    context: RenderContext
  ): BillingAddressScreen {
    // The when is exhaustive over the sealed props, so adding a new subtype forces a title choice
    // here.
    val title = when (renderProps) {
      FetchAddress -> R.string.view_billing_address_error_title
      UpdateAddress -> R.string.billing_address_error_updating_title
    }
    // Only the title varies; the message and the okay button text are the same for both failures.
    return BizBankProgressScreen(
      data = ScreenData.Failed(
        title = ResourceString(title),
        message = ResourceString(R.string.view_billing_address_error_message),
        primaryButtonText = com.squareup.common.strings.R.string.okay
      ),
      onEvent = {
        context.actionSink.send(onBackFromError())
      }
    ).asLegacyScreen().toBillingAddressCard()
  }

  /**
   * Sets only the output, since a stateless workflow has no state to change.
   */
  private fun onBackFromError() = action {
    setOutput(Unit)
  }
}
