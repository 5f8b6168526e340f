/*
 * Runs the tender selection step of an order payment. Buyer checkout is rendered as a child, and
 * the reader state it reports decides whether a Reader SDK payment is started or cancelled and
 * whether card reader swipes and inserts are heard. Every tender choice, payment start and
 * cancellation goes out as a call on the tender selection rendering carried in the props. The
 * state keeps the buyer locale and tip amount. It is restored from a parcelable snapshot, or else
 * seeded with the default buyer locale and no tip.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutOutput
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutProps
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutWorkflow
import com.squareup.checkoutflow.core.tip.TipOutput
import com.squareup.hudtoaster.HudToaster
import com.squareup.sdk.reader2.cardreader.ReadCardOutput
import com.squareup.sdk.reader2.cardreader.ReadCardProps
import com.squareup.sdk.reader2.cardreader.ReadCardWorkflow
import com.squareup.ui.cardreader.HudToasts
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

internal class SposOrderPaymentTenderSelectionWorkflow @Inject constructor(
  private val buyerCheckoutWorkflow: BuyerCheckoutWorkflow,
  private val readCardWorkflow: ReadCardWorkflow,
  private val hudToaster: HudToaster
) : StatefulWorkflow<SposOrderPaymentTenderSelectionProps, SposOrderPaymentTenderSelectionState, SposOrderPaymentTenderSelectionOutput, OrderPaymentRendering>() {

  /**
   * A saved snapshot wins over props, so a restored workflow keeps the locale and tip it had
   * rather than falling back to the default locale.
   */
  override fun initialState(
    props: SposOrderPaymentTenderSelectionProps,
    snapshot: Snapshot?
  ): SposOrderPaymentTenderSelectionState = snapshot?.toParcelable<SposOrderPaymentTenderSelectionState>()
    ?: SposOrderPaymentTenderSelectionState.InBuyerCheckout(
      buyerLocale = props.orderPaymentProps.defaultBuyerLocale,
      tipAmount = null
    )

  override fun render(
    props: SposOrderPaymentTenderSelectionProps,
    state: SposOrderPaymentTenderSelectionState,
    context: RenderContext
  ): OrderPaymentRendering {
    // Buyer checkout props are rebuilt on every render from the current state, so a locale or tip
    // change reaches the child on the next pass.
    val buyerCheckoutProps = createBuyerCheckoutProps(props.orderPaymentProps, state)

    val buyerCheckoutRendering = context.renderChild(
      buyerCheckoutWorkflow,
      buyerCheckoutProps
    ) { buyerCheckoutOutput: BuyerCheckoutOutput ->
      // Buyer checkout keeps the buyer's language and tip to itself and reports only its end.
      when (buyerCheckoutOutput) {
        is BuyerCheckoutOutput.Canceled -> {
          cancelCheckout(props)
        }
      }
    }

    // Exactly one reader mode applies per render: payment events (card reader listened to),
    // interaction disabled (a waiting Reader SDK payment is cancelled), or tip screen (neither).
    when (val readerState = buyerCheckoutRendering.readerState) {
      is BuyerCheckoutRendering.ReaderState.ReaderEnabledForPaymentEvents -> {
        if (readerState.enabled) {
          // A side effect keyed by this string starts once and keeps running across renders while
          // the key stays rendered, so the payment is started once per stretch of the enabled
          // state, not on every render.
          context.runningSideEffect("ReaderSdkPaymentAction") {
            context.actionSink.send(
              startReaderSdkPaymentAction(props)
            )
          }
        }
        // Dips are not read here; only swipes and inserts arrive as outputs.
        context.renderChild(
          readCardWorkflow,
          ReadCardProps(readDips = false)
        ) { readCardOutput: ReadCardOutput ->
          when {
            readCardOutput is ReadCardOutput.CardSwiped -> selectSwipedCardTender(readCardOutput)
            readCardOutput == ReadCardOutput.FailedAttemptToSwipe -> action {
              hudToaster
                  .toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT)
            }
            // While the Reader SDK payment is enabled, an inserted card is left to that payment.
            // Only when it is not enabled does an insert select the Reader SDK card-present
            // tender.
            readCardOutput is ReadCardOutput.CardInserted &&
                readerState.enabled -> WorkflowAction.noAction()
            readCardOutput is ReadCardOutput.CardInserted ->
              selectReaderSdkCardPresentTender()
            else -> WorkflowAction.noAction()
          }
        }
      }
      is BuyerCheckoutRendering.ReaderState.ReaderInteractionDisabled -> {
        when (props.tenderSelectionRendering.paymentStatus) {
          is OrdersCheckoutEngineRendering.PaymentStatus.ReaderSdkWaitingForCardInteraction -> {
            // Cancelling only applies while the Reader SDK is waiting for a card. Any other
            // payment status leaves the payment untouched.
            context.runningSideEffect("ReaderSdk CancelPayment") {
              props.tenderSelectionRendering.paymentStatus.cancelPayment()
            }
          }
          else -> Unit
        }
      }
      BuyerCheckoutRendering.ReaderState.ReaderEnabledForTipScreen -> Unit
    }

    return OrderPaymentRendering(
        passthroughLayering = buyerCheckoutRendering.posLayering,
        data = OrderPaymentRendering.OrderPaymentRenderingData(
          tipAmount = state.tipAmount,
          buyerLocale = state.buyerLocale
        ),
        checkoutCancelableStatus = props.tenderSelectionRendering.checkoutCancelableStatus
    )
  }

  /**
   * The swiped card and its raw bytes are both handed on inside the swiped-card tender.
   */
  private fun selectSwipedCardTender(
    successfulSwipe: ReadCardOutput.CardSwiped
  ) = action {
    props.tenderSelectionRendering.selectTender(
        OrdersCheckoutEngineTender.CardPresentTender.SwipedCardTender(successfulSwipe.card, successfulSwipe.cardBytes)
    )
  }

  private fun selectReaderSdkCardPresentTender() = action {
    props.tenderSelectionRendering.selectTender(
        OrdersCheckoutEngineTender.CardPresentTender.ReaderSdkCardPresentTender
    )
  }

  /**
   * No payment yet starts one from the prepared request parameters. A cancelled Reader SDK payment
   * is restarted instead. A payment already waiting for a card throws IllegalStateException inside
   * the action.
   */
  internal fun startReaderSdkPaymentAction(props: SposOrderPaymentTenderSelectionProps) = action {
    val tenderSelectionRendering = props.tenderSelectionRendering
    when (val paymentStatus = tenderSelectionRendering.paymentStatus) {
      is OrdersCheckoutEngineRendering.PaymentStatus.NoPaymentStarted -> {
        paymentStatus.startPayment(tenderSelectionRendering.createPaymentRequestParameters, false)
      }
      is OrdersCheckoutEngineRendering.PaymentStatus.ReaderSdkCanceled -> {
        paymentStatus.restartPayment()
      }
      is OrdersCheckoutEngineRendering.PaymentStatus.ReaderSdkWaitingForCardInteraction -> {
        error("Attempting to start Reader SDK when it is already running.")
      }
    }
  }

  /**
   * Any state is replaced by buyer checkout with the new locale, the tip is kept, and the new
   * locale is emitted so the parent sees it.
   */
  private fun updateBuyerLocale(locale: Locale) = action {
    state =
      SposOrderPaymentTenderSelectionState.InBuyerCheckout(
          buyerLocale = locale,
          tipAmount = state.tipAmount
      )
    setOutput(
        SposOrderPaymentTenderSelectionOutput.BuyerLocaleUpdated(
            locale
        )
    )
  }

  private fun cancelCheckout(props: SposOrderPaymentTenderSelectionProps) = action {
    props.tenderSelectionRendering.checkoutCancelableStatus.cancelCheckout()
  }

  /**
   * The tip is set on a copy of the request parameters, so the props' own parameters are
   * unchanged. For example, a tip of 2.00 produces parameters whose tip details are TipsSet
   * holding 2.00.
   */
  private fun updatePaymentFromTipsAction(
    props: SposOrderPaymentTenderSelectionProps,
    tipEntered: TipOutput.TipEntered
  ) = action {
    // The prior state is captured first so its locale survives when state is reassigned below.
    val copyState = state
    val tipAmount = tipEntered.amount

    val paymentParametersWithTip = props.tenderSelectionRendering
        .createPaymentRequestParameters
        .copy(
            tipDetails = TipPaymentDetails.Completed.TipsSet(
                tipMoney = tipAmount
            )
        )

    val startedPayment = props.tenderSelectionRendering.paymentStatus
    // The payment must not have started yet; otherwise check throws IllegalStateException before
    // modifyPayment is reached.
    check(startedPayment is OrdersCheckoutEngineRendering.PaymentStatus.NoPaymentStarted)

    startedPayment.modifyPayment(paymentParametersWithTip)

    state =
      SposOrderPaymentTenderSelectionState.InBuyerCheckout(
          buyerLocale = copyState.buyerLocale,
          tipAmount = tipEntered.amount
      )
  }

  /**
   * Precondition: startAtStep must be TenderSelection, since the cast throws ClassCastException
   * for any other step.
   */
  private fun createBuyerCheckoutProps(
    props: OrderPaymentProps,
    state: SposOrderPaymentTenderSelectionState
  ): BuyerCheckoutProps =
    (props.startAtStep as PaymentType.StartAtStep.TenderSelection).let { startAtStep ->
      BuyerCheckoutProps(
          skipCart = startAtStep.skipCart,
          displayItems = startAtStep.displayItems,
          buyerLocale = state.buyerLocale,
          amountDue = props.amountDue,
          tip = state.tipAmount,
          tipConfiguration = props.tipConfiguration,
          // A tip that can't be edited after approval has to be asked for before it.
          merchantRequiredToCollectTipBeforeAuth = !props.merchantCanEditTipAmountAfterApproved,
          merchantCountryCode = props.countryCode,
          // The order payment starts its tender selection in buyer checkout.
          isBuyerCheckoutDefaultEnabled = true,
          isSkipCartScreenEnabled = startAtStep.skipCart
      )
    }

  /**
   * Saving state as a parcelable snapshot lets initialState read it back with toParcelable.
   */
  override fun snapshotState(state: SposOrderPaymentTenderSelectionState): Snapshot =
    state.toSnapshot()
}
