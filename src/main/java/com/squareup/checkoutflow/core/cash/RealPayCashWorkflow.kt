/*
 * The cash tender screen's state is the raw text the seller typed, and it starts empty. Each
 * render parses that text into money in the due amount's currency. Every edit replaces the state
 * and reports the parsed amount as AmountEntered, or 0 when the text does not parse. The tender
 * callback exists only while the parsed cash is at least the amount due; tapping it logs the tap
 * and outputs that money. Back outputs Canceled.
 */
package com.squareup.checkoutflow.core.cash

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.core.cash.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.money.extractMoney
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * The cash tender screen. Its state is the text the seller typed; each change is reported as
 * [PayCashOutput.AmountEntered], and the tender button works once the cash covers the amount due.
 */
@ContributesBinding(ActivityScope::class, boundType = PayCashWorkflow::class)
class RealPayCashWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val analytics: Analytics
) : StatefulWorkflow<PayCashProps, String, PayCashOutput, LayerRendering>(), PayCashWorkflow {

  override fun initialState(
    props: PayCashProps,
    snapshot: Snapshot?
  ): String = ""

  override fun render(
    renderProps: PayCashProps,
    renderState: String,
    context: RenderContext
  ): LayerRendering {
    // A null result, text that does not parse as money, never covers the amount due. For example,
    // with 1000 due, a parse to 999 leaves the button off and a parse to 1000 turns it on.
    val tendered = extractMoney(renderState, renderProps.amountDue.currency_code)
    // A null amountDue.amount counts as 0, so any parsed amount covers it.
    val coversAmountDue = tendered != null &&
      tendered.amount >= (renderProps.amountDue.amount ?: 0L)

    return PayCashScreen(
      title = ResourceString(R.string.pay_cash_title),
      hint = FixedText(moneyFormatter.format(renderProps.amountDue)),
      enteredAmount = WorkflowEditableText(renderState) { text ->
        context.actionSink.send(
          action {
            // Inside the action, props are the workflow's current props when the action runs, not
            // the renderProps captured by this render.
            state = text
            setOutput(
              PayCashOutput.AmountEntered(extractMoney(text, props.amountDue.currency_code)?.amount ?: 0L)
            )
          }
        )
      },
      onTenderClicked = if (coversAmountDue) {
        {
          analytics.logTap(RegisterTapName.PAYMENT_FLOW_CASH_TENDER_SELECTED)
          // tendered!! cannot fail here, because this lambda is only built when coversAmountDue
          // held, and that requires tendered to be non-null.
          context.actionSink.send(action { setOutput(PayCashOutput.CashTendered(tendered!!)) })
        }
      } else {
        // A null callback is what tells the screen the tender button does not work.
        null
      },
      onBack = { context.actionSink.send(action { setOutput(PayCashOutput.Canceled) }) }
    )
  }

  /** The typed text is not kept: a restored screen starts empty. */
  override fun snapshotState(state: String): Snapshot? = null
}
