/*
 * Renders the shared tip workflow as the body layer for the bill payment, building fresh props
 * with the buyer's locale override on every render. Its outputs are mapped to buyer flow results.
 * An entered tip is written onto the bill payment and then reported. Leaving the tip screen and
 * choosing a language are passed up without touching the payment.
 */
package com.squareup.ui.buyer.tip

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.core.tip.TipOutput
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.payment.Transaction
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowTipResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/** Runs the [TipWorkflow] for the bill payment and sets the chosen tip on it. */
class RealBillTipWorkflow @Inject constructor(
  private val tipWorkflow: TipWorkflow,
  private val billTipPropFactory: BillTipPropFactory,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val transaction: Transaction
) : StatelessWorkflow<Unit, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>(),
  BillTipWorkflow {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    context.renderChild(
        tipWorkflow,
        billTipPropFactory.createTipProps(buyerLocaleOverride.buyerLocale)
    ) { output ->
      action {
        when (output) {
          is TipOutput.TipEntered -> {
            // The tip is set before the output is emitted, so whatever handles TipEntered finds
            // the tip already on the payment.
            transaction.requireBillPayment().setTip(output.amount, output.percentage)
            setOutput(BuyerWorkflowTipResult.TipEntered)
          }
          TipOutput.ExitTip -> setOutput(BuyerWorkflowTipResult.ExitTip)
          TipOutput.SelectingLanguage -> setOutput(BuyerWorkflowResult.SelectingLanguage)
        }
      }
    }.toPosLayer(PosLayering.BODY)
}
