package com.squareup.checkoutflow.separatetender

import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyLocaleHelper
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

private typealias SeparateTenderAction =
  WorkflowAction<SeparateTenderInput, RealSeparateTenderV2Workflow.State, SeparateTenderResult>

/**
 * The split screen: the seller types the next tender's amount, or splits what remains of the bill
 * into two, three, four or a custom number of equal parts; with tenders already taken, the seller
 * may also give the split payment up. The chosen amount goes to the parent with the result.
 */
class RealSeparateTenderV2Workflow @Inject constructor(
  private val analytics: Analytics,
  private val currencyCode: CurrencyCode,
  private val moneyFormatter: Formatter<Money>,
  private val moneyLocaleHelper: MoneyLocaleHelper
) : StatefulWorkflow<
  SeparateTenderInput,
  RealSeparateTenderV2Workflow.State,
  SeparateTenderResult,
  Map<PosLayering, Screen<*, *>>>(),
  SeparateTenderV2Workflow {

  /** Which part of the split screen shows. */
  enum class State {
    ENTERING_AMOUNT,
    CUSTOM_EVEN_SPLIT,
    CONFIRMING_CANCEL
  }

  override fun initialState(
    props: SeparateTenderInput,
    snapshot: Snapshot?
  ): State = State.ENTERING_AMOUNT

  override fun render(
    renderProps: SeparateTenderInput,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val remaining = renderProps.splitTenderAmount
    val amountScreen = SeparateTenderData(
      billAmountRemaining = remaining,
      amountDue = renderProps.amountDue,
      evenSplits = EVEN_SPLITS.filter { it <= renderProps.maxSplits }
        .map { SeparateTenderEvenSplit(it, evenPart(remaining, it)) },
      alreadyTendered = renderProps.alreadyTendered,
      onAmountConfirmed = context.eventHandler { amount: Money ->
        setOutput(SeparateTenderResult.ShowPaymentPrompt(amount))
      },
      onEvenSplitSelected = { splits -> context.actionSink.send(evenSplit(splits)) },
      onCustomEvenSplitSelected = context.eventHandler {
        state = State.CUSTOM_EVEN_SPLIT
        setOutput(SeparateTenderResult.ShowBulkSplits)
      },
      onCancelCompletedTendersSelected = context.eventHandler {
        state = State.CONFIRMING_CANCEL
      },
      // Backing out keeps the amount the tender had.
      onBackSelected = context.eventHandler {
        setOutput(SeparateTenderResult.ShowPaymentPrompt(props.amountDue))
      }
    )
    val layers = amountScreen.asLegacyScreen().toPosLayer(PosLayering.CARD)
    return when (renderState) {
      State.ENTERING_AMOUNT -> layers
      State.CUSTOM_EVEN_SPLIT -> SeparateTenderCustomEvenSplitScreenData(
        billAmountRemaining = remaining,
        maxSplits = renderProps.maxSplits,
        onCancelSelected = context.eventHandler { state = State.ENTERING_AMOUNT },
        onConfirmSelected = { splits, _ -> context.actionSink.send(evenSplit(splits)) }
      ).asLegacyScreen().toPosLayer(PosLayering.CARD)
      State.CONFIRMING_CANCEL -> layers + SeparateTenderCancelScreenData(
        onConfirmedCancelTender = context.eventHandler {
          state = State.ENTERING_AMOUNT
          setOutput(SeparateTenderResult.CancelPayment)
        },
        onCanceledCancelTender = context.eventHandler { state = State.ENTERING_AMOUNT }
      ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)
    }
  }

  override fun snapshotState(state: State): Snapshot? = null

  /** The next tender pays one of [splits] equal parts of what remains. */
  private fun evenSplit(splits: Int): SeparateTenderAction = action {
    state = State.ENTERING_AMOUNT
    setOutput(SeparateTenderResult.ShowPaymentPrompt(evenPart(props.splitTenderAmount, splits)))
  }

  /** One of [splits] equal parts of [total], rounded up so that [splits] parts pay it all. */
  private fun evenPart(total: Money, splits: Int): Money {
    val amount = total.amount ?: 0L
    return Money.Builder()
      .amount((amount + splits - 1) / splits)
      .currency_code(total.currency_code ?: currencyCode)
      .build()
  }

  private companion object {
    val EVEN_SPLITS = listOf(2, 3, 4)
  }
}
