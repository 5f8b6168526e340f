/*
 * Runs an e-money card balance check as a workflow state machine. It starts in ReaderNotReady and
 * renders a child TMN starter workflow, which receives StartPayment only in that state. Reader
 * display requests then move the state through tap, processing, retap, complete and error. Each
 * state maps to one EmoneyPaymentProcessingScreen state for the CheckBalance transaction type.
 * Back presses emit Canceled, dismissing a shown balance emits Complete, and retry returns to
 * ReaderNotReady so the next render sends StartPayment again.
 */
package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_CHECK_BAL
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_RETAP_WAITING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.CheckBalanceComplete
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.CheckBalanceError
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.CheckingBalance
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.ReaderDisconnected
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.ReaderNotReady
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.WaitingForRetap
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.WaitingForTap
import com.squareup.checkoutflow.emoney.money
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType
import com.squareup.checkoutflow.emoney.readerMessage
import com.squareup.dipper.events.TmnEvent
import com.squareup.tmn.Action
import com.squareup.tmn.Action.NoOp
import com.squareup.tmn.Action.StartPayment
import com.squareup.tmn.TmnInput
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnOutput.CardReaderConnectionChanged
import com.squareup.tmn.TmnOutput.Completed
import com.squareup.tmn.TmnOutput.Failed
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.tmn.TmnTransactionType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.TypedWorker
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy.BUFFER
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.reactive.asFlow

class RealEmoneyCheckBalanceWorkflow @Inject constructor(
  private val tmnWorkflow: TmnStarterWorkflow,
  tmnObservablesHelper: TmnObservablesHelper
) : StatefulWorkflow<EmoneyCheckBalanceProps, EmoneyCheckBalanceState, EmoneyCheckBalanceOutput, Screen<*, *>>(),
  EmoneyCheckBalanceWorkflow {
  /**
   * Built once per instance, so runningWorker sees the same worker on every render and keeps a
   * single subscription. The BUFFER strategy queues display requests that arrive faster than they
   * are handled instead of dropping them.
   */
  private val displayRequestWorker: Worker<TmnEvent.OnTmnDisplayRequestEvent> =
    TypedWorker(
      typeOf<TmnEvent.OnTmnDisplayRequestEvent>(),
      tmnObservablesHelper.displayRequestObservable.toFlowable(BUFFER).asFlow()
    )

  /**
   * The snapshot is ignored, so every start, including a restore, begins by asking the reader to
   * start.
   */
  override fun initialState(
    props: EmoneyCheckBalanceProps,
    snapshot: Snapshot?
  ): EmoneyCheckBalanceState = EmoneyCheckBalanceState.ReaderNotReady

  /**
   * Returning null saves no state, which is consistent with initialState never reading a snapshot.
   */
  override fun snapshotState(state: EmoneyCheckBalanceState): Snapshot? = null

  override fun render(
    renderProps: EmoneyCheckBalanceProps,
    renderState: EmoneyCheckBalanceState,
    context: RenderContext
  ): Screen<*, *> {
    // Each branch pairs a screen state with the action for the TMN child. Only ReaderNotReady
    // yields StartPayment; every other state yields NoOp, so staying in another state never
    // restarts the reader.
    val (screenState, tmnAction) = when (renderState) {
      is ReaderNotReady -> {
        ScreenState.StartingReader(
          onBackPressed = { context.actionSink.send(setOutputCanceled()) }
        ) to StartPayment
      }
      is ReaderDisconnected -> {
        ScreenState.ReaderNotConnected(
          onBackPressed = { context.actionSink.send(setOutputCanceled()) }
        ) to NoOp
      }
      is WaitingForTap -> {
        ScreenState.ReadyForTap(
          onBackPressed = {
            context.actionSink.send(setOutputCanceled())
          },
          true
        ) to NoOp
      }
      is WaitingForRetap -> {
        // Only the message is passed, so this screen is given no back or retry callback from this
        // workflow.
        ScreenState.Retap(
          errorMessage = renderState.errorMessage,
        ) to NoOp
      }
      is CheckBalanceComplete -> {
        // Backing out of a shown balance counts as completion, not cancellation.
        ScreenState.BalanceComplete(
          balance = renderState.balance,
          onBackPressed = { context.actionSink.send(setOutputComplete()) }
        ) to NoOp
      }
      is CheckingBalance.NoAuthOrReaderResponse -> {
        // The processing states pass no callbacks, so the user cannot back out while the reader or
        // network is working.
        ScreenState.Processing.CheckingBalance to NoOp
      }
      is CheckingBalance.ReceivedRetryableErrorMessage -> {
        ScreenState.Processing.ReceivingError to NoOp
      }
      is CheckBalanceError -> {
        // Retry sends enterReaderNotReady, so the following render hands StartPayment to the child
        // again.
        ScreenState.RetryableError(
          null,
          errorMessage = renderState.errorMessage,
          onRetry = { context.actionSink.send(enterReaderNotReady()) },
          onBackPressed = { context.actionSink.send(setOutputCanceled()) }
        ) to NoOp
      }
    }

    val emoneyScreen = EmoneyPaymentProcessingScreen(
      screenState,
      transactionType = TransactionType.CheckBalance,
      renderProps.brand
    ).asLegacyScreen()

    // Both calls run on every render so that the worker and the child stay alive across all state
    // changes.
    handleDisplayRequest(context, renderProps)
    renderTmnWorkflow(context, renderProps, tmnAction)

    return emoneyScreen
  }

  internal fun enterReaderNotReady() = action {
    nextState = ReaderNotReady
  }

  internal fun setOutputCanceled() = action {
    setOutput(EmoneyCheckBalanceOutput.Canceled)
  }

  internal fun setOutputComplete() = action {
    setOutput(EmoneyCheckBalanceOutput.Complete)
  }

  /**
   * Used only for child network failures; every one of them gets the same generic message.
   */
  private fun enterCheckBalanceError() = action {
    nextState = CheckBalanceError(
      ReaderMessage.GenericError
    )
  }

  private fun enterReaderDisconnected() = action {
    nextState = ReaderDisconnected
  }

  private fun handleDisplayRequest(
    context: RenderContext,
    input: EmoneyCheckBalanceProps
  ) {
    // Each display request fully replaces the current state, whatever it was, so the reader's
    // messages alone decide the next state.
    context.runningWorker(displayRequestWorker) { event ->
      val newState = when (event.displayRequest) {
        TMN_MSG_WAITING -> WaitingForTap
        TMN_MSG_PROCESSING_TRANSACTION, TMN_MSG_ONLINE_PROCESSING ->
          CheckingBalance.NoAuthOrReaderResponse(event)
        // If money returns null for the reported balance, error throws, failing the workflow
        // instead of showing an empty balance.
        TMN_MSG_COMPLETE_NORMAL_CHECK_BAL -> {
          CheckBalanceComplete(
            money(event.balance, input.currency)
              ?: error("Invalid balance value received for card")
          )
        }
        TMN_MSG_RETAP_WAITING -> {
          WaitingForRetap(ReaderMessage.RetapWaiting)
        }
        else -> {
          // Any message code not matched above becomes an error screen. readerMessage builds its
          // text from the code, the brand and a balance that may be null.
          CheckBalanceError(
            readerMessage(
              readerResponse = event.displayRequest,
              brand = input.brand,
              merchantCurrencyBalance = money(event.balance, input.currency)
            )
          )
        }
      }
      action {
        nextState = newState
      }
    }
  }

  private fun renderTmnWorkflow(
    context: RenderContext,
    input: EmoneyCheckBalanceProps,
    action: Action
  ) {
    // The child receives the props' brand converted to a TMN brand id. Its action argument is the
    // value chosen by the when block in render.
    context.renderChild(
      tmnWorkflow,
      TmnInput(
        transactionType = TmnTransactionType.CheckBalance,
        brandId = EmoneyBrandUtil.getTmnBrandId(input.brand),
        0L,
        action = action
      )
    ) { output ->
      when (output) {
        is Failed.NetworkError -> enterCheckBalanceError()
        is Failed.ActiveCardReaderDisconnected -> enterReaderDisconnected()
        is CardReaderConnectionChanged -> noAction()
        is Completed -> {
          // The balance arrives through the display request worker.
          noAction()
        }
        else -> error("Unsupported result from peripheral layer")
      }
    }
  }
}
