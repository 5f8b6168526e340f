/*
 * Drives a single reader payment as a Workflow state machine, from starting the reader interaction
 * through server authorization, EMV processing and capture, to approval, cancellation or error. On
 * each pass, render dispatches on the current PaymentEngineState, starts the workers and side
 * effects that state needs, and builds a PaymentEngineRendering whose callbacks send actions back
 * through the action sink. Workers include the reader payment interaction, the server create,
 * setEmvData and complete calls, timers, and streams of reader readiness, swipes and app
 * backgrounding; their results become workflow actions that move to the next state. Because
 * workers are kept only while a render keeps asking for them, leaving a state stops its workers,
 * and leaving an InPayment state with a live interaction sends Cancel to the reader through
 * PaymentCancelWorker.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.CardreaderType
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.CardreaderPayments
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionAction
import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.giftcard.GiftCards
import com.squareup.sdk.reader2.cardreader.toCardDescription
import com.squareup.sdk.reader2.payment.AlternatePaymentMethod.PaymentMethodTag.ManualEntryMethodTag.ManualCreditCardTag
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ClientFatalErrorReason
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ClientFatalErrorReason.InvalidRequestError
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ServerFatalErrorReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineActionEvent.ErrorEvent
import com.squareup.sdk.reader2.payment.engine.PaymentEngineActionEvent.RenderEvent
import com.squareup.sdk.reader2.payment.engine.PaymentEngineActionEvent.RetryableNetworkErrorEvent
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CompletePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation.CardOnFileContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation.CashContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation.ExternalContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation.ManualCardContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation.NoContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.PaymentContinuation.SwipeContinuation
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.PaymentMethod
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.CardOnFilePayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.CashPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.EmvPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.ExternalPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.SwipePayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput
import com.squareup.sdk.reader2.services.payment.CompletePaymentParameters
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.FallbackType
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.AuthenticationError
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.BadRequestError
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.Declined
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.InsertionRequired
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.InsufficientPermissionsError
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.MissingAccountTypeError
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.MissingPinError
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.NetworkError
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.PaymentAccountAuthorizationFailure
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.SdkInternalError
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult.PaymentFailure.ServerError
import com.squareup.sdk.reader2.services.payment.PaymentError
import com.squareup.sdk.reader2.services.payment.PaymentServiceMessenger
import com.squareup.sdk.reader2.services.payment.SetEmvDataParameters
import com.squareup.sdk.reader2.services.payment.SetEmvDataResult
import com.squareup.sdk.reader2.shared.BasedOnEnvironment
import com.squareup.sdk.reader2.shared.analytics.ReaderSdkAnalytics
import com.squareup.settings.server.Features
import com.squareup.thread.Main
import com.squareup.util.exhaustive
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit.MILLISECONDS

import javax.inject.Inject

import kotlinx.coroutines.reactive.asFlow

import logcat.LogPriority
import logcat.logcat

/**
 * Singleton payment engine bound as PaymentEngine; it is both the public engine and the
 * StatefulWorkflow that runs each payment. Props pick the flow: CreatePaymentProperties authorizes
 * a new payment, and CompletePaymentProperties only captures an existing payment id.
 */
@ContributesBinding(scope = AppScope::class, boundType = PaymentEngine::class)
@SingleIn(AppScope::class)
internal class RealPaymentEngine @Inject constructor(
  @param:BasedOnEnvironment internal val readerMessenger: CardreaderPayments,
  private val serverMessenger: PaymentServiceMessenger,
  private val backgroundObserver: ApplicationStateObserver,
  @Main private val mainScheduler: Scheduler,
  private val analytics: ReaderSdkAnalytics,
  @BasedOnEnvironment private val cardreaders: Cardreaders,
  private val features: Features,
  private val giftCards: GiftCards,
) : PaymentEngine,
  StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>() {

  companion object {
    /**
     * Maximum time to wait in [PaymentEngineState.InPayment.WaitingForReaderInput] when no other worker
     * is providing an event to change the state.
     */
    const val WAITING_FOR_READER_INPUT_TIMEOUT_MS: Long = 30_000L

    /**
     * Delay before retryableNetworkErrorTimedOut fires while the RetryableNetworkError state stays
     * unchanged.
     */
    const val NON_FATAL_ERROR_TIMEOUT_MS: Long = 30_000L

    /**
     * Delay before fatalErrorTimedOut fires while the same FatalError state is shown.
     */
    const val FATAL_ERROR_TIMEOUT_MS: Long = 30_000L

    /**
     * Delay before leaving the approved screen.
     */
    const val SUCCESS_SCREEN_TIMEOUT_MS: Long = 2_000L

    /**
     * Key for the [PaymentServiceMessenger.create] worker.
     */
    const val CREATE_PAYMENT_WORKER_KEY = "create-payment"

    /**
     * Key for the worker that starts the EMV payment interaction.
     */
    const val PAYMENT_INTERACTION_WORKER_KEY = "start-payment"

    /**
     * Key for the readiness worker that waits for a dip- or tap-ready reader before returning to
     * Starting.
     */
    const val WAIT_FOR_READER_TO_CONNECT_WORKER_KEY = "wait-for-reader-to-connect-worker-key"

    /**
     * Key for the readiness worker that waits for an inserted card after an NFC timeout, then
     * returns to Starting.
     */
    const val WAIT_FOR_CARD_INSERTION_WORKER_KEY = "wait-for-card-insertion-worker-key"

    /**
     * Prefix of the side effect key used by logState; the state's hash is appended so each
     * distinct state logs once.
     */
    const val RENDER_STATE_ANALYTICS = "log-render-state"

    /**
     * Same text as the key that handleRetryableNetworkError passes to runningSideEffect as a
     * literal.
     */
    const val NETWORK_ERROR_ANALYTICS = "log-network-error"

    /**
     * Same text as the key that handleFatalError passes to runningSideEffect as a literal.
     */
    const val FATAL_ERROR_ANALYTICS = "log-fatal-error"

    /**
     * Replaces the delay duration sent to the server for an EMV authorization when the caller
     * asked for autocomplete. See handleAuthorizationWithServer.
     */
    const val DANGLING_CAPTURE_DELAY_DURATION = 600_000L
  }

  /**
   * A worker that emits once after SUCCESS_SCREEN_TIMEOUT_MS.
   */
  private val delayWorker =
    Single.just(Unit).delay(SUCCESS_SCREEN_TIMEOUT_MS, MILLISECONDS, mainScheduler).asWorker()

  /**
   * Builds the first state from props. A create with no continuation starts the reader
   * interaction. Each continuation jumps straight to AuthorizingWithServer with a null payment
   * interaction and a payload that fits the continuation. A complete request goes straight to
   * capture without a card.
   */
  override fun initialState(
    props: PaymentEngineProperties,
    snapshot: Snapshot?
  ): PaymentEngineState = when (props) {
    is CreatePaymentProperties -> when (val paymentContinuation = props.firstPartyParameters?.paymentContinuation) {
      // A null continuation also covers null firstPartyParameters, because the safe-call chain
      // yields null.
      null, NoContinuation -> PaymentEngineState.Starting(props)
      is SwipeContinuation -> {
        // Swipe continuations are authorized with no EMV fallback, using the card and bytes
        // already supplied.
        PaymentEngineState.InPayment.AuthorizingWithServer(
          null, SwipePayload(
            createPaymentProtoFallbackType = FallbackType.NONE,
            card = paymentContinuation.card.toCardDescription(),
            cardBytes = paymentContinuation.cardBytes
          )
        )
      }
      is ManualCardContinuation -> {
        PaymentEngineState.InPayment.AuthorizingWithServer(
          null,
          AuthorizingWithServerPayload.ManualEntryPayload(
            card = paymentContinuation.card.toCardDescription(),
            cardBytes = paymentContinuation.cardBytes
          )
        )
      }
      is CardOnFileContinuation -> {
        // The customer id comes from the API parameters, not from the continuation.
        PaymentEngineState.InPayment.AuthorizingWithServer(
          null,
          CardOnFilePayload(
            cardOnFilePaymentSource = paymentContinuation.cardOnFilePaymentSource,
            customerId = props.apiParameters.customerId
          )
        )
      }
      CashContinuation -> {
        PaymentEngineState.InPayment.AuthorizingWithServer(
          null,
          CashPayload()
        )
      }
      is ExternalContinuation -> {
        PaymentEngineState.InPayment.AuthorizingWithServer(
          null,
          ExternalPayload()
        )
      }
    }
    is CompletePaymentProperties -> PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent(
      props.paymentId
    )
  }

  /**
   * Called on every state or props change. The steps are logging, then listeners shared by state
   * families, then the per-state handler, then building the rendering. Each worker or side effect
   * asked for here lives only while later renders keep asking for it.
   */
  override fun render(
    props: PaymentEngineProperties,
    state: PaymentEngineState,
    context: RenderContext,
  ): PaymentEngineRendering {
    // The log is keyed by the state's hash, so re-rendering an equal state does not log again.
    logState(context, state)
    when (state) {
      is PaymentEngineState.Starting -> {
        // In Starting, no interaction exists yet, so only the start worker and readiness listener
        // run; teardown and reader-message listeners start once InPayment holds an interaction.
        handleStarting(context, state.props)
        setupCardreaderStateChangeListener(context)
      }
      is PaymentEngineState.InPayment -> {
        // Keeps a PaymentCancelWorker alive for the current interaction, so leaving InPayment or
        // switching interactions cancels the old reader transaction.
        context.setupPaymentTeardownWorker(state)
        setupApplicationBackgroundedStateListener(context)
        setupCardreaderStateChangeListener(context)
        // Reader events only matter for created payments; a capture-only flow has no reader
        // interaction to listen to.
        if (props is CreatePaymentProperties) {
          setupReaderMessageListener(context, state, props)
        }

        when (state) {
          is PaymentEngineState.InPayment.WaitingForReaderInput -> {
            // These casts assume states that need a reader or authorization only occur under
            // CreatePaymentProperties; other props here would throw ClassCastException.
            handleWaitingForReader(context, state, props as CreatePaymentProperties)
          }
          is PaymentEngineState.InPayment.AuthorizingWithServer -> {
            handleAuthorizationWithServer(context, state, props as CreatePaymentProperties)
          }
          is PaymentEngineState.InPayment.EmvProcessing -> handleEmvProcessing(context, state)
          is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithCardPresent ->
            handleCapturingWithServer(context, state)
          is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent ->
            handleCapturingWithServer(context, state)
          is PaymentEngineState.InPayment.SendingEmvTagsToServer -> handleSendingEmvTagsToServer(context, state)
          is PaymentEngineState.InPayment.SwipeSchemeFallback -> {
            // Swipe scheme fallback restarts the reader flow with the current create props.
            handleSwipeSchemeFallback(context, state, props as CreatePaymentProperties)
          }
          is PaymentEngineState.InPayment.AwaitingManualCardEntry ->
            context.listenForSwipeEvents(state, props as CreatePaymentProperties)
          is PaymentEngineState.InPayment.AwaitingApplicationSelection -> noopHandledByRendering()
          is PaymentEngineState.InPayment.AwaitingAccountSelection -> noopHandledByRendering()
          is PaymentEngineState.InPayment.RetryableNetworkError -> handleRetryableNetworkError(context, state)
          is PaymentEngineState.InPayment.AwaitingPinEntry -> noopHandledByRendering()
          is PaymentEngineState.InPayment.AwaitingEbtAccountTypeEntry -> noopHandledByRendering()
        }
      }
      is PaymentEngineState.Approved -> handleApproved(context, state)
      is PaymentEngineState.FatalError -> handleFatalError(context, state)
    }.exhaustive
    // The rendering is built from the same state the handlers above just acted on.
    return toRendering(state, context, props)
  }

  /**
   * No state is persisted, so a restored workflow starts again from initialState.
   */
  override fun snapshotState(state: PaymentEngineState): Snapshot? = null

  /**
   * Logs the fatal reason and starts the fatal-error timeout. Because the side effect key is
   * fixed, a later FatalError with a different reason does not log again while this side effect is
   * still running.
   */
  private fun handleFatalError(
    context: RenderContext,
    renderState: PaymentEngineState.FatalError
  ) {
    context.runningSideEffect("log-fatal-error") {
      analytics.logEvent(ErrorEvent(renderState.reason))
    }

    // The timer key is the state's hash, so a new FatalError value restarts the 30,000 ms timer,
    // while re-rendering the same value keeps it running.
    context.runningWorker(
      worker = Worker.timer(
        delayMs = FATAL_ERROR_TIMEOUT_MS,
        key = renderState.hashCode().toString()
      ),
      handler = { fatalErrorTimedOut() }
    )
  }

  /**
   * Same pattern as handleFatalError: one log per running side effect and a timer keyed by the
   * state's hash that calls retryableNetworkErrorTimedOut after NON_FATAL_ERROR_TIMEOUT_MS.
   */
  private fun handleRetryableNetworkError(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment.RetryableNetworkError
  ) {
    context.runningSideEffect("log-network-error") {
      analytics.logEvent(RetryableNetworkErrorEvent(renderState.reason))
    }

    context.runningWorker(
      worker = Worker.timer(
        delayMs = NON_FATAL_ERROR_TIMEOUT_MS,
        key = renderState.hashCode().toString()
      ),
      handler = { retryableNetworkErrorTimedOut() }
    )
  }

  /**
   * Holds the approved screen for SUCCESS_SCREEN_TIMEOUT_MS (2,000 ms), then hands the state to
   * approvedScreenTimedOut.
   */
  private fun handleApproved(
    context: RenderContext,
    renderState: PaymentEngineState.Approved
  ) {
    context.runningWorker(
      worker = delayWorker,
      handler = { approvedScreenTimedOut(renderState) }
    )
  }

  /**
   * Sends the reader's EMV data for the authorized payment to the server; the result goes to
   * emvTagsSent.
   */
  private fun handleSendingEmvTagsToServer(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment.SendingEmvTagsToServer
  ) {
    context.setEmvData(
      SetEmvDataParameters(
        paymentId = renderState.payment.id,
        emvDataFromReader = renderState.emvDataFromReader
      ),
      { result -> emvTagsSent(result) }
    )
  }

  /**
   * Captures the payment. The card-present path sends the reader's EMV data as a list with the
   * payment id from the stored payment. The card-not-present path sends only the id taken from
   * CompletePaymentProperties, with null EMV data.
   */
  private fun handleCapturingWithServer(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment.CapturingWithServer
  ) {
    val params = when (renderState) {
      is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithCardPresent -> {
        CompletePaymentParameters(
          paymentId = renderState.payment.id,
          emvDataFromReader = renderState.emvDataFromReader.asList()
        )
      }
      is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent -> {
        CompletePaymentParameters(
          paymentId = renderState.paymentId,
          emvDataFromReader = null
        )
      }
    }

    context.completePayment(params, { result -> paymentCompleted(result) })
  }

  /**
   * Builds the server create request from the props and the authorization payload, then runs it
   * under CREATE_PAYMENT_WORKER_KEY. Failures are mapped by handleAuthError and everything else
   * goes to paymentAuthorized.
   */
  private fun handleAuthorizationWithServer(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment.AuthorizingWithServer,
    renderProps: CreatePaymentProperties
  ) {
    val payload = renderState.payload
    val cardPresent = renderState.paymentInteraction
    // For EMV payloads, server autocomplete is always turned off, so capture happens through the
    // later complete call. If the caller asked for autocomplete, the delay becomes
    // DANGLING_CAPTURE_DELAY_DURATION; otherwise the caller's delay is kept. For example,
    // autocomplete=true with delay D is sent as autocomplete=false with delay 600,000, while
    // autocomplete=false with delay D is sent unchanged.
    val apiParameters = when (payload) {
      is EmvPayload -> renderProps.apiParameters.buildUpon()
        .autocomplete(false)
        .delayDuration(
          when (renderProps.apiParameters.autocomplete) {
            true -> DANGLING_CAPTURE_DELAY_DURATION
            false -> renderProps.apiParameters.delayDuration
          }
        ).build()
      else -> renderProps.apiParameters
    }

    // The reader only supplies the reader type. Chip and contactless require a non-null
    // interaction with a connected active reader, and the double-bang casts throw otherwise. Swipe
    // asks Cardreaders for the swipe reader, which throws if none exists. Non-card methods send no
    // reader type.
    val connectedReader: Cardreader.Connected? = when (payload.inputMethod) {
      InputMethod.CHIP, InputMethod.CONTACTLESS -> cardPresent!!.activeReader!! as Cardreader.Connected
      InputMethod.SWIPE -> cardreaders.getSwipeReaderOrThrow()
      InputMethod.MANUAL_ENTRY -> null
      InputMethod.CARD_ON_FILE -> null
      InputMethod.CASH -> null
      InputMethod.EXTERNAL -> null
    }

    // The card presence options depend on the payload and on the reader's current readiness.
    val createPaymentParameters = CreatePaymentParameters(
      idempotencyKey = renderProps.idempotencyKey,
      apiParameters = apiParameters,
      cardPresenceOptions = payload.getCardPresentOptions(readerMessenger.readerReadiness),
      sourceDataParameters = CreatePaymentParameters.SourceDataParameters(
        cardBytes = payload.cardBytes,
        readerType = connectedReader?.type?.let(CardreaderType::toPaymentSourceReaderType),
        inputMethod = payload.inputMethod,
        pinCode = payload.pinCode,
        ebtAccountType = (payload as? SwipePayload)?.ebtAccountType,
        cardOnFilePaymentSource = (
            (renderProps.firstPartyParameters?.paymentContinuation as? CardOnFileContinuation)
                ?.cardOnFilePaymentSource
            )
      ),
      attribution = renderProps.attribution
    )

    // The fixed key keeps one create call alive across re-renders of this state, rather than
    // issuing a new request on each render.
    context.createPayment(createPaymentParameters) { result ->
      if (result is CreatePaymentResult.PaymentFailure) {
        result.handleAuthError()
      } else {
        paymentAuthorized(result)
      }
    }
  }

  /**
   * Runs the EMV step for the current reason as a side effect. The key is the reason's class name,
   * so two successive reasons of the same class share one side effect and the second is not run
   * again, while a reason of another class starts a fresh one.
   */
  private fun handleEmvProcessing(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment.EmvProcessing
  ) {
    // The reason is read into a local before the lambda, so the side effect uses the reason from
    // this render.
    val reason = renderState.reason
    context.runningSideEffect(
      key = "emvProcessing${renderState.reason::class.java.simpleName}",
      sideEffect = { processEmv(reason, renderState) }
    )
  }

  /**
   * Forwards every event from the state's payment interaction to readerEventReceived, together
   * with the state and props of this render.
   */
  private fun setupReaderMessageListener(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment,
    renderProps: CreatePaymentProperties
  ) {
    context.listenForReaderMessages(
      paymentInteraction = renderState.paymentInteraction,
      handler = { event -> readerEventReceived(event, renderState, renderProps) }
    )
  }

  /**
   * While waiting for reader input, runs the no-interaction timeout and the swipe listener. If no
   * interaction exists yet, it also waits for a reader condition before returning to Starting.
   * After an NFC timeout it waits for a card insertion; for every other reason it waits for a dip-
   * or tap-ready reader. When an interaction already exists, its events arrive through the
   * listener set up in render.
   */
  private fun handleWaitingForReader(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment.WaitingForReaderInput,
    renderProps: CreatePaymentProperties
  ) {
    context.setupTimeoutForNoInteraction(renderState, renderProps)
    context.listenForSwipeEvents(renderState, renderProps)
    when (renderState.paymentInteraction) {
      null -> {
        when (renderState.reason) {
          is WaitingForReaderInput.Reason.NfcTimedOut ->
            context.waitForCardInsertionAndStartPayment(renderState, renderProps)
          else -> context.waitForReaderToConnectAndStartPayment(renderProps)
        }
      }
      else -> {
      }
    }
  }

  /**
   * Starts the reader EMV payment once under PAYMENT_INTERACTION_WORKER_KEY, and passes the
   * returned interaction to paymentStarted. The key keeps a single start in flight across
   * re-renders of the same state.
   */
  private fun handleStarting(
    context: RenderContext,
    renderProps: CreatePaymentProperties,
  ) {
    context.runningWorker(
      worker = Worker.from { readerMessenger.startEmvPayment(renderProps) },
      key = PAYMENT_INTERACTION_WORKER_KEY,
      handler = { paymentInteraction -> paymentStarted(paymentInteraction, renderProps) }
    )
  }

  /**
   * Scheme fallback needs a new reader transaction, so the current interaction, if any, is told to
   * cancel before the start worker is set up again.
   */
  private fun handleSwipeSchemeFallback(
    context: RenderContext,
    renderState: PaymentEngineState.InPayment.SwipeSchemeFallback,
    renderProps: CreatePaymentProperties,
  ) {
    // Cancel the previous EMV transaction then start a new transaction.
    renderState.paymentInteraction?.sendAction(PaymentInteractionAction.Cancel)
    handleStarting(context, renderProps)
  }

  /**
   * Feature flag that decides how the EBT-related failures in handleAuthError are handled.
   */
  private fun isEbtPaymentFeatureActivated(): Boolean {
    return features.isEnabled(Features.Feature.ACCEPT_EBT_PAYMENTS_RSDK2)
  }

  /**
   * Only runs the cancel worker when the state holds an interaction; with no interaction there is
   * nothing to cancel.
   */
  private fun RenderContext.setupPaymentTeardownWorker(
    renderState: PaymentEngineState.InPayment
  ) {
    when (val paymentInteraction = renderState.paymentInteraction) {
      null -> {
      }
      else -> runningWorker(PaymentCancelWorker(paymentInteraction))
    }
  }

  /**
   * Turns background and foreground changes into applicationStateChanged actions. Buffering keeps
   * changes that arrive faster than they are handled.
   */
  private fun setupApplicationBackgroundedStateListener(context: RenderContext) {
    val backgrounded = backgroundObserver.backgroundedState.toFlowable(BackpressureStrategy.BUFFER)
    context.runningWorker(
      worker = backgrounded.asFlow().asWorker(),
      handler = { applicationStateChanged(it) }
    )
  }

  /**
   * Every readiness update from the reader becomes a readinessChanged action, in the Starting
   * state and in all InPayment states.
   */
  private fun setupCardreaderStateChangeListener(context: RenderContext) {
    context.runningWorker(
      worker = readerMessenger.readerReadiness.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      handler = { readinessChanged(it) }
    )
  }

  /**
   * These builders wrap an action in a callback for the rendering; each call of the callback sends
   * one action through the sink.
   */
  private fun RenderContext.manualEntryFlowHandler(): () -> Unit =
    { actionSink.send(startManualEntry()) }

  private fun RenderContext.cancelHandler(canceledReason: CanceledReason): () -> Unit =
    { actionSink.send(cancelPayment(canceledReason)) }

  private fun RenderContext.retryHandler(): () -> Unit =
    { actionSink.send(retryPayment()) }

  private fun RenderContext.restartNfcHandler(): () -> Unit =
    { actionSink.send(restartNfc()) }

  /**
   * Maps each state to what the UI shows. Callbacks in the rendering send actions back into this
   * workflow.
   */
  private fun toRendering(
    renderState: PaymentEngineState,
    context: RenderContext,
    renderProps: PaymentEngineProperties,
  ): PaymentEngineRendering = when (renderState) {
    is PaymentEngineState.Starting -> PaymentEngineRendering.Starting(
      onCancel = context.cancelHandler(CanceledReason.DeveloperCanceled),
      onRestartNfc = context.restartNfcHandler(),
      paymentMethods = getOtherPaymentMethods(context)
    )
    is PaymentEngineState.InPayment.WaitingForReaderInput -> {
      // Waiting reasons render either a starting screen or a retryable reader error; see the
      // Reason.toRendering extension below.
      renderState.reason.toRendering(context)
    }
    is PaymentEngineState.InPayment.EmvProcessing -> {
      renderState.reason.toRendering()
    }
    is PaymentEngineState.InPayment.AuthorizingWithServer -> {
      PaymentEngineRendering.Processing(
        PaymentEngineRendering.Processing.ProcessingReason.Authorizing(
          card = renderState.payload.card,
          inputMethod = renderState.payload.inputMethod,
          cardPresenceRequired = renderState.payload is EmvPayload && renderState.payload.cardPresenceRequired
        )
      )
    }
    is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithCardPresent -> {
      PaymentEngineRendering.Processing(
        PaymentEngineRendering.Processing.ProcessingReason.ProcessingCard(
          checkNotNull(renderState.payment.cardDetails).card
        )
      )
    }
    is PaymentEngineState.InPayment.CapturingWithServer.CapturingWithoutCardPresent -> {
      PaymentEngineRendering.Processing(
        PaymentEngineRendering.Processing.ProcessingReason.ProcessingPayment
      )
    }
    is PaymentEngineState.InPayment.SendingEmvTagsToServer -> {
      PaymentEngineRendering.Processing(
        PaymentEngineRendering.Processing.ProcessingReason.ProcessingCard(
          checkNotNull(renderState.payment.cardDetails).card
        )
      )
    }
    is PaymentEngineState.FatalError -> {
      // An invalid-request error is shown as a server decline carrying its PaymentError, or an
      // empty PaymentError when none is attached. Other reasons are shown as they are.
      val reason =
        if (renderState.reason is InvalidRequestError) {
          ServerFatalErrorReason.DeclinedByServer(
            renderState.reason.error ?: PaymentError("", "", "", "")
          )
        } else {
          renderState.reason
        }

      // Canceling after an invalid request records the error's detail, or an empty string when the
      // error or its detail is null. Any other fatal reason is wrapped as it is.
      val canceledReason = when (renderState.reason) {
        is InvalidRequestError -> CanceledReason.UserCanceledAfterInvalidParamsError(
          (renderState.reason as InvalidRequestError).error?.detail ?: ""
        )
        else -> CanceledReason.UserCanceledAfterFatalError(renderState.reason)
      }
      PaymentEngineRendering.FatalError(
        reason = reason,
        onCancel = context.cancelHandler(canceledReason)
      )
    }
    is PaymentEngineState.Approved -> {
      // The branches are checked in order. skipApprovedRendering wins and re-renders the state
      // that led to approval. Then a cash continuation shows tendered and change amounts, an
      // external continuation shows a plain success, and everything else, including capture-only
      // props, shows the card. The cash and card branches throw if the payment lacks the matching
      // details.
      if (renderProps is CreatePaymentProperties &&
        renderProps.firstPartyParameters?.skipApprovedRendering == true
      ) {
        toRendering(renderState.previousState, context, renderProps)
      } else if (renderProps is CreatePaymentProperties &&
        renderProps.firstPartyParameters?.paymentContinuation is CashContinuation
      ) {
        PaymentEngineRendering.Success.CashSuccess(
          checkNotNull(renderState.payment.cashDetails).buyerSuppliedMoney,
          checkNotNull(renderState.payment.cashDetails).changeBackMoney
        )
      } else if (renderProps is CreatePaymentProperties &&
        renderProps.firstPartyParameters?.paymentContinuation is ExternalContinuation
      ) {
        PaymentEngineRendering.Success.ExternalSuccess
      } else {
        PaymentEngineRendering.Success.CardSuccess(checkNotNull(renderState.payment.cardDetails).card)
      }
    }
    is PaymentEngineState.InPayment.SwipeSchemeFallback -> {
      renderState.reason.toRendering(context)
    }
    is PaymentEngineState.InPayment.AwaitingManualCardEntry -> {
      createManualEntryRendering(context)
    }
    is PaymentEngineState.InPayment.AwaitingApplicationSelection -> {
      // Only application labels reach the UI; the selected value is passed back to
      // selectApplication.
      PaymentEngineRendering.ApplicationSelectionInProgress(
        onCancel = context.cancelHandler(CanceledReason.ApplicationSelectionCanceled),
        applicationLabels = renderState.applications.map { it.label },
        onApplicationSelected = { context.actionSink.send(selectApplication(it)) }
      )
    }
    is PaymentEngineState.InPayment.AwaitingAccountSelection -> {
      PaymentEngineRendering.AccountSelectionInProgress(
        onCancel = context.cancelHandler(CanceledReason.AccountSelectionCanceled),
        accountTypes = renderState.accounts.map { it.toAccountType() },
        onAccountSelected = { context.actionSink.send(selectAccount(it)) }
      )
    }
    is PaymentEngineState.InPayment.RetryableNetworkError -> {
      // Maps the state's two network reasons one-to-one onto the rendering's retryable reasons.
      val reason = when (renderState.reason) {
        PaymentEngineState.InPayment.RetryableNetworkError.Reason.NetworkError ->
          RetryableErrorReason.NetworkError
        PaymentEngineState.InPayment.RetryableNetworkError.Reason.ServerError ->
          RetryableErrorReason.ServerError
      }
      // The retryable network error is the only rendering in this mapping that offers onRetry.
      PaymentEngineRendering.RetryableError(
        reason = reason,
        onCancel = context.cancelHandler(CanceledReason.UserCanceledAfterRetryableNetworkError),
        onRetry = context.retryHandler(),
        paymentMethods = getOtherPaymentMethods(context)
      )
    }
    is PaymentEngineState.InPayment.AwaitingPinEntry -> {
      PaymentEngineRendering.PinEntryInProgress(
        onCancel = context.cancelHandler(CanceledReason.PinEntryCanceled),
        onPinEntered = { context.actionSink.send(enterPin(it)) },
        pinCodes = renderState.pinCodes
      )
    }
    is PaymentEngineState.InPayment.AwaitingEbtAccountTypeEntry -> {
      PaymentEngineRendering.EbtAccountTypeEntryInProgress(
        onCancel = context.cancelHandler(CanceledReason.EbtAccountTypeEntryCanceled),
        onEbtAccountTypeSelected = { context.actionSink.send(selectEbtAccountType(it)) },
        ebtAccountTypes = renderState.ebtAccountTypes
      )
    }
  }

  /**
   * The manual entry screen offers no other payment methods; the entered card and bytes go to
   * manualCardEntered.
   */
  private fun createManualEntryRendering(
    renderContext: RenderContext
  ): PaymentEngineRendering.ManualEntryInProgress =
    PaymentEngineRendering.ManualEntryInProgress(
      onCancel = renderContext.cancelHandler(CanceledReason.DeveloperCanceled),
      onContinue = { card, cardBytes -> renderContext.actionSink.send(manualCardEntered(card, cardBytes)) },
      paymentMethods = emptyList()
    )

  /**
   * The list of other payment methods always has exactly one entry, manual credit card entry.
   */
  private fun getOtherPaymentMethods(
    context: RenderContext
  ): List<PaymentMethod> = listOf(
    PaymentMethod.ManualEntry(ManualCreditCardTag, context.manualEntryFlowHandler())
  )

  /**
   * Started and NfcTimedOut render the starting screen. Cancel is recorded as DeveloperCanceled
   * for Started and as UserCanceled after an NFC timeout. Every other reason renders a retryable
   * reader error with user cancel and no retry callback.
   */
  private fun WaitingForReaderInput.Reason.toRendering(context: RenderContext):
    PaymentEngineRendering =
    when (this) {
      WaitingForReaderInput.Reason.Started,
      WaitingForReaderInput.Reason.NfcTimedOut
      -> {
        PaymentEngineRendering.Starting(
          onCancel = context.cancelHandler(
            when (this) {
              WaitingForReaderInput.Reason.Started -> CanceledReason.DeveloperCanceled
              else -> CanceledReason.UserCanceled
            }
          ),
          onRestartNfc = context.restartNfcHandler(),
          paymentMethods = getOtherPaymentMethods(context)
        )
      }
      else -> {
        PaymentEngineRendering.RetryableError(
          reason = toRetryableErrorReason(),
          onCancel = context.cancelHandler(CanceledReason.UserCanceled),
          paymentMethods = getOtherPaymentMethods(context)
        )
      }
    }

  /**
   * Card insertion, application selection and account selection all show reading the card. An
   * authorization received shows the card from the payment, and throws if the payment has no card
   * details.
   */
  private fun EmvProcessing.Reason.toRendering(): PaymentEngineRendering.Processing =
    when (this) {
      EmvProcessing.Reason.CardInserted -> PaymentEngineRendering.Processing(
        PaymentEngineRendering.Processing.ProcessingReason.ReadingCard
      )
      is EmvProcessing.Reason.AuthorizationReceived ->
        PaymentEngineRendering.Processing(
          PaymentEngineRendering.Processing.ProcessingReason.ProcessingCard(
            checkNotNull(payment.cardDetails).card
          )
        )
      is EmvProcessing.Reason.ApplicationSelected -> {
        PaymentEngineRendering.Processing(
          PaymentEngineRendering.Processing.ProcessingReason.ReadingCard
        )
      }
      is EmvProcessing.Reason.AccountSelected -> {
        PaymentEngineRendering.Processing(
          PaymentEngineRendering.Processing.ProcessingReason.ReadingCard
        )
      }
    }

  /**
   * Maps each server create failure to the next action. Session and payment-account failures,
   * declines, and bad requests or SDK errors are fatal. Insertion-required goes back to waiting
   * for the reader, and network or server errors become retryable. The EBT-related cases depend on
   * the feature flag. Every branch that reads errors.first() throws NoSuchElementException if the
   * failure carries no errors.
   */
  internal fun CreatePaymentResult.PaymentFailure.handleAuthError():
    WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    when (this) {
      is AuthenticationError -> showFatalError(ServerFatalErrorReason.SessionExpired)
      is PaymentAccountAuthorizationFailure ->
        showFatalError(ServerFatalErrorReason.PaymentAccountAuthorizationError(errors.first()))
      is InsertionRequired -> showRetryableReaderError(WaitingForReaderInput.Reason.InsertionRequired)
      is Declined -> showFatalError(ServerFatalErrorReason.DeclinedByServer(errors.first()))
      is BadRequestError,
      is SdkInternalError -> showFatalError(ClientFatalErrorReason.InvalidRequestError(errors.first()))
      is NetworkError -> showRetryableNetworkError(
        PaymentEngineState.InPayment.RetryableNetworkError.Reason.NetworkError
      )
      is ServerError -> showRetryableNetworkError(
        PaymentEngineState.InPayment.RetryableNetworkError.Reason.ServerError
      )
      is InsufficientPermissionsError -> {
        // With EBT enabled, a permissions failure is shown as a server decline; otherwise it is
        // reported as a feature that is not activated.
        if (isEbtPaymentFeatureActivated()) {
          showFatalError(ServerFatalErrorReason.DeclinedByServer(errors.first()))
        } else {
          showFatalError(ClientFatalErrorReason.FeatureIsNotActivated(errors.first()))
        }
      }
      is MissingAccountTypeError -> {
        if (isEbtPaymentFeatureActivated()) {
          // Both missing-account-type and missing-PIN failures lead to askToEnterEbtAccountType
          // when EBT is enabled.
          askToEnterEbtAccountType()
        } else {
          showFatalError(ClientFatalErrorReason.FeatureIsNotActivated(errors.first()))
        }
      }
      is MissingPinError -> {
        if (isEbtPaymentFeatureActivated()) {
          askToEnterEbtAccountType()
        } else {
          showFatalError(ClientFatalErrorReason.FeatureIsNotActivated(errors.first()))
        }
      }
    }

  /**
   * Runs a worker over the interaction's event stream, buffering bursts, and passes each event to
   * the handler. Without an interaction it does nothing.
   */
  private fun RenderContext.listenForReaderMessages(
    paymentInteraction: PaymentInteraction?,
    handler: (PaymentInteractionEvent) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    when (paymentInteraction) {
      null -> {
      }
      else -> {
        val interactionEvents = paymentInteraction.events.toFlowable(BackpressureStrategy.BUFFER)
        runningWorker(
          worker = interactionEvents.asFlow().asWorker(),
          handler = handler
        )
      }
    }
  }

  /**
   * Listens to reader swipes and tags each swipe with the fallback type implied by the current
   * state.
   */
  private fun RenderContext.listenForSwipeEvents(
    renderState: PaymentEngineState.InPayment,
    renderProps: CreatePaymentProperties
  ) {
    // Only WaitingForReaderInput can imply a fallback. A failed swipe keeps its own type, a
    // technical swipe request means TECHNICAL, a scheme swipe request means SCHEME, and all else
    // means NONE.
    val fallbackType: FallbackType = when {
      renderState is WaitingForReaderInput -> {
        when (renderState.reason) {
          is WaitingForReaderInput.Reason.FailedSwipe -> renderState.reason.fallbackType
          is WaitingForReaderInput.Reason.RequestSwipeTechnical -> FallbackType.TECHNICAL
          is WaitingForReaderInput.Reason.RequestSwipeScheme -> FallbackType.SCHEME
          else -> FallbackType.NONE
        }
      }
      else -> FallbackType.NONE
    }

    // ignoreSwipes only blocks ordinary swipes. For example, with ignoreSwipes=true and a
    // RequestSwipeScheme reason, fallbackType is SCHEME, so swipes are still heard.
    if (renderProps.firstPartyParameters?.ignoreSwipes == true &&
      fallbackType == FallbackType.NONE
    ) {
      return
    }

    val swipes = readerMessenger.swipes.toFlowable(BackpressureStrategy.BUFFER)
    runningWorker(
      worker = swipes.asFlow().asWorker(),
      handler = { swipeEvent -> swipeReceived(swipeEvent, fallbackType) }
    )
  }

  /**
   * Runs the [PaymentServiceMessenger.create] call as a worker keyed by [CREATE_PAYMENT_WORKER_KEY].
   */
  private fun RenderContext.createPayment(
    params: CreatePaymentParameters,
    handler: (CreatePaymentResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    runningWorker(
      worker = serverMessenger.create(params).asWorker(),
      key = CREATE_PAYMENT_WORKER_KEY,
      handler = handler
    )
  }

  /**
   * No key is passed, so the worker is matched across renders by the worker's own sameness check,
   * not by a name.
   */
  private fun RenderContext.setEmvData(
    params: SetEmvDataParameters,
    handler: (SetEmvDataResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    runningWorker(
      worker = serverMessenger.setEmvData(params).asWorker(),
      handler = handler
    )
  }

  /**
   * Like setEmvData, this runs the server complete call without a key and passes the result to the
   * handler.
   */
  private fun RenderContext.completePayment(
    params: CompletePaymentParameters,
    handler: (CompletePaymentResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>
  ) {
    runningWorker(
      worker = serverMessenger.complete(params).asWorker(),
      handler = handler
    )
  }

  /**
   * Starts a timeout while waiting for reader input, unless the payment belongs to a
   * terminal checkout.
   */
  private fun RenderContext.setupTimeoutForNoInteraction(
    renderState: PaymentEngineState.InPayment.WaitingForReaderInput,
    renderProps: CreatePaymentProperties
  ) {
    // Payments with a terminal checkout id wait for reader input with no time limit.
    if (renderProps.attribution.terminalCheckoutId != null) return

    // Keyed by the state's hash, so a new waiting state restarts the 30,000 ms timer, while
    // re-rendering the same state keeps it running.
    runningWorker(
      worker = Worker.timer(
        delayMs = WAITING_FOR_READER_INPUT_TIMEOUT_MS,
        key = renderState.hashCode().toString()
      ),
      handler = { waitingForReaderInputTimedOut() }
    )
  }

  /**
   * Logs the state's class name and hash once for each distinct state value.
   */
  private fun logState(context: RenderContext, renderState: PaymentEngineState) {
    context.runningSideEffect("$RENDER_STATE_ANALYTICS@${renderState.hashCode()}") {
      analytics.logEvent(RenderEvent(renderState::class.java.simpleName + "@" + renderState.hashCode()))
    }
  }

  /**
   * Passes on only readiness updates in which dip or tap is ready. Each one moves the workflow
   * back to Starting with the current props, which starts a new interaction.
   */
  private fun RenderContext.waitForReaderToConnectAndStartPayment(renderProps: CreatePaymentProperties) {
    runningWorker(
      worker = readerMessenger.readerReadiness.filter {
        it.emvDipReady is Readiness.Ready || it.emvTapReady is Readiness.Ready
      }.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      key = WAIT_FOR_READER_TO_CONNECT_WORKER_KEY,
      handler = { action { state = PaymentEngineState.Starting(renderProps) } }
    )
  }

  private fun RenderContext.waitForCardInsertionAndStartPayment(
    renderState: PaymentEngineState.InPayment.WaitingForReaderInput,
    renderProps: CreatePaymentProperties
  ) {
    // Only valid before any interaction exists; otherwise this throws IllegalStateException.
    check(renderState.paymentInteraction == null) {
      "WaitForCardInsertionAndStartPayment called with non-null payment interaction."
    }

    // Passes on only readiness updates that report an inserted card, and then restarts the payment
    // from Starting.
    runningWorker(
      worker = readerMessenger.readerReadiness.filter {
        it.cardInserted
      }.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
      key = WAIT_FOR_CARD_INSERTION_WORKER_KEY,
      handler = { action { state = PaymentEngineState.Starting(renderProps) } }
    )
  }

  /**
   * Runs for as long as a render asks for it. When the workflow stops asking, because the state
   * changed or the interaction was replaced, onStopped sends Cancel to that interaction.
   */
  class PaymentCancelWorker(val paymentInteraction: PaymentInteraction) : LifecycleWorker() {
    override fun onStopped() {
      logcat(LogPriority.DEBUG) { "Teardown Payment Engine workflow" }
      paymentInteraction.sendAction(PaymentInteractionAction.Cancel)
    }

    /**
     * Two cancel workers are the same work only for the same interaction. A new interaction
     * therefore stops the old worker, which cancels the old transaction, and starts a new one.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
      return otherWorker is PaymentCancelWorker && otherWorker.paymentInteraction == paymentInteraction
    }
  }

  /**
   * States whose only behaviour is their rendering's callbacks use this so the exhaustive when has
   * a branch for them.
   */
  private fun noopHandledByRendering() {}
}
