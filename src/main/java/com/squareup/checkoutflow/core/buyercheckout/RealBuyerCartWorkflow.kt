/*
 * Renders the buyer's cart screen from its props alone, with no state of its own. The total text
 * is built from the amount due, the tip and the buyer's money formatter. Every output the cart
 * screen emits is passed up unchanged as this workflow's output.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.util.BuyerAmountText
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/** Shows the buyer's cart with the amount due, and passes each tap on the cart to the parent. */
@ContributesBinding(ActivityScope::class)
class RealBuyerCartWorkflow @Inject constructor(
  private val buyerAmountText: BuyerAmountText
) : StatelessWorkflow<BuyerCartProps, BuyerCartOutput, LayerRendering>(), BuyerCartWorkflow {

  override fun render(
    renderProps: BuyerCartProps,
    context: RenderContext
  ): LayerRendering {
    return BuyerCartScreen(
        displayItems = renderProps.displayItems,
        formattedAmount = buyerAmountText.totalAmountText(
            renderProps.amountDue,
            renderProps.tip,
            renderProps.buyerMoneyFormatter
        ),
        buyerLocale = renderProps.buyerLocale
    ) {
      // The screen's callback must go through the action sink, because output can only be set from
      // inside an action run by the workflow runtime.
      context.actionSink.send(setBuyerCartOutput(it))
    }
  }

  /**
   * The action only sets output; there is no state to change.
   */
  private fun setBuyerCartOutput(output: BuyerCartOutput) = action {
    setOutput(output)
  }
}
