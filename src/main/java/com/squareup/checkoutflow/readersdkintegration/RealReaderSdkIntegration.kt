/*
 * Bridges the reader SDK's payment UI workflow into the checkout. Each render runs the SDK as a
 * child with engine properties built from the current input, turns its payment screen into a
 * ReaderScreen and its outputs into ReaderSdkOutput. State holds one payment service and the SDK
 * built around it, and a new idempotency key replaces both, so the child starts over. When a
 * payment finishes, the terminal event reads the order and EMV data back from that same service.
 * No state is written to a snapshot.
 */
package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen.ReaderStatusScreen.ReaderStatusScreenState
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkInput.ReaderSdkCheckoutInput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkInput.ReaderSdkCompleteCheckoutInput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.NonTerminalPaymentEvent
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.NonTerminalPaymentEvent.UnexpectedPaymentError
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.TerminalEvent
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.cardreader.toSquareBrand
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.payment.PaymentParameters
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CompletePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.FirstPartyParameters
import com.squareup.sdk.reader2.payment.ui.PaymentScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph
import com.squareup.sdk.reader2.payment.ui.PaymentUiOutput
import com.squareup.sdk.reader2.payment.ui.PaymentUiWorkflow
import com.squareup.services.payment.PaymentService
import com.squareup.thread.Main
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * Runs one reader SDK payment per idempotency key: a checkout creates the payment (and the order,
 * when it has no id yet) through the checkout front end, a complete checkout completes an order's
 * payments. The payment UI's screens become [ReaderScreen]s, its results [ReaderSdkOutput]s.
 */
internal class RealReaderSdkIntegration @Inject constructor(
  private val readerSdkFactory: ReaderSdkFactory,
  private val checkoutFeService: CheckoutFeService,
  @Main private val mainScheduler: Scheduler
) : ReaderSdkIntegration,
  StatefulWorkflow<ReaderSdkInput, RealReaderSdkIntegration.State, ReaderSdkOutput, ReaderScreen>() {

  /** The payment service and the reader SDK built around it, for one idempotency key. */
  class State(
    val idempotencyKey: String,
    val paymentService: PaymentService,
    val readerSdk: PaymentUiWorkflow
  )

  /**
   * The snapshot is never read, since snapshotState writes none, so a restart always builds a
   * fresh service and reader SDK from the props.
   */
  override fun initialState(props: ReaderSdkInput, snapshot: Snapshot?): State = newState(props)

  /**
   * Only a new idempotency key starts a new payment. Other prop changes under the same key keep
   * the service built from the first props, while engineProperties still reads the new props on
   * each render.
   */
  override fun onPropsChanged(old: ReaderSdkInput, new: ReaderSdkInput, state: State): State =
    if (new.idempotencyKey != state.idempotencyKey) newState(new) else state

  override fun render(
    renderProps: ReaderSdkInput,
    renderState: State,
    context: RenderContext
  ): ReaderScreen {
    // Keying the child by idempotency key ties its lifetime to the State. A replaced State brings
    // a new child under a new key instead of reusing the old child's state.
    val screen = context.renderChild(
      renderState.readerSdk,
      engineProperties(renderProps),
      renderState.idempotencyKey
    ) { output -> handleOutput(output) }
    return screen.toReaderScreen()
  }

  override fun snapshotState(state: State): Snapshot? = null

  private fun newState(props: ReaderSdkInput): State {
    // The input type picks the service, and this is the only place the two are paired; finished
    // relies on that pairing when it casts the props back.
    val paymentService = when (props) {
      is ReaderSdkCheckoutInput -> MultiplexConnectV2PaymentService(checkoutFeService, props, mainScheduler)
      is ReaderSdkCompleteCheckoutInput -> CompleteCheckoutPaymentService(checkoutFeService, props, mainScheduler)
    }
    // The reader SDK is built around this same service instance, so the response and EMV data it
    // stores during the payment are the ones finished reads.
    return State(props.idempotencyKey, paymentService, readerSdkFactory.createReaderSdk(paymentService))
  }

  /**
   * Optional amounts map null to null through the safe calls, so a checkout with no tip passes
   * tipMoney(null) to the builder.
   */
  private fun engineProperties(input: ReaderSdkInput): PaymentEngineProperties = when (input) {
    is ReaderSdkCheckoutInput -> CreatePaymentProperties(
      idempotencyKey = input.idempotencyKey,
      apiParameters = PaymentParameters.Builder(input.amountMoney.toSdkMoney())
        .tipMoney(input.tipMoney?.toSdkMoney())
        .appFeeMoney(input.appFeeMoney?.toSdkMoney())
        .orderId(input.existingOrderId)
        .autocomplete(input.autocomplete)
        .delayDuration(input.delayCompleteDuration)
        .acceptPartialAuthorization(input.allowPartialAuthorization)
        .customerId(input.customerId)
        .referenceId(input.referenceId)
        .note(input.note)
        .cashAmountMoney(input.buyerSuppliedMoney?.toSdkMoney())
        .build(),
      attribution = input.paymentAttribution,
      buyerLocale = input.buyerLocale,
      firstPartyParameters = FirstPartyParameters(
        paymentContinuation = input.paymentContinuation,
        ignoreSwipes = input.ignoreSwipes
      )
    )
    // The complete checkout service completes every payment of the input in one request.
    is ReaderSdkCompleteCheckoutInput -> CompletePaymentProperties(
      paymentId = input.payments.first().paymentId,
      buyerLocale = input.buyerLocale
    )
  }

  /**
   * Finished and Canceled end the payment with a TerminalEvent. FatalError maps to InvalidRequest
   * and RetryableNetworkError maps to ServerError; both are non-terminal events and leave State
   * unchanged.
   */
  private fun handleOutput(
    output: PaymentUiOutput
  ): WorkflowAction<ReaderSdkInput, State, ReaderSdkOutput> = action("ReaderSdkOutput") {
    when (output) {
      is PaymentUiOutput.Result.Finished -> setOutput(finished(props, state, output))
      is PaymentUiOutput.Result.Canceled -> setOutput(TerminalEvent.Canceled(output.reason))
      is PaymentUiOutput.Event.FatalError ->
        setOutput(NonTerminalPaymentEvent(UnexpectedPaymentError.InvalidRequest))
      is PaymentUiOutput.Event.RetryableNetworkError ->
        setOutput(NonTerminalPaymentEvent(UnexpectedPaymentError.ServerError))
      // The payment UI shows these steps itself.
      PaymentUiOutput.Event.RetryableReaderError,
      PaymentUiOutput.Event.Processing,
      PaymentUiOutput.Event.NoReadersAvailable,
      is PaymentUiOutput.Event.NfcTimeout -> Unit
    }
  }

  /**
   * For a checkout, the order comes from the service's checkout response and falls back to the
   * input's order; when both are null, checkNotNull throws IllegalStateException naming the
   * payment id. A complete checkout reports its response order, which may be null, with the
   * finished payment in a one-item list.
   */
  private fun finished(
    input: ReaderSdkInput,
    state: State,
    output: PaymentUiOutput.Result.Finished
  ): TerminalEvent = when (val service = state.paymentService) {
    is MultiplexConnectV2PaymentService -> {
      // newState builds this service only from a ReaderSdkCheckoutInput, so the cast holds while
      // the props under this key stay a checkout input.
      val checkoutInput = input as ReaderSdkCheckoutInput
      val order = checkNotNull(service.response?.order ?: checkoutInput.order) {
        "The checkout response carried no order for payment ${output.result.id}."
      }
      TerminalEvent.CheckoutSuccess(
        order = order,
        payment = output.result,
        // The checkout response carries no buyer receipt defaults: the buyer is asked.
        receiptInfo = ReceiptInfo(
          ReceiptInfo.Phone(null, null),
          ReceiptInfo.Email(null, null),
          ReceiptInfo.ReceiptBehavior.Default
        ),
        cardBrand = output.result.cardDetails?.card?.brand?.toSquareBrand(),
        emvData = service.emvData,
        readerRequestedSignature = output.readerRequestsSignature
      )
    }
    is CompleteCheckoutPaymentService ->
      TerminalEvent.CompleteCheckoutSuccess(service.completeCheckoutResponse?.order, listOf(output.result))
    else -> throw IllegalStateException("Unknown payment service ${service::class.java.name}")
  }

  /**
   * Each SDK back handler becomes the cancel callback. Manual entry and developer screens give
   * only a cancel handler, so the checkout gets NoScreen for them.
   */
  private fun PaymentScreen.toReaderScreen(): ReaderScreen = when (this) {
    is PaymentScreen.StatusScreen -> ReaderScreen.ReaderStatusScreen(
      state = glyph.toStatusState(),
      title = title,
      subtitle = subtitle,
      onRetry = onRetry,
      onCancel = onBack
    )
    is PaymentScreen.SelectionScreen -> ReaderScreen.ReaderSelectionScreen(
      title = title,
      options = options,
      onSelected = onSelected,
      onCancel = onBack
    )
    is PaymentScreen.ManualEntryScreen -> ReaderScreen.NoScreen(cancelHandler)
    is PaymentScreen.DeveloperScreen -> ReaderScreen.NoScreen(cancelHandler)
  }

  /**
   * A one-to-one mapping. The when is exhaustive, so a new glyph in the SDK stops compilation here
   * until it gets a state.
   */
  private fun Glyph.toStatusState(): ReaderStatusScreenState = when (this) {
    Glyph.CHIP_CARD -> ReaderStatusScreenState.ChipCard
    Glyph.SWIPE_CARD -> ReaderStatusScreenState.SwipeCard
    Glyph.SWIPE_CARD_SWIPING -> ReaderStatusScreenState.SwipeCardSwiping
    Glyph.TAP_CARD -> ReaderStatusScreenState.TapCard
    Glyph.APPROVED -> ReaderStatusScreenState.Approved
    Glyph.ERROR -> ReaderStatusScreenState.Error
    Glyph.LOADING -> ReaderStatusScreenState.Loading
  }

  /** The same amount in the reader SDK's money; currencies are matched by name. */
  private fun Money.toSdkMoney(): com.squareup.sdk.reader2.payment.Money =
    com.squareup.sdk.reader2.payment.Money(amount, CurrencyCode.valueOf(currency_code.name))
}

/**
 * Both input types carry their own key, and this exhaustive when lets newState and onPropsChanged
 * read the key without knowing which input they have.
 */
private val ReaderSdkInput.idempotencyKey: String
  get() = when (this) {
    is ReaderSdkCheckoutInput -> idempotencyKey
    is ReaderSdkCompleteCheckoutInput -> idempotencyKey
  }
