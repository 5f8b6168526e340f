/*
 * Runs one e-money payment as a state machine over EmoneyPaymentProcessingState. Each render first
 * renders the TMN child, whose transaction type and action come from the state, then either hands
 * the whole rendering to the miryo child or runs the reader's display-request worker and draws the
 * screen, adding the cancel dialog when one is shown. Display requests move the screen through the
 * waiting, retap and processing steps; the TMN child's outputs settle the result, add the tender
 * on success and handle disconnects, network errors and miryo; the miryo child's outputs finish a
 * miryo. The tender is started on the bill when the workflow starts, and on both success paths it
 * is added before Complete is entered.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_CARD_ERROR
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_RETAP_WAITING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.cardreader.lcr.TmnTransactionResult
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericNetworkErrorMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoOutput
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoProps
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoWorkflow
import com.squareup.checkoutflow.emoney.money
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.Cancelling
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.Complete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.FatalError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.Miryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ReaderNotConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.RetryableError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ShowingCancelDialog
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.StartingReader
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.WaitingForRetap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.WaitingForTap
import com.squareup.checkoutflow.emoney.readerMessage
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.money.MoneyBuilder
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.tmn.Action
import com.squareup.tmn.TmnInput
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnOutput
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.tmn.TmnTransactionType
import com.squareup.ui.buyer.emoney.BillEmoneyAddTenderProcessor
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import okio.ByteString.Companion.encodeUtf8
import javax.inject.Inject

/**
 * Takes an e-money payment of the input's amount with the input's brand on the buyer's screen. The
 * transaction runs in [TmnStarterWorkflow]; the reader's display requests move the screen along.
 * A charged card stages the e-money tender on the bill and ends, once the buyer goes on, with
 * [EmoneyPaymentProcessingResult.Success]; a payment given up ends with
 * [EmoneyPaymentProcessingResult.Abort]. A payment whose result the reader could not learn (miryo)
 * is resolved with [EmoneyMiryoWorkflow], which asks the reader again.
 */
class RealEmoneyPaymentProcessingWorkflow @Inject constructor(
  private val tmnStarterWorkflow: TmnStarterWorkflow,
  tmnObservablesHelper: TmnObservablesHelper,
  private val emoneyMiryoWorkflow: EmoneyMiryoWorkflow,
  private val transaction: Transaction,
  private val addTenderProcessorFactory: BillEmoneyAddTenderProcessor.Factory
) : StatefulWorkflow<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState,
  EmoneyPaymentProcessingResult, Map<PosLayering, Screen<*, *>>>(),
  EmoneyPaymentProcessingWorkflow {

  /**
   * Built once per instance from the helper's display-request stream; render runs it in every
   * state except Miryo.
   */
  private val displayRequests = tmnObservablesHelper.displayRequestObservable.asWorker()

  override fun initialState(
    props: EmoneyPaymentProcessingInput,
    snapshot: Snapshot?
  ): EmoneyPaymentProcessingState {
    // The snapshot is ignored, so this runs on every start of the workflow, including one after a
    // restore.
    addTenderProcessor().startTender(props.amount, props.brand)
    // StartingReader makes renderTmn send StartPayment, which begins the reader transaction.
    return StartingReader
  }

  /**
   * Nothing is saved; a restored workflow starts again from initialState.
   */
  override fun snapshotState(state: EmoneyPaymentProcessingState): Snapshot? = null

  override fun render(
    renderProps: EmoneyPaymentProcessingInput,
    renderState: EmoneyPaymentProcessingState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Rendered before any branch so the TMN child stays rendered in every state, Miryo and the
    // cancel dialog included; a child left out of a render pass is stopped along with its
    // transaction.
    renderTmn(renderProps, renderState, context)

    // In Miryo the miryo workflow supplies the whole rendering, and the display-request worker is
    // not run.
    if (renderState is Miryo) {
      return context.renderChild(
        emoneyMiryoWorkflow,
        EmoneyMiryoProps(
          money = renderProps.amount,
          previousBalance = renderState.previousBalance,
          hasValidReaderConnected = renderState.readerConnected,
          shouldShowUnresolved = renderState.shouldShowUnresolved
        )
      ) { output -> miryoOutput(renderProps, renderState, output) }
    }

    // Every event goes to displayRequest, which ignores it unless the state is one of the four it
    // handles.
    context.runningWorker(displayRequests) { event -> displayRequest(renderProps, event) }

    // Only the WaitingForTap screen opens this dialog. The body under it is drawn from keepState,
    // and confirming it enters Cancelling, which makes renderTmn send CancelPayment.
    if (renderState is ShowingCancelDialog) {
      val body = screen(renderProps, renderState.keepState, context)
      return PosLayering.dialogStack(
        body,
        EmoneyPaymentProcessingCancelScreen(
          onCancelPayment = CreateDialogStackDismissLambda(context, enterCancelling()),
          onDismiss = CreateDialogStackCancelLambda(context, this, renderState.keepState)
        ).asLegacyScreen()
      )
    }
    // Every other state shows only its body screen.
    return screen(renderProps, renderState, context).toPosLayer(PosLayering.BODY)
  }

  /** The e-money transaction: the payment, or while resolving a miryo, the reader's answer. */
  private fun renderTmn(
    input: EmoneyPaymentProcessingInput,
    state: EmoneyPaymentProcessingState,
    context: RenderContext
  ) {
    // The dialog is unwrapped so the TMN child gets the same action as the state beneath it:
    // WaitingForTap behind the dialog still maps to Payment with NoOp, so opening the dialog
    // leaves the reader alone.
    val shown = (state as? ShowingCancelDialog)?.keepState ?: state
    // StartPayment is sent only from StartingReader, or in Miryo while transactionRunning is set.
    // A retry from RetryableError re-enters StartingReader and so starts a new payment. NoOp
    // covers every other state.
    val (type, action) = when (shown) {
      is Miryo -> TmnTransactionType.Miryo to
        if (shown.transactionRunning) Action.StartPayment else Action.NoOp
      is StartingReader -> TmnTransactionType.Payment to Action.StartPayment
      is Cancelling -> TmnTransactionType.Payment to Action.CancelPayment
      else -> TmnTransactionType.Payment to Action.NoOp
    }
    // The brand is mapped to its TMN brand id, and only the raw amount field of the input's Money
    // is passed.
    context.renderChild(
      tmnStarterWorkflow,
      TmnInput(type, EmoneyBrandUtil.getTmnBrandId(input.brand), input.amount.amount, action)
    ) { output -> tmnOutput(input, output) }
  }

  private fun screen(
    input: EmoneyPaymentProcessingInput,
    state: EmoneyPaymentProcessingState,
    context: RenderContext
  ): Screen<*, *> {
    // Ends the workflow with Abort at once, without passing through Cancelling.
    val abort: (Unit) -> Unit = { context.actionSink.send(setOutputAbort()) }
    // Miryo and ShowingCancelDialog throw here because render handles both before calling this.
    // For the dialog it passes keepState instead.
    val screenState = when (state) {
      is StartingReader -> ScreenState.StartingReader(onBackPressed = abort)
      is ReaderNotConnected -> ScreenState.ReaderNotConnected(onBackPressed = abort)
      is WaitingForTap -> ScreenState.ReadyForTap(
        onBackPressed = {
          context.actionSink.send(
            performEnterState(ShowingCancelDialog(state), "User asked to cancel")
          )
        },
        checkingBalance = false
      )
      is WaitingForRetap -> ScreenState.Retap(state.errorMessage)
      is Processing -> state.step
      is Cancelling -> ScreenState.Processing.Cancelling
      is Complete -> ScreenState.Complete(
        balance = state.balance,
        fromMiryo = state.fromMiryo,
        onContinue = RenderOutputSuccessLambda(context, this)
      )
      is RetryableError -> ScreenState.RetryableError(
        balance = state.balance,
        errorMessage = state.errorMessage,
        onRetry = { context.actionSink.send(performEnterState(StartingReader, "User retried")) },
        onBackPressed = abort
      )
      is FatalError -> ScreenState.FatalError(state.balance, state.errorMessage, onCancel = abort)
      is Miryo, is ShowingCancelDialog -> error("$state has no screen of its own")
    }
    // Every state is shown as a payment of the input's amount and brand.
    return EmoneyPaymentProcessingScreen(
      screenState,
      TransactionType.Payment(input.amount),
      input.brand
    ).asLegacyScreen()
  }

  /** Moves to [state]; [reason] says why, for the action's name. */
  internal fun performEnterState(
    state: EmoneyPaymentProcessingState,
    reason: String
  ): WorkflowAction<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState,
    EmoneyPaymentProcessingResult> = action(reason) {
    // Replaces the whole state and emits no output.
    this.state = state
  }

  /** Ends the payment as taken. */
  internal fun setOutputSuccess(): WorkflowAction<EmoneyPaymentProcessingInput,
    EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = action("success") {
    // Leaves the state unchanged. The Complete screen's continue lambda is built from this
    // workflow.
    setOutput(EmoneyPaymentProcessingResult.Success)
  }

  private fun setOutputAbort(): WorkflowAction<EmoneyPaymentProcessingInput,
    EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = action("abort") {
    setOutput(EmoneyPaymentProcessingResult.Abort)
  }

  /**
   * The Abort output follows only when the TMN child reports TMN_RESULT_CANCELED while the state
   * is still Cancelling.
   */
  private fun enterCancelling(): WorkflowAction<EmoneyPaymentProcessingInput,
    EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = action("cancel") {
    state = Cancelling
  }

  private fun displayRequest(
    input: EmoneyPaymentProcessingInput,
    event: OnTmnDisplayRequestEvent
  ): WorkflowAction<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState,
    EmoneyPaymentProcessingResult> = action("displayRequest") {
    // The state is read before the check so that, in the allowed states, its balance can be the
    // fallback below.
    val current = state
    // Events arriving in Cancelling, Complete, the error states, the dialog or ReaderNotConnected
    // are dropped and leave the state as it is.
    if (current !is WaitingForTap && current !is WaitingForRetap && current !is Processing &&
      current !is StartingReader
    ) {
      return@action
    }
    // Takes the event's balance in the input's currency; when money gives null, the current
    // state's balance is kept, which is null from StartingReader.
    val balance = money(event.balance, input.amount.currency_code) ?: current.balance()
    // Each message replaces the state with a new one carrying the balance; a message not listed
    // keeps the current state.
    state = when (event.displayRequest) {
      TMN_MSG_WAITING -> WaitingForTap(balance)
      TMN_MSG_RETAP_WAITING -> WaitingForRetap(ReaderMessage.RetapWaiting, balance)
      TMN_MSG_PROCESSING_TRANSACTION -> Processing(ScreenState.Processing.Generic, balance)
      TMN_MSG_ONLINE_PROCESSING -> Processing(ScreenState.Processing.Online, balance)
      // The normal-complete message only shows Authorizing; Complete is entered only from the TMN
      // child's success result.
      TMN_MSG_COMPLETE_NORMAL -> Processing(ScreenState.Processing.Authorizing, balance)
      // The reader message stored here is what tmnOutput later shows if the result is
      // TMN_RESULT_FAILURE or TMN_RESULT_INSUFFICIENT_BALANCE.
      TMN_MSG_INSUFFICIENT_BALANCE, TMN_MSG_CARD_ERROR -> Processing(
        ScreenState.Processing.ReceivingError,
        balance,
        readerMessage(event.displayRequest, input.brand, balance)
      )
      else -> current
    }
  }

  private fun tmnOutput(
    input: EmoneyPaymentProcessingInput,
    output: TmnOutput
  ): WorkflowAction<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState,
    EmoneyPaymentProcessingResult> = action("tmnOutput") {
    // Decisions use the state under an open dialog. Any assignment below replaces the whole state
    // and so closes the dialog: a disconnect while it is open shows ReaderNotConnected with no
    // dialog.
    val current = (state as? ShowingCancelDialog)?.keepState ?: state
    // Null when the state carries no balance: StartingReader, ReaderNotConnected or Cancelling.
    val balance = current.balance()
    when (output) {
      is TmnOutput.CardReaderConnectionChanged -> when {
        // Leaves ReaderNotConnected only once a FeliCa reader is connected; StartingReader then
        // makes renderTmn start a payment again. Other states ignore the change.
        current is ReaderNotConnected && output.isFelicaReaderConnected -> state = StartingReader
        // Only the flag changes, so the miryo child sees the reader's current connection.
        current is Miryo -> state = current.copy(readerConnected = output.isFelicaReaderConnected)
      }
      is TmnOutput.Failed.ActiveCardReaderDisconnected -> state =
        if (current is Miryo) {
          // The miryo stays unresolved; transactionRunning false stops renderTmn from sending
          // StartPayment again.
          current.copy(
            transactionRunning = false, shouldShowUnresolved = true, readerConnected = false
          )
        } else {
          // Outside a miryo the payment is dropped; a back press from this screen aborts.
          ReaderNotConnected
        }
      is TmnOutput.Failed.NetworkError -> state =
        if (current is Miryo) {
          // The network error ends the miryo query, and the miryo is shown as unresolved again.
          current.copy(transactionRunning = false, shouldShowUnresolved = true)
        } else {
          // Keeps the last known balance for the error screen.
          RetryableError(balance, GenericNetworkErrorMessage)
        }
      is TmnOutput.Completed -> {
        if (current is Miryo) {
          // The reader's display request tells the miryo workflow the result; without one, the
          // result is still unknown.
          if (output.result != TmnTransactionResult.TMN_RESULT_SUCCESS) {
            // Clearing transactionRunning turns renderTmn's action to NoOp until the miryo child
            // sends StartMiryoTransaction.
            state = current.copy(transactionRunning = false, shouldShowUnresolved = true)
          }
          return@action
        }
        state = when (output.result) {
          TmnTransactionResult.TMN_RESULT_SUCCESS -> {
            // The tender is added before Complete is entered, using the transaction id's UTF-8
            // bytes as the tender's id.
            addTenderProcessor().addTender(
              output.transactionId.encodeUtf8(), input.amount, input.brand
            )
            // The balance is the one last carried by the state, normally from the latest display
            // request.
            Complete(balance, fromMiryo = false)
          }
          // previousBalance falls back to zero in the input's currency when no balance was seen,
          // for example when the miryo comes straight from StartingReader. The miryo query waits,
          // as NoOp, until the miryo child starts it.
          TmnTransactionResult.TMN_RESULT_MIRYO -> Miryo(
            transactionId = output.transactionId,
            previousBalance = balance ?: MoneyBuilder.of(0, input.amount.currency_code),
            transactionRunning = false,
            shouldShowUnresolved = true,
            readerConnected = true
          )
          // A cancel is this workflow's own only when the state is Cancelling, and then the state
          // is kept while Abort is emitted. Otherwise a cancel becomes an error the buyer can
          // retry, including one that comes while the cancel dialog is open.
          TmnTransactionResult.TMN_RESULT_CANCELED ->
            if (current is Cancelling) {
              setOutput(EmoneyPaymentProcessingResult.Abort)
              current
            } else {
              RetryableError(balance, ReaderMessage.GenericError)
            }
          // A timeout is reported with the polling-timeout message and can be retried.
          TmnTransactionResult.TMN_RESULT_TIMEOUT ->
            RetryableError(balance, ReaderMessage.PollingTimeout)
          // Uses the reader message saved by displayRequest in Processing, else the generic error.
          TmnTransactionResult.TMN_RESULT_FAILURE,
          TmnTransactionResult.TMN_RESULT_INSUFFICIENT_BALANCE ->
            RetryableError(balance, current.errorMessage() ?: ReaderMessage.GenericError)
        }
      }
    }
  }

  /**
   * Maps the miryo child's outputs, keeping the transactionId and previousBalance of the Miryo
   * state it was rendered with.
   */
  private fun miryoOutput(
    input: EmoneyPaymentProcessingInput,
    miryo: Miryo,
    output: EmoneyMiryoOutput
  ): WorkflowAction<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState,
    EmoneyPaymentProcessingResult> = when (output) {
    is EmoneyMiryoOutput.StartMiryoTransaction ->
      performEnterState(
        miryo.copy(transactionRunning = true, shouldShowUnresolved = false), "miryoStart"
      )
    is EmoneyMiryoOutput.MoneyMoved -> action("miryoMoneyMoved") {
      // The tender is added under the transaction id of the payment that went miryo, not a new
      // one.
      addTenderProcessor().addTender(
        miryo.transactionId.encodeUtf8(),
        input.amount,
        input.brand
      )
      // The balance may be null here, since there is no fallback to previousBalance on this path.
      state = Complete(money(output.displayRequest.balance, input.amount.currency_code), true)
    }
    is EmoneyMiryoOutput.NoMoneyMoved -> {
      // Falls back to the balance from before the miryo when the display request's balance gives
      // null.
      val balance = money(output.displayRequest.balance, input.amount.currency_code)
        ?: miryo.previousBalance
      // Retrying from this error enters StartingReader, which starts a new payment.
      performEnterState(
        RetryableError(
          balance, EmoneyErrorMessage.CurrentBalanceMessage(balance, fromMiryo = true)
        ),
        "miryoNoMoneyMoved"
      )
    }
    is EmoneyMiryoOutput.RestartEnterUnresolved ->
      performEnterState(
        miryo.copy(transactionRunning = false, shouldShowUnresolved = true), "miryoRestart"
      )
    is EmoneyMiryoOutput.Cancel -> setOutputAbort()
    else -> noAction()
  }

  /**
   * No processor is kept between calls; each use is created from the transaction's current bill
   * payment.
   */
  private fun addTenderProcessor(): BillEmoneyAddTenderProcessor =
    addTenderProcessorFactory.create(transaction.requireBillPayment())

  /**
   * Null for StartingReader, ReaderNotConnected and Cancelling; the dialog answers with the
   * balance of the state it covers.
   */
  private fun EmoneyPaymentProcessingState.balance(): Money? = when (this) {
    is WaitingForTap -> balance
    is WaitingForRetap -> balance
    is Processing -> balance
    is Complete -> balance
    is RetryableError -> balance
    is FatalError -> balance
    is Miryo -> previousBalance
    is ShowingCancelDialog -> keepState.balance()
    else -> null
  }

  /**
   * Only Processing carries an error message.
   */
  private fun EmoneyPaymentProcessingState.errorMessage(): EmoneyErrorMessage? =
    (this as? Processing)?.errorMessage
}
