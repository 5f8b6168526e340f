/*
 * Renders the cash payment workflow as a child and converts its outputs into legacy cash outputs,
 * keeping the X2 seller screen in step. AmountEntered goes to HandleAmountEnteredAction along with
 * this workflow; every other output goes through ForwardOutputAction.
 */
package com.squareup.checkoutflow.legacycash

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.core.cash.PayCashOutput
import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.checkoutflow.core.cash.PayCashWorkflow
import com.squareup.comms.protos.common.TenderType
import com.squareup.dagger.ActivityScope
import com.squareup.payment.TenderInEdit
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = LegacyCashWorkflow::class)
class RealCashLegacyWorkflow @Inject constructor(
  val payCashWorkflow: PayCashWorkflow,
  val x2ScreenRunner: MaybeX2SellerScreenRunner,
  val tenderInEdit: TenderInEdit
) : StatelessWorkflow<PayCashProps, LegacyCashOutput, LayerRendering>(), LegacyCashWorkflow {

  override fun render(
    renderProps: PayCashProps,
    context: StatelessWorkflow<PayCashProps, LegacyCashOutput, LayerRendering>.RenderContext
  ): LayerRendering {
    // The same worker instance is passed on every render, so its start hook fires when the worker
    // first starts, not on each render.
    context.runningWorker(lifecycleWorker)

    return context.renderChild(payCashWorkflow, renderProps) { result ->
      when (result) {
        is PayCashOutput.AmountEntered -> handleAmountEntered(result)
        else -> forwardOutput(result)
      }
    }
  }

  private val lifecycleWorker = object : LifecycleWorker() {
    // Zero selects the non-configuring branches of updateX2, so the X2 screen starts out prompting
    // for payment.
    override fun onStarted() = updateX2(0)
  }

  private fun forwardOutput(output: PayCashOutput) = action {
    ForwardOutputAction(output)(this)
  }

  private fun handleAmountEntered(result: PayCashOutput.AmountEntered) = action {
    HandleAmountEnteredAction(result, this@RealCashLegacyWorkflow)(this)
  }

  /**
   * Example: amount 500 configures X2 for a cash tender; amount 0 while a tender is being edited
   * prompts with that base tender's amount and auto-gratuity; amount 0 otherwise prompts with no
   * arguments.
   */
  internal fun updateX2(amount: Long) {
    if (amount > 0) {
      x2ScreenRunner.configuringTender(TenderType.CASH)
    } else if (tenderInEdit.isEditingTender) {
      val builder = tenderInEdit.requireBaseTender()
      x2ScreenRunner.promptForPayment(builder.amount, builder.autoGratuityAmount)
    } else {
      x2ScreenRunner.promptForPayment()
    }
  }
}
