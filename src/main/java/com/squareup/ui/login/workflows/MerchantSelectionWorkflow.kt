/*
 * Turns the merchant-picker props into a single-screen rendering and passes the user's choice up
 * to the parent as an output. A chosen merchant token becomes Success, and closing the picker
 * becomes Dismiss.
 */
package com.squareup.ui.login.workflows

import com.squareup.ui.login.AuthenticatorScreen.PickMerchant
import com.squareup.ui.login.AuthenticatorScreenLayeringRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickMerchantRendering
import com.squareup.ui.login.onlyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class MerchantSelectionWorkflow @Inject constructor() :
    StatelessWorkflow<PickMerchant, MerchantSelectionWorkflow.Output, AuthenticatorScreenLayeringRendering>() {

  sealed class Output {
    data class Success(val merchantToken: String) : Output()
    object Dismiss : Output()
  }

  override fun render(
    renderProps: PickMerchant,
    context: RenderContext
  ): AuthenticatorScreenLayeringRendering {
    // Both handlers only emit output and keep no state, so what happens next is decided by the
    // parent workflow.
    return PickMerchantRendering(
        renderProps.unitsAndMerchants,
        context.eventHandler { merchantToken: String -> setOutput(Output.Success(merchantToken)) },
        context.eventHandler { setOutput(Output.Dismiss) }
    ).onlyScreen()
  }
}
