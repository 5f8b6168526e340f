/*
 * Runs an orders checkout as a workflow state machine that creates a payment through the reader
 * SDK integration child, waits for approval, completes the checkout through a second child run,
 * and emits finished, canceled or network-error output. State starts as CreatingPayment, whose
 * creatingPaymentStep and readerSdkStatus together pick the rendering. Render also handles
 * PaymentApproved, CompletingCheckout and PaymentCompleted. The reader child is keyed by the
 * idempotency key held in the reader status, so a freshly generated key starts a new child and
 * reusing a key keeps the same one. Rendering callbacks send actions back through the actionSink,
 * and each action casts the state to the type it expects, so an action arriving in another state
 * throws. Canceling picks one server cancel task from the payment id, the reader idempotency key
 * or the created order, logs it, and outputs a canceled event.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskInput.CancelOrder
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskInput.CancelOrderWithIdempotencyKey
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskInput.CancelPayments
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskQueue
import com.squareup.checkoutflow.core.cancelcheckout.isCancelable
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus.CheckoutCancelable
import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus.CheckoutNotCancelable
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineAnalytics.ChangeReaderSdkStatusToCanceledEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineAnalytics.CheckoutCanceledEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineParameters.EngineStartParameters
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering.ReaderSdkApprovingCanceledRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering.ReaderSdkApprovingRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering.ReaderSdkCompleteCheckoutCanceledRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering.ReaderSdkCompletingCheckoutRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ConfirmTenderRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentApprovedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentCompletedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectionRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.ConfirmTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.CreatingR2Payment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.CompletingCheckout
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.PaymentApproved
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.PaymentCompleted
import com.squareup.checkoutflow.readersdkintegration.ReaderScreen
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkInput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkInput.ReaderSdkCheckoutInput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegration
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput
import com.squareup.orders.model.Order
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.util.Unique
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.applyTo
import javax.inject.Inject

/**
 * cancelCheckoutTaskQueue receives the server-side cancel tasks built in cancelCheckout,
 * readerSdkIntegration is the child rendered during payment creation and completion, unique
 * supplies every new idempotency key, and analytics records cancel events. unique and analytics
 * are internal, so code elsewhere in the module can reach them through the engine instance that
 * the delegate actions receive.
 */
class OrdersCheckoutEngine @Inject internal constructor(
  private val cancelCheckoutTaskQueue: CancelCheckoutTaskQueue,
  private val readerSdkIntegration: ReaderSdkIntegration,
  internal val unique: Unique,
  internal val analytics: Analytics
) :
  StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
      OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>() {
  /**
   * The snapshot is ignored, so every start begins in CreatingPayment with empty create-payment
   * parameters and the reader NotStarted. Because the status is NotStarted, the first render shows
   * tender selection or tender confirmation without running any reader child.
   */
  override fun initialState(
    props: OrdersCheckoutEngineParameters,
    snapshot: Snapshot?
  ): OrdersCheckoutEngineState = CreatingPayment(
    order = props.engineCheckoutParameters.order,
    createPaymentRequestParameters = CreatePaymentRequestParameters(),
    capabilities = OrdersCheckoutEnginePaymentCapabilities(
      props.enginePaymentConfiguration.supportsEditTipAmountAfterApproved
    ),
    readerSdkStatus = ReaderSdkCreatingPaymentStatus.NotStarted,
    creatingPaymentStep = when (props.engineStartParameters) {
      // WaitForTenderSelection lets the buyer choose a tender first, while StartApprovingTender
      // skips straight to confirming the tender given in props.
      EngineStartParameters.WaitForTenderSelection -> CreatingPaymentStep.TenderSelection
      is EngineStartParameters.StartApprovingTender -> ConfirmTender(
        tender = props.engineStartParameters.tender
      )
    }
  )

  /**
   * Only the CreatingPayment and CompletingCheckout branches render the reader child. In the other
   * two states no child is rendered, so the workflow runtime stops any reader child left over from
   * the previous state.
   */
  override fun render(
    renderProps: OrdersCheckoutEngineParameters,
    renderState: OrdersCheckoutEngineState,
    context: RenderContext
  ): OrdersCheckoutEngineRendering = when (renderState) {
    is CreatingPayment -> {
      // The reader status (NotStarted, Running or Canceled) decides whether a child runs and which
      // rendering is built.
      creatingPaymentWithReaderSdk(renderProps, renderState, context)
    }
    is PaymentApproved -> PaymentApprovedRendering(
      order = renderState.order,
      tender = renderState.tender,
      payment = renderState.payment,
      capabilities = renderState.capabilities,
      completePaymentRequestParameters = renderState.completePaymentRequestParameters,
      receiptInfo = renderState.checkoutInfo.receiptInfo,
      cardInformation = renderState.checkoutInfo.cardInformation,
      createPaymentRequestParameters = renderState.createPaymentRequestParameters,
      readerRequestedSignature = renderState.checkoutInfo.readerRequestedSignature,
      checkoutCancelableStatus = CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
      modifyPayment = if (renderState.capabilities.canEditTipAmountAfterApproved) {
        {
          // Sending this action replaces completePaymentRequestParameters in PaymentApproved. It
          // is offered only when the capability flag allows editing the tip after approval, and
          // that flag comes from props in initialState.
          context.actionSink.send(modifyCompletePaymentRequestAction(it))
        }
      } else {
        // A null modifyPayment tells the rendering that the amount cannot be edited after
        // approval.
        null
      },
      completePayment = {
        context.actionSink.send(completePaymentAction(it))
      }
    )
    is CompletingCheckout -> completeCheckoutWithReaderSdk(
      renderState, context, renderProps
    )
    is PaymentCompleted -> PaymentCompletedRendering(
      order = renderState.order,
      tender = renderState.tender,
      payment = renderState.payment,
      receiptInfo = renderState.checkoutInfo.receiptInfo,
      createPaymentRequestParameters = renderState.createPaymentRequestParameters,
      capabilities = renderState.capabilities,
      completePaymentRequestParameters = renderState.completePaymentRequestParameters,
      finish = {
        context.actionSink.send(
          finishAction(
            renderState.payment.orderId
          )
        )
      }
    )
  }

  /**
   * Dispatches on the reader status. Running renders the child under its key and chooses the
   * rendering from the screen the child returns.
   */
  private fun creatingPaymentWithReaderSdk(
    props: OrdersCheckoutEngineParameters,
    state: CreatingPayment,
    context: RenderContext
  ): OrdersCheckoutEngineRendering = when (val readerSdkStatus = state.readerSdkStatus) {
    is ReaderSdkCreatingPaymentStatus.NotStarted -> {
      renderCreatingPaymentWithNoReaderInteractionRendering(state, context)
    }
    is ReaderSdkCreatingPaymentStatus.Canceled -> {
      renderCreatingPaymentWithReaderSdkCanceledRendering(state, context, props)
    }
    is ReaderSdkCreatingPaymentStatus.Running -> {
      // This key both names the child and is carried into the approving rendering.
      val idempotencyKey = readerSdkStatus.idempotencyKey
      val screen = runReaderSdkForCreatingPayment(
        props, state, context, idempotencyKey
      )
      // With NoScreen the reader shows nothing of its own, so the waiting-for-reader-interaction
      // rendering is used.
      if (screen is ReaderScreen.NoScreen) {
        renderCreatingPaymentWithReaderSdkWaitingForReaderInteraction(
          state = state,
          context = context,
          readerScreen = screen,
          idempotencyKey = idempotencyKey
        )
      } else {
        // Any other screen (status or reader selection) goes to the screen rendering, which only
        // differs for the CreatingR2Payment step.
        renderCreatingPaymentWithReaderSdkScreenRendering(
          state, context, screen, idempotencyKey
        )
      }
    }
  }

  /**
   * For CreatingR2Payment this builds the approving rendering around the child's screen. Cancel is
   * offered only when that screen can be canceled, for example a status screen without an onCancel
   * handler yields CheckoutNotCancelable.
   */
  private fun renderCreatingPaymentWithReaderSdkScreenRendering(
    state: CreatingPayment,
    context: RenderContext,
    readerScreen: ReaderScreen,
    idempotencyKey: String
  ): OrdersCheckoutEngineRendering = when (val step = state.creatingPaymentStep) {
    // Before a payment step starts, a reader screen changes nothing visible here: the waiting
    // rendering is reused, and the screen only serves as the target of the reader-cancel callback.
    CreatingPaymentStep.TenderSelection, is ConfirmTender ->
      renderCreatingPaymentWithReaderSdkWaitingForReaderInteraction(
        state, context, readerScreen, idempotencyKey
      )
    is CreatingR2Payment -> ReaderSdkApprovingRendering(
      state.order,
      step.tender,
      state.capabilities,
      if (readerScreen.isCancelable()) {
        // Canceling from this screen cancels the whole checkout, not just the reader.
        CheckoutCancelable { context.actionSink.send(cancelCheckout()) }
      } else {
        // The reader is in a phase it cannot abandon, so the rendering gets no cancel callback.
        CheckoutNotCancelable
      },
      state.createPaymentRequestParameters,
      readerScreen,
      idempotencyKey
    )
  }

  /**
   * Used while the reader is NotStarted. The first two steps offer ways to start the reader or the
   * payment, and the third throws because tenderSelectedStartPaymentAction always sets a Running
   * status whenever it sets CreatingR2Payment.
   */
  private fun renderCreatingPaymentWithNoReaderInteractionRendering(
    state: CreatingPayment,
    context: RenderContext
  ): OrdersCheckoutEngineRendering = when (val step = state.creatingPaymentStep) {
    // The NoPaymentStarted status carries three callbacks. The first starts the reader with swipes
    // allowed while the step stays TenderSelection, so a card can be read before a tender is
    // chosen. The second edits the request parameters, and the third starts the payment with the
    // given parameters and swipe setting.
    CreatingPaymentStep.TenderSelection -> TenderSelectionRendering(
      state.order,
      state.capabilities,
      CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
      state.createPaymentRequestParameters,
      { context.actionSink.send(selectTenderAction(it)) },
      OrdersCheckoutEngineRendering.PaymentStatus.NoPaymentStarted(
        { context.actionSink.send(startReaderSdkAction(allowSwipes = true)) },
        { context.actionSink.send(modifyCreatePaymentRequestAction(it)) },
        { createPaymentRequestParameters, allowSwipes ->
          context.actionSink.send(
            tenderSelectedStartPaymentAction(createPaymentRequestParameters, allowSwipes)
          )
        }
      )
    )
    is ConfirmTender -> ConfirmTenderRendering(
      state.order,
      step.tender,
      state.capabilities,
      CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
      state.createPaymentRequestParameters,
      { context.actionSink.send(modifyCreatePaymentRequestAction(it)) },
      { createPaymentRequestParameters, allowSwipes ->
        context.actionSink.send(
          tenderSelectedStartPaymentAction(createPaymentRequestParameters, allowSwipes)
        )
      }
    )
    is CreatingR2Payment -> {
      // Reaching this throws IllegalStateException during render.
      error("There should always be a payment started from the CreatingR2Payment step.")
    }
  }

  /**
   * Used while the reader is Running. During TenderSelection the payment status lets the buyer
   * stop the reader, and ConfirmTender renders exactly as it does with no reader.
   */
  private fun renderCreatingPaymentWithReaderSdkWaitingForReaderInteraction(
    state: CreatingPayment,
    context: RenderContext,
    readerScreen: ReaderScreen,
    idempotencyKey: String
  ): OrdersCheckoutEngineRendering = when (val step = state.creatingPaymentStep) {
    CreatingPaymentStep.TenderSelection -> TenderSelectionRendering(
      state.order,
      state.capabilities,
      CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
      state.createPaymentRequestParameters,
      { context.actionSink.send(selectTenderAction(it)) },
      OrdersCheckoutEngineRendering.PaymentStatus.ReaderSdkWaitingForCardInteraction {
        // The current screen is passed so that cancelReaderSdkAction can invoke that screen's own
        // cancel handler.
        context.actionSink.send(cancelReaderSdkAction(readerScreen))
      }
    )
    is ConfirmTender -> ConfirmTenderRendering(
      state.order,
      step.tender,
      state.capabilities,
      CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
      state.createPaymentRequestParameters,
      { context.actionSink.send(modifyCreatePaymentRequestAction(it)) },
      { createPaymentRequestParameters, allowSwipes ->
        context.actionSink.send(
          tenderSelectedStartPaymentAction(createPaymentRequestParameters, allowSwipes)
        )
      }
    )
    is CreatingR2Payment -> ReaderSdkApprovingRendering(
      state.order,
      step.tender,
      state.capabilities,
      if (readerScreen.isCancelable()) {
        CheckoutCancelable { context.actionSink.send(cancelCheckout()) }
      } else {
        CheckoutNotCancelable
      },
      state.createPaymentRequestParameters,
      readerScreen,
      idempotencyKey
    )
  }

  /**
   * Used after the reader child reported a cancel and the status moved to Canceled. The first two
   * steps render without a child, while CreatingR2Payment keeps the child rendered under the
   * canceled key.
   */
  private fun renderCreatingPaymentWithReaderSdkCanceledRendering(
    state: CreatingPayment,
    context: RenderContext,
    props: OrdersCheckoutEngineParameters
  ): OrdersCheckoutEngineRendering {
    // The cast holds because creatingPaymentWithReaderSdk only calls this for the Canceled status.
    val readerSdkStatus = state.readerSdkStatus as ReaderSdkCreatingPaymentStatus.Canceled
    return when (val step = state.creatingPaymentStep) {
      // The ReaderSdkCanceled callbacks either return to plain tender selection with the reader
      // NotStarted, or start a new reader run under a fresh key with the swipe setting that was in
      // force before the cancel.
      CreatingPaymentStep.TenderSelection -> TenderSelectionRendering(
        state.order,
        state.capabilities,
        CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
        state.createPaymentRequestParameters,
        { context.actionSink.send(selectTenderAction(it)) },
        OrdersCheckoutEngineRendering.PaymentStatus.ReaderSdkCanceled(
          { context.actionSink.send(restartFromTenderSelection()) },
          { context.actionSink.send(startReaderSdkAction(readerSdkStatus.allowSwipes)) }
        )
      )
      is ConfirmTender -> ConfirmTenderRendering(
        state.order,
        step.tender,
        state.capabilities,
        CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
        state.createPaymentRequestParameters,
        { context.actionSink.send(modifyCreatePaymentRequestAction(it)) },
        { createPaymentRequestParameters, allowSwipes ->
          context.actionSink.send(
            tenderSelectedStartPaymentAction(createPaymentRequestParameters, allowSwipes)
          )
        }
      )
      is CreatingR2Payment -> {
        // The reader child keeps running under the canceled key so the payment can resume.
        val canceledIdempotencyKey = readerSdkStatus.canceledIdempotencyKey
        // With the status Canceled, allowSwipes below resolves to false, so the resumed child
        // ignores swipes until changeReaderSdkStatusToRunning restores the saved setting.
        val screen = runReaderSdkForCreatingPayment(
          props, state, context, canceledIdempotencyKey
        )
        // The second ReaderSdkCanceled callback resumes the same child by switching back to
        // Running with the canceled key, keeping the payment attempt instead of starting a new
        // one.
        ReaderSdkApprovingCanceledRendering(
          state.order,
          step.tender,
          state.capabilities,
          CheckoutCancelable { context.actionSink.send(cancelCheckout()) },
          screen,
          OrdersCheckoutEngineRendering.PaymentStatus.ReaderSdkCanceled(
            {
              // With StartApprovingTender there is no tender-selection screen to return to, so
              // backing out cancels the whole checkout.
              when (props.engineStartParameters) {
                EngineStartParameters.WaitForTenderSelection ->
                  context.actionSink.send(restartFromTenderSelection())
                is EngineStartParameters.StartApprovingTender ->
                  context.actionSink.send(cancelCheckout())
              }
            },
            { context.actionSink.send(changeReaderSdkStatusToRunning()) }
          ),
          state.createPaymentRequestParameters,
          canceledIdempotencyKey
        )
      }
    }
  }

  /**
   * Builds the checkout input for the reader child from props, the current step's tender and the
   * create-payment parameters, and maps the child's outputs to actions. It returns the screen the
   * child renders.
   */
  private fun runReaderSdkForCreatingPayment(
    props: OrdersCheckoutEngineParameters,
    state: CreatingPayment,
    context: RenderContext,
    idempotencyKey: String
  ): ReaderScreen {
    val engineCheckoutParameters = props.engineCheckoutParameters
    val enginePaymentParameters = props.enginePaymentParameters
    val enginePaymentConfiguration = props.enginePaymentConfiguration
    // Non-cash tenders send this null as buyerSuppliedMoney.
    val buyerSuppliedMoney = null
    // Only DelayCompletePayment carries a delay. Any other completion setting gives null, so no
    // delay is sent.
    val delayTimeMs = (props.engineCheckoutParameters.paymentCompletionSetting
        as? PaymentCompletionSetting.DelayCompletePayment)?.delayDurationMs
    // TenderSelection has no tender yet, while the other two steps carry the tender chosen or
    // confirmed earlier.
    val maybeTender = when (val step = state.creatingPaymentStep) {
      is CreatingPaymentStep.TenderSelection -> null
      is CreatingPaymentStep.ConfirmTender -> {
        step.tender
      }
      is CreatingPaymentStep.CreatingR2Payment -> {
        step.tender
      }
    }
    // Maps the tender to how the payment engine continues. Manual and swiped cards pass their card
    // data, cash and other tenders use their own continuations, and a reader card-present tender
    // uses NoContinuation, the same as having no tender.
    val paymentContinuation = when (maybeTender) {
      null -> PaymentEngineProperties.PaymentContinuation.NoContinuation
      is OrdersCheckoutEngineTender.CashTender ->
        PaymentEngineProperties.PaymentContinuation.CashContinuation
      is OrdersCheckoutEngineTender.ManualCardTender ->
        PaymentEngineProperties.PaymentContinuation.ManualCardContinuation(
          card = maybeTender.card, cardBytes = maybeTender.cardBytes
        )
      is OrdersCheckoutEngineTender.CardPresentTender.SwipedCardTender ->
        PaymentEngineProperties.PaymentContinuation.SwipeContinuation(
          card = maybeTender.card, cardBytes = maybeTender.cardBytes
        )
      is OrdersCheckoutEngineTender.CardPresentTender.ReaderSdkCardPresentTender ->
        PaymentEngineProperties.PaymentContinuation.NoContinuation
      is OrdersCheckoutEngineTender.OtherTender ->
        PaymentEngineProperties.PaymentContinuation.ExternalContinuation
    }
    // In Canceled status this is false, so the child keyed by the canceled key gets
    // ignoreSwipes = true while canceled.
    val allowSwipes = (state.readerSdkStatus
        as? ReaderSdkCreatingPaymentStatus.Running)?.allowSwipes ?: false
    // For example, CashTender or OtherTender gives true, while any card tender or no tender gives
    // false.
    val autocomplete = maybeTender.shouldAutocomplete()

    // The idempotency key doubles as the render key. A new key makes the runtime start a fresh
    // child, and an unchanged key keeps the running child and only updates its input.
    return context.renderChild(
      readerSdkIntegration,
      ReaderSdkCheckoutInput(
        idempotencyKey = idempotencyKey,
        autocomplete = autocomplete,
        order = engineCheckoutParameters.order.takeIf {
          // The order is sent only when this checkout creates it. The other modes pass null and,
          // for PayForExistingOrder, send existingOrderId instead.
          engineCheckoutParameters.createOrderMode == CreateOrderMode.CreateOrder
        },
        amountMoney = enginePaymentParameters.amountDue,
        appFeeMoney = enginePaymentParameters.appFee,
        tipMoney = state.createPaymentRequestParameters.tipMoney,
        note = enginePaymentParameters.note,
        referenceId = engineCheckoutParameters.referenceId,
        customerId = engineCheckoutParameters.customerId,
        buyerSuppliedMoney = if (maybeTender is OrdersCheckoutEngineTender.CashTender) {
          // Cash payments forward the amount the buyer handed over.
          maybeTender.buyerSuppliedMoney
        } else {
          buyerSuppliedMoney
        },
        billsCartProto = engineCheckoutParameters.billsCartProto.takeIf {
          // The bills cart follows the same rule as the order: sent only in CreateOrder mode.
          engineCheckoutParameters.createOrderMode == CreateOrderMode.CreateOrder
        },
        paymentAttribution = engineCheckoutParameters.paymentAttribution,
        paymentContinuation = paymentContinuation,
        buyerLocale = enginePaymentParameters.buyerLocale,
        ignoreSwipes = !allowSwipes,
        delayCompleteDuration = delayTimeMs,
        existingOrderId = if (engineCheckoutParameters.createOrderMode ==
            CreateOrderMode.PayForExistingOrder
        ) {
          // PayForExistingOrder without an order id throws IllegalArgumentException while
          // rendering.
          requireNotNull(engineCheckoutParameters.order.id) {
            "PayForExistingOrder used without an order id"
          }
        } else null,
        allowPartialAuthorization = enginePaymentConfiguration.allowPartialAuthorization
      ),
      idempotencyKey
    ) { output ->
      when (output) {
        is ReaderSdkOutput.TerminalEvent.CheckoutSuccess -> {
          // The handler captures the state from this render pass and hands it, with the output, to
          // CheckoutSuccessAction through createdPaymentAction.
          action("createdPaymentWithReaderSdk[$output]") {
            createdPaymentAction(output, state)
          }
        }
        is ReaderSdkOutput.TerminalEvent.CompleteCheckoutSuccess -> {
          // This input only creates payments, so a completion success here throws.
          error("Should not receive CompleteCheckoutSuccess from ReaderSdkCheckoutInput.")
        }

        is ReaderSdkOutput.NonTerminalPaymentEvent -> {
          // Non-terminal events go to CreatingPaymentNetworkErrorAction with the state captured at
          // render.
          action { nonTerminalCreatePaymentAction(output, state) }
        }

        is ReaderSdkOutput.TerminalEvent.Canceled -> {
          // The cancel reason chooses between restarting, returning to tender selection and moving
          // to the Canceled status.
          handleReaderSdkCreatePaymentCanceledResult(
            props = props,
            canceledResult = output
          )
        }
      }
    }
  }

  /**
   * True only for cash and other tenders, which then ask the reader child to autocomplete; card
   * tenders and a null tender give false.
   */
  private fun OrdersCheckoutEngineTender?.shouldAutocomplete(): Boolean {
    val maybeTender = this
    return maybeTender is OrdersCheckoutEngineTender.CashTender ||
      maybeTender is OrdersCheckoutEngineTender.OtherTender
  }

  /**
   * The child is rendered for both Running and Canceled statuses under the same key, so the
   * completion run survives a cancel and can be continued.
   */
  private fun completeCheckoutWithReaderSdk(
    state: CompletingCheckout,
    context: RenderContext,
    props: OrdersCheckoutEngineParameters
  ): CompletingCheckoutRendering {
    // Both status variants carry the key, so it is read without checking which one is current.
    val idempotencyKey = state.readerSdkStatus.idempotencyKey
    val screen = runReaderSdkForCompleteCheckout(
      context,
      idempotencyKey,
      state,
      props
    )

    // The status chosen here only changes the rendering; the child was already rendered above.
    return when (state.readerSdkStatus) {
      is ReaderSdkProcessingPaymentStatus.Running -> {
        // During completion a Running reader must show a status screen. NoScreen or
        // ReaderSelectionScreen throws IllegalStateException.
        if (screen !is ReaderScreen.ReaderStatusScreen) {
          error("Should not render noScreen during completeCheckout")
        }
        // The reader's status screen is shown, with checkout cancel offered only if that screen
        // has a cancel handler.
        ReaderSdkCompletingCheckoutRendering(
          order = state.order,
          tender = state.tender,
          payment = state.payment,
          createPaymentRequestParameters = state.createPaymentRequestParameters,
          completePaymentRequestParameters = state.completePaymentRequestParameters,
          capabilities = state.capabilities,
          checkoutCancelableStatus = if (screen.isCancelable()) {
            CheckoutCancelable {
              context.actionSink.send(cancelCheckout())
            }
          } else {
            CheckoutNotCancelable
          },
          readerScreen = screen
        )
      }
      is ReaderSdkProcessingPaymentStatus.Canceled -> {
        // continuePayment switches back to Running under the same key, so the existing completion
        // child carries on.
        ReaderSdkCompleteCheckoutCanceledRendering(
          order = state.order,
          tender = state.tender,
          createPaymentRequestParameters = state.createPaymentRequestParameters,
          completePaymentRequestParameters = state.completePaymentRequestParameters,
          capabilities = state.capabilities,
          checkoutCancelableStatus = CheckoutCancelable {
            context.actionSink.send(cancelCheckout())
          },
          continuePayment = {
            context.actionSink.send(completeCheckoutContinuedAction())
          }
        )
      }
    }
  }

  /**
   * Sends one payment to complete, using the tip from the complete-payment parameters and the EMV
   * data kept from approval. delayComplete is true exactly when the completion setting is
   * DelayCompletePayment.
   */
  private fun runReaderSdkForCompleteCheckout(
    context: RenderContext,
    idempotencyKey: String,
    state: CompletingCheckout,
    props: OrdersCheckoutEngineParameters
  ): ReaderScreen = context.renderChild(
    readerSdkIntegration,
    ReaderSdkInput.ReaderSdkCompleteCheckoutInput(
      idempotencyKey = idempotencyKey,
      order = state.order,
      payments = listOf(
        ReaderSdkInput.ReaderSdkCompleteCheckoutInput.ReaderSdkCompleteCheckoutPayment(
          paymentId = state.payment.id,
          tipMoney = state.completePaymentRequestParameters.tipMoney,
          emvData = state.emvData
        )
      ),
      buyerLocale = props.enginePaymentParameters.buyerLocale,
      delayComplete = props.engineCheckoutParameters.paymentCompletionSetting
          is PaymentCompletionSetting.DelayCompletePayment
    )
  ) {
    // Mirrors the creation handler, with the two success kinds swapped.
    when (it) {
      is ReaderSdkOutput.TerminalEvent.CheckoutSuccess -> {
        // This input only completes checkouts, so a creation success here throws.
        error("Should not receive CheckoutSuccess from ReaderSdkCompleteCheckoutInput.")
      }
      is ReaderSdkOutput.TerminalEvent.CompleteCheckoutSuccess -> {
        // The success output goes to CompleteCheckoutSuccessAction through
        // completedCheckoutAction.
        action("completedCheckoutWithReaderSdk[$it]") {
          completedCheckoutAction(it)
        }
      }

      is ReaderSdkOutput.NonTerminalPaymentEvent -> {
        // Non-terminal events go to CompleteCheckoutNetworkErrorAction.
        action { nonTerminalCompleteCheckoutAction(it) }
      }

      is ReaderSdkOutput.TerminalEvent.Canceled -> {
        // Any cancel reason during completion moves to the Canceled status; the reason is not
        // examined.
        handleReaderSdkCompletePaymentCanceledResult()
      }
    }
  }

  /**
   * Moves TenderSelection to ConfirmTender and leaves the reader status alone. If the reader is
   * Running, the child keeps its key and only receives the new tender's continuation in its input.
   */
  internal fun selectTenderAction(tender: OrdersCheckoutEngineTender) =
    action("selectTenderAction") {
      val currentState = state as CreatingPayment
      state = currentState.copy(
        creatingPaymentStep = ConfirmTender(tender)
      )
    }

  /**
   * Replaces only the request parameters, leaving the step and the reader status unchanged.
   */
  internal fun modifyCreatePaymentRequestAction(
    createPaymentRequestParameters: CreatePaymentRequestParameters
  ) = action("modifyCreatePaymentRequestTenderSelectionAction") {
    val currentState = state as CreatingPayment
    state = currentState.copy(createPaymentRequestParameters = createPaymentRequestParameters)
  }

  /**
   * Stores the parameters, then picks the payment step. A confirmed tender becomes
   * CreatingR2Payment with that tender, and any other step becomes a reader card-present payment.
   * Finally it starts the reader under a fresh key. For example, ConfirmTender(CashTender) with
   * allowSwipes false ends as CreatingR2Payment(CashTender) and Running(newKey, false).
   */
  internal fun tenderSelectedStartPaymentAction(
    createPaymentRequestParameters: CreatePaymentRequestParameters,
    allowSwipes: Boolean
  ) = action("tenderSelectedStartPaymentAction") {
    val currentState = (state as CreatingPayment).copy(
      createPaymentRequestParameters = createPaymentRequestParameters
    )
    // The updated state is written first because selectCardPresentTender reads state, not this
    // local copy.
    state = currentState
    when (val step = currentState.creatingPaymentStep) {
      is ConfirmTender -> state = currentState.copy(creatingPaymentStep = CreatingR2Payment(step.tender))
      else -> selectCardPresentTender()
    }
    // The new key always starts a new child, even if a reader run was already going under an older
    // key.
    state = (state as CreatingPayment).copy(
      readerSdkStatus = ReaderSdkCreatingPaymentStatus.Running(unique.generate(), allowSwipes)
    )
  }

  /**
   * Written as an Updater extension so it can change the state inside another action's update.
   */
  internal fun WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater.selectCardPresentTender() {
    val currentState = state as CreatingPayment
    state = currentState.copy(
      creatingPaymentStep = CreatingR2Payment(
        OrdersCheckoutEngineTender.CardPresentTender.ReaderSdkCardPresentTender
      )
    )
  }

  /**
   * NFC and no-interaction timeouts restart the reader under a new key. User cancels after an
   * error depend on how the engine started, and every other listed reason moves to the Canceled
   * status so the same child can be resumed.
   */
  private fun handleReaderSdkCreatePaymentCanceledResult(
    props: OrdersCheckoutEngineParameters,
    canceledResult: ReaderSdkOutput.TerminalEvent.Canceled,
  ): WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput> =
    when (canceledResult.cancelReason) {
      // Timeouts restart rather than cancel; restartCreatePaymentAction requires the status to
      // still be Running.
      PaymentEngineOutput.Result.Canceled.CanceledReason.NfcTimeout,
      PaymentEngineOutput.Result.Canceled.CanceledReason.NoReaderInteractionTimeout,
      -> restartCreatePaymentAction()
      is PaymentEngineOutput.Result.Canceled.CanceledReason.UserCanceledAfterInvalidParamsError,
      PaymentEngineOutput.Result.Canceled.CanceledReason.UserCanceledAfterRetryableNetworkError,
      is PaymentEngineOutput.Result.Canceled.CanceledReason.UserCanceledAfterFatalError,
      -> {
        // Restart from tender selection when the engine waits for one, else move to Canceled status
        when (props.engineStartParameters) {
          // When a tender can be chosen, the whole step and reader run start over.
          EngineStartParameters.WaitForTenderSelection -> {
            restartFromTenderSelection()
          }
          is EngineStartParameters.StartApprovingTender -> {
            // With a fixed tender, the status moves to Canceled so the buyer can resume or back
            // out.
            changeReaderSdkStatusToCanceled(canceledResult.cancelReason)
          }
        }
      }
      // These reasons keep the payment attempt resumable under its key.
      PaymentEngineOutput.Result.Canceled.CanceledReason.DeveloperCanceled,
      PaymentEngineOutput.Result.Canceled.CanceledReason.ApplicationSelectionCanceled,
      PaymentEngineOutput.Result.Canceled.CanceledReason.AccountSelectionCanceled,
      PaymentEngineOutput.Result.Canceled.CanceledReason.ApplicationBackgrounded,
      PaymentEngineOutput.Result.Canceled.CanceledReason.UserCanceled,
      PaymentEngineOutput.Result.Canceled.CanceledReason.ManualCardEntryTimeout,
      PaymentEngineOutput.Result.Canceled.CanceledReason.FatalErrorNoInteractionTimeout,
      PaymentEngineOutput.Result.Canceled.CanceledReason.PinEntryCanceled,
      PaymentEngineOutput.Result.Canceled.CanceledReason.NonFatalErrorNoInteractionTimeout,
      PaymentEngineOutput.Result.Canceled.CanceledReason.EbtAccountTypeEntryCanceled
      -> {
        // Move to Canceled status
        changeReaderSdkStatusToCanceled(canceledResult.cancelReason)
      }
    }

  /**
   * Logs the change, then requires a Running status; the event is logged before the check, so it
   * is recorded even when the check throws IllegalStateException. The running key is kept as
   * canceledIdempotencyKey so the child can be resumed under it.
   */
  private fun changeReaderSdkStatusToCanceled(
    cancelResult: PaymentEngineOutput.Result.Canceled.CanceledReason
  ) = action("changeReaderSdkStatusToCanceled") {
    val currentState = state as CreatingPayment
    analytics.logEvent(
      ChangeReaderSdkStatusToCanceledEvent(
        current_reader_sdk_status = currentState.readerSdkStatus.javaClass.simpleName,
        cancel_result_reason = cancelResult.javaClass.simpleName,
        reader_screen = null,
        creating_payment_step = currentState.creatingPaymentStep.javaClass.simpleName
      )
    )
    // After this check the compiler smart-casts the status, which makes idempotencyKey and
    // allowSwipes readable below.
    check(currentState.readerSdkStatus is ReaderSdkCreatingPaymentStatus.Running)
    state = currentState.copy(
      readerSdkStatus = ReaderSdkCreatingPaymentStatus.Canceled(
        canceledIdempotencyKey = currentState.readerSdkStatus.idempotencyKey,
        allowSwipes = currentState.readerSdkStatus.allowSwipes
      )
    )
  }

  /**
   * Dropping to NotStarted stops rendering the child, so any reader run ends and the step returns
   * to TenderSelection.
   */
  internal fun restartFromTenderSelection() = action("restartPaymentFromTenderSelection") {
    val currentState = state as CreatingPayment
    state = currentState.copy(
      readerSdkStatus = ReaderSdkCreatingPaymentStatus.NotStarted,
      creatingPaymentStep = CreatingPaymentStep.TenderSelection
    )
  }

  /**
   * The status must be Running, otherwise the cast throws. The fresh key starts a new child while
   * the swipe setting is kept.
   */
  private fun restartCreatePaymentAction() = action("restartCreatePaymentAction") {
    val currentState = state as CreatingPayment
    val readerSdkStatus = currentState.readerSdkStatus as ReaderSdkCreatingPaymentStatus.Running
    state = currentState.copy(
      readerSdkStatus = ReaderSdkCreatingPaymentStatus.Running(
        idempotencyKey = unique.generate(),
        allowSwipes = readerSdkStatus.allowSwipes
      )
    )
  }

  /**
   * The key is kept so that completeCheckoutContinuedAction can resume the same completion child.
   */
  private fun handleReaderSdkCompletePaymentCanceledResult() =
    action("readerSdkCompletingPaymentCanceledAction") {
      val currentState = state as CompletingCheckout
      state = currentState.copy(
        readerSdkStatus = ReaderSdkProcessingPaymentStatus.Canceled(
          currentState.readerSdkStatus.idempotencyKey
        )
      )
    }

  /**
   * The key saved at cancel becomes the running key again; since the child stayed rendered under
   * it while canceled, the same child carries on.
   */
  internal fun changeReaderSdkStatusToRunning() = action("createPaymentContinuedAction") {
    val currentState = state as CreatingPayment
    val readerSdkStatus = currentState.readerSdkStatus as ReaderSdkCreatingPaymentStatus.Canceled
    state = currentState.copy(
      readerSdkStatus = ReaderSdkCreatingPaymentStatus.Running(
        idempotencyKey = readerSdkStatus.canceledIdempotencyKey,
        allowSwipes = readerSdkStatus.allowSwipes
      )
    )
  }

  /**
   * Logs the request and asks the current screen to cancel, without changing state here. The
   * status change comes later, from the child's Canceled output handled in
   * runReaderSdkForCreatingPayment.
   */
  internal fun cancelReaderSdkAction(readerScreen: ReaderScreen) = action("cancelReaderSdkAction") {
    val currentState = state as CreatingPayment
    analytics.logEvent(
      ChangeReaderSdkStatusToCanceledEvent(
        current_reader_sdk_status = currentState.readerSdkStatus.javaClass.simpleName,
        cancel_result_reason = null,
        reader_screen = readerScreen.javaClass.simpleName,
        creating_payment_step = currentState.creatingPaymentStep.javaClass.simpleName
      )
    )
    check(currentState.readerSdkStatus is ReaderSdkCreatingPaymentStatus.Running)
    // A status screen must have an onCancel handler, or requireNotNull throws. A reader selection
    // screen does nothing.
    when (readerScreen) {
      is ReaderScreen.NoScreen -> readerScreen.onCancel()
      is ReaderScreen.ReaderStatusScreen -> requireNotNull(readerScreen.onCancel)()
      is ReaderScreen.ReaderSelectionScreen -> Unit
    }
  }

  /**
   * Picks one server cleanup, in priority order. First, a started payment is canceled by id when
   * the order was not created here. Next, the order is canceled by the reader idempotency key.
   * Next, a cancelable order this checkout created is canceled by id and version. Otherwise
   * nothing is sent. For example, in CompletingCheckout under CreateOrder mode the payment id is
   * skipped and the completion key is used. A canceled event is output in every case.
   */
  internal fun cancelCheckout() =
    action("cancelCheckoutAction") {
      // Copying the mutable updater state into a local val lets the type checks below smart-cast
      // it.
      val state = state
      val order = state.order
      val creatingPayment = state is CreatingPayment
      // A key exists only while a reader payment step runs (CreatingR2Payment with Running or
      // Canceled status) or during completion; otherwise it is null.
      val readerSdkCancelableIdempotencyKey = if (creatingPayment) {
        val state = state as CreatingPayment
        val creatingPaymentStep = state.creatingPaymentStep
        if (creatingPaymentStep is CreatingR2Payment) {
          when (val readerSdkStatus = state.readerSdkStatus) {
            is ReaderSdkCreatingPaymentStatus.NotStarted -> {
              null
            }
            is ReaderSdkCreatingPaymentStatus.Running -> {
              readerSdkStatus.idempotencyKey
            }
            is ReaderSdkCreatingPaymentStatus.Canceled -> {
              readerSdkStatus.canceledIdempotencyKey
            }
          }
        } else {
          null
        }
      } else if (state is CompletingCheckout) {
        state.readerSdkStatus.idempotencyKey
      } else null

      // A payment id exists only once approved, that is in PaymentApproved or CompletingCheckout;
      // while creating, it is null.
      val paymentId =
        if (!creatingPayment) {
          when (val state = state) {
            is PaymentApproved -> {
              state.payment.id
            }
            is CompletingCheckout -> state.payment.id
            else -> null
          }
        } else {
          null
        }

      val createOrderMode = props.engineCheckoutParameters.createOrderMode
      // The state's string form is attached to whichever cancel event is logged below.
      val loggingJson = state.getStringForLogging()
      if ((createOrderMode == CreateOrderMode.UsePaymentAutoCreatedOrder ||
          createOrderMode == CreateOrderMode.PayForExistingOrder) &&
        paymentId != null
      ) {
        // The order was not created here and the payment has started, so cancel the payment
        cancelCheckoutTaskQueue.enqueueCancelCheckoutTask(
          CancelPayments(listOf(paymentId))
        )
        // The event records the payment id that was queued for cancellation.
        analytics.logEvent(
          CheckoutCanceledEvent(
            OrdersCheckoutEngineAnalytics.CheckoutCanceledDetails.CanceledWithPaymentId(
              paymentId
            ),
            loggingJson
          )
        )
      } else if (readerSdkCancelableIdempotencyKey != null) {
        // Reached when no payment id applies and a reader key exists, including CreateOrder mode
        // after approval.
        cancelCheckoutTaskQueue.enqueueCancelCheckoutTask(
          CancelOrderWithIdempotencyKey(readerSdkCancelableIdempotencyKey)
        )
        analytics.logEvent(
          CheckoutCanceledEvent(
            OrdersCheckoutEngineAnalytics.CheckoutCanceledDetails.CanceledWithIdempotencyKey(
              readerSdkCancelableIdempotencyKey
            ),
            loggingJson
          )
        )
      } else if (
        isCancelable(order) && createOrderMode == CreateOrderMode.CreateOrder
      ) {
        // The order was created and we can auto-cancel it
        cancelCheckoutTaskQueue.enqueueCancelCheckoutTask(
          CancelOrder(order.id!!, order.version!!)
        )
        // order.id was already dereferenced with !! above, so it is non-null here.
        analytics.logEvent(
          CheckoutCanceledEvent(
            OrdersCheckoutEngineAnalytics.CheckoutCanceledDetails.CanceledWithOrderId(
              order.id
            ),
            loggingJson
          )
        )
      } else {
        // Nothing to cancel on the server
        analytics.logEvent(
          CheckoutCanceledEvent(
            OrdersCheckoutEngineAnalytics.CheckoutCanceledDetails.CanceledWithoutNetworkCall,
            loggingJson
          )
        )
      }
      // The flag is true when the current order counts as cancelable, except in
      // PayForExistingOrder mode, where it is always false.
      setOutput(
        OrdersCheckoutEngineOutput.OrdersCheckoutEngineCanceledEvent(
          currentCheckoutCreatedACancelableOrder(
            order,
            createOrderMode
          )
        )
      )
    }

  /**
   * For example, PayForExistingOrder gives false whatever the order's status, while CreateOrder
   * and UsePaymentAutoCreatedOrder both defer to isCancelable(order).
   */
  private fun currentCheckoutCreatedACancelableOrder(
    currentOrder: Order,
    createOrderMode: CreateOrderMode
  ) = when (createOrderMode) {
    CreateOrderMode.CreateOrder -> isCancelable(
      currentOrder
    )

    CreateOrderMode.PayForExistingOrder -> {
      // We didn't create the order.
      false
    }

    CreateOrderMode.UsePaymentAutoCreatedOrder -> isCancelable(
      currentOrder
    )
  }

  /**
   * Starts or restarts the reader under a fresh key and leaves the step unchanged, so during
   * TenderSelection a card can be read before a tender is chosen.
   */
  internal fun startReaderSdkAction(allowSwipes: Boolean) = action("createPaymentStartReaderSdkAction") {
    val currentState = state as CreatingPayment
    state = currentState.copy(
      readerSdkStatus = ReaderSdkCreatingPaymentStatus.Running(
        idempotencyKey = unique.generate(),
        allowSwipes = allowSwipes
      )
    )
  }

  /**
   * Returns to Running with the key kept at cancel, resuming the same completion child.
   */
  internal fun completeCheckoutContinuedAction() = action("completeCheckoutContinuedAction") {
    val currentState = state as CompletingCheckout
    state = currentState.copy(
      readerSdkStatus = ReaderSdkProcessingPaymentStatus.Running(
        currentState.readerSdkStatus.idempotencyKey
      )
    )
  }

  /**
   * Moves PaymentApproved to CompletingCheckout, carrying every field across and adding the final
   * parameters. A new key is generated, so the completion child is separate from the creation
   * child.
   */
  internal fun completePaymentAction(completePaymentRequestParameters: CompletePaymentRequestParameters) =
    action("completePaymentAction") {
      val currentState = state as PaymentApproved
      state = CompletingCheckout(
        order = currentState.order,
        createPaymentRequestParameters = currentState.createPaymentRequestParameters,
        capabilities = currentState.capabilities,
        tender = currentState.tender,
        payment = currentState.payment,
        checkoutInfo = currentState.checkoutInfo,
        emvData = currentState.emvData,
        completePaymentRequestParameters = completePaymentRequestParameters,
        readerSdkStatus = ReaderSdkProcessingPaymentStatus.Running(unique.generate())
      )
    }

  /**
   * PaymentCompletedRendering passes the payment's order id here; a payment without one throws.
   */
  internal fun finishAction(serverOrderId: String?) = action("finishAction") {
    setOutput(OrdersCheckoutEngineOutput.OrdersCheckoutEngineFinishedSuccessfullyEvent(serverOrderId!!))
  }

  /**
   * Maps the two unexpected payment errors to the engine's network-error output. It only sets
   * output and leaves the state unchanged.
   */
  internal fun WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater.outputNetworkError(
    error: ReaderSdkOutput.NonTerminalPaymentEvent.UnexpectedPaymentError
  ) {

    when (error) {
      ReaderSdkOutput.NonTerminalPaymentEvent.UnexpectedPaymentError.InvalidRequest -> {
        setOutput(
          OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent(
            OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent.UnexpectedError.InvalidRequestError
          )
        )
      }
      ReaderSdkOutput.NonTerminalPaymentEvent.UnexpectedPaymentError.ServerError -> {
        setOutput(
          OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent(
            OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent.UnexpectedError.ServerError
          )
        )
      }
    }
  }

  /**
   * Only valid in PaymentApproved; the cast throws otherwise.
   */
  internal fun modifyCompletePaymentRequestAction(
    completePaymentRequestParameters: CompletePaymentRequestParameters
  ) = action("modifyCompletePaymentRequestAction") {
    val currentState = state as PaymentApproved
    state = currentState.copy(completePaymentRequestParameters = completePaymentRequestParameters)
  }

  // NoScreen and ReaderSelectionScreen are always cancelable; a status screen only with a cancel handler.
  private fun ReaderScreen.isCancelable(): Boolean =
    when (this) {
      is ReaderScreen.NoScreen, is ReaderScreen.ReaderSelectionScreen -> true
      is ReaderScreen.ReaderStatusScreen -> onCancel != null
    }

  /**
   * initialState also ignores any snapshot, so a restored workflow starts the checkout over.
   */
  override fun snapshotState(state: OrdersCheckoutEngineState): Snapshot? {
    // State is not persisted.
    return null
  }

  /**
   * The delegate gets the engine itself and the state from the render pass, and runs inside this
   * update through runAction.
   */
  private fun WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater.createdPaymentAction(
    output: ReaderSdkOutput,
    creatingPayment: CreatingPayment
  ) = runAction(CheckoutSuccessAction(output, creatingPayment, this@OrdersCheckoutEngine))

  private fun WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater.nonTerminalCreatePaymentAction(
    output: ReaderSdkOutput,
    creatingPayment: CreatingPayment
  ) = runAction(CreatingPaymentNetworkErrorAction(output, this@OrdersCheckoutEngine, creatingPayment))

  /**
   * Completion success is delegated without any captured state.
   */
  private fun WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater.completedCheckoutAction(
    output: ReaderSdkOutput
  ) = runAction(CompleteCheckoutSuccessAction(output))

  /**
   * The delegate gets the engine instance, along with the output.
   */
  private fun WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater.nonTerminalCompleteCheckoutAction(
    output: ReaderSdkOutput
  ) = runAction(CompleteCheckoutNetworkErrorAction(output, this@OrdersCheckoutEngine))

  /**
   * Applies [action] inside this update: its state replaces the current one and its output, if
   * any, becomes this update's output.
   */
  private fun WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater.runAction(
    action: WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>
  ) {
    // The delegate is applied to the same props and the current state, as if it were this action.
    val (newState, newOutput) = action.applyTo(props, state)
    state = newState
    // The result wraps any output, so it is unwrapped with value. Without an output, this update's
    // output is left as it was.
    newOutput?.let { setOutput(it.value) }
  }

  /**
   * The state's class and content, for the cancel-checkout log.
   */
  private fun OrdersCheckoutEngineState.getStringForLogging(): String = toString()

}
