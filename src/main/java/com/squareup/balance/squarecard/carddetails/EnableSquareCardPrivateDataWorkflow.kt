/*
 * Hands its whole rendering to the injected two-factor child workflow, giving it the card data and
 * a title string, and shows the child's screen as its own. It holds no state, and each child
 * result maps to exactly one output: Back becomes Canceled and TwoFactorCompleted becomes
 * Completed.
 */
package com.squareup.balance.squarecard.carddetails

import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthInput
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthResult
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.qualifiers.ShowPrivateCardDataTwoFactor
import com.squareup.balance.squarecard.impl.R
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Runs two-factor auth before enabling access to PAN and CVV for a given card.
 */
internal class EnableSquareCardPrivateDataWorkflow @Inject constructor(
  @ShowPrivateCardDataTwoFactor private val twoFactorAuthWorkflow: BalanceTwoFactorAuthWorkflow
) : StatelessWorkflow<EnableSquareCardPrivateDataProps, EnableSquareCardPrivateDataOutput, Screen<*, *>>() {

  override fun render(
    renderProps: EnableSquareCardPrivateDataProps,
    context: RenderContext
  ): Screen<*, *> {
    // The returned screen is whatever the child renders, so this workflow adds no UI of its own.
    return context.renderChild(
        child = twoFactorAuthWorkflow,
        props = BalanceTwoFactorAuthInput(renderProps.cardData, R.string.show_private_data_two_factor_title)
    ) { result ->
      when (result) {
        BalanceTwoFactorAuthResult.Back -> action {
          setOutput(EnableSquareCardPrivateDataOutput.Canceled)
        }
        BalanceTwoFactorAuthResult.TwoFactorCompleted -> action {
          setOutput(EnableSquareCardPrivateDataOutput.Completed)
        }
      }
    }
  }
}
