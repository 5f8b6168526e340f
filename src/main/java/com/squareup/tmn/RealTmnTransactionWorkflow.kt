/*
 * Runs one transaction as a state machine that moves from Starting to Running to Done. In
 * Starting, a side effect waits (for miryo only) and then sends start. start picks the reader and
 * begins the transaction, or ends with a disconnect failure. In Running, the reader's event
 * streams merge into steps: Continue changes nothing, NetworkError cancels and fails, and
 * Completed ends the transaction. A side effect keyed by transaction id cancels the reader when
 * Running is left, unless that id is in endedTransactions. That set and miryoData are instance
 * fields that outlive any one transaction.
 */
package com.squareup.tmn

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.felica.FelicaLongTimeoutService
import com.squareup.cardreader.felica.FelicaMediumTimeoutService
import com.squareup.cardreader.felica.FelicaShortTimeoutService
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.TmnTransactionResult
import com.squareup.cardreader.lcr.TmnTransactionResult.TMN_RESULT_MIRYO
import com.squareup.cardreader.lcr.TmnTransactionResult.TMN_RESULT_SUCCESS
import com.squareup.protos.client.felica.ProxyMessageRequest
import com.squareup.protos.client.felica.ProxyMessageResponse
import com.squareup.protos.client.felica.SetTransactionStatusRequest
import com.squareup.protos.client.felica.Status
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.server.StatusResponse
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.READER_FW_FELICA_NOTIFICATION
import com.squareup.thread.Main
import com.squareup.tmn.audio.TmnAudioPlayer
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import okio.ByteString.Companion.toByteString
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs one e-money transaction on the reader. The reader's data for the e-money server goes there
 * through the short-timeout service (balance checks, test payments) or the long one (money moving,
 * and every authorization), and each answer goes back to the reader; a failed call ends the
 * transaction with [TmnOutput.Failed.NetworkError]. What the reader last wrote to the card is kept:
 * when a payment ends with an unknown result (miryo), a later [TmnTransactionType.Miryo]
 * transaction hands it back to the reader, after [MiryoWorkerDelayer]'s wait, to learn the result.
 * A transaction dropped before its end is canceled on the reader.
 */
class RealTmnTransactionWorkflow @Inject constructor(
  private val felicaShortTimeoutService: FelicaShortTimeoutService,
  private val felicaMediumTimeoutService: FelicaMediumTimeoutService,
  private val felicaLongTimeoutService: FelicaLongTimeoutService,
  private val cardReaderHelper: CardReaderHelper,
  private val tmnAudioPlayer: TmnAudioPlayer,
  private val tmnObservablesHelper: TmnObservablesHelper,
  private val analytics: EmoneyAnalyticsLogger,
  private val miryoWorkerDelayer: MiryoWorkerDelayer,
  private val timings: TmnTimings,
  @Main private val mainScheduler: Scheduler,
  private val features: Features
) : StatefulWorkflow<TmnTransactionInput, RealTmnTransactionWorkflow.State, TmnOutput, Unit>(),
  TmnTransactionWorkflow {

  /**
   * Starting becomes Running in start, or Done when no reader is found. Running becomes Done
   * through fail or complete.
   */
  sealed class State {
    /** Waiting to start the transaction on the reader. */
    object Starting : State()

    /** The transaction runs on [reader]. */
    class Running(val reader: CardReader) : State()

    /** The transaction ended. */
    object Done : State()
  }

  /** A step of the running transaction. */
  private sealed class Step {
    /**
     * The event was handled, and state stays the same.
     */
    object Continue : Step()

    /**
     * A proxy call to the e-money server did not succeed.
     */
    object NetworkError : Step()

    /**
     * The reader reported how the transaction ended.
     */
    class Completed(val result: TmnTransactionResult) : Step()
  }

  /** What the reader last wrote to the card, for a later miryo transaction. */
  private var miryoData: ByteArray? = null

  /** The transactions that ended here: dropping them cancels nothing on the reader. */
  private val endedTransactions = mutableSetOf<String>()

  /**
   * The snapshot is not read. A transaction always begins in Starting.
   */
  override fun initialState(
    props: TmnTransactionInput,
    snapshot: Snapshot?
  ): State = State.Starting

  /**
   * A new transaction id returns to Starting. The keyed workers and side effects of the old id
   * then stop, and its running side effect cancels it on the reader unless it already ended.
   */
  override fun onPropsChanged(
    old: TmnTransactionInput,
    new: TmnTransactionInput,
    state: State
  ): State = if (old.transactionId != new.transactionId) State.Starting else state

  override fun render(
    renderProps: TmnTransactionInput,
    renderState: State,
    context: RenderContext
  ) {
    val transactionId = renderProps.transactionId
    when (renderState) {
      is State.Starting -> {
        // The key contains the id, so the start runs once per transaction however often render is
        // called.
        context.runningSideEffect("start-$transactionId") {
          if (renderProps.transactionType == TmnTransactionType.Miryo) {
            // A miryo transaction waits before start, for example 1000 ms with
            // ProdMiryoWorkerDelayer.
            delay(miryoWorkerDelayer.delayMillis)
          }
          // start is sent as an action so that it reads the current props and sets state.
          context.actionSink.send(start())
        }
      }
      is State.Running -> {
        val reader = renderState.reader
        // Keyed by transaction id, so later renders keep the same subscription instead of building
        // steps again.
        context.runningWorker(steps(renderProps, reader).asWorker(), transactionId) { step ->
          when (step) {
            is Step.Continue -> WorkflowAction.noAction()
            is Step.NetworkError -> fail(reader)
            is Step.Completed -> complete(step.result)
          }
        }
        // This side effect stays suspended while the state is Running. It is cancelled when the
        // state becomes Done, the id changes or the parent stops rendering this child, and then
        // finally runs.
        context.runningSideEffect("running-$transactionId") {
          try {
            awaitCancellation()
          } finally {
            // Ids that ended through start, fail or complete skip this, so the reader is not
            // cancelled and no cancellation is logged.
            if (transactionId !in endedTransactions) {
              endedTransactions += transactionId
              cardReaderHelper.cancelTransaction(reader)
              analytics.transactionCanceled(
                renderProps.transactionType, renderProps.brandId, transactionId
              )
            }
          }
        }
        // The parent's cancel flag asks the reader to cancel, once per transaction for as long as
        // the flag stays true.
        if (renderProps.cancel) {
          context.runningSideEffect("cancel-$transactionId") {
            cardReaderHelper.cancelTransaction(reader)
          }
        }
      }
      is State.Done -> Unit
    }
  }

  override fun snapshotState(state: State): Snapshot? = null

  private fun start() = action("start") {
    val reader = cardReaderHelper.felicaReader()
    if (reader == null) {
      // The id is marked ended before moving to Done, like the other endings.
      endedTransactions += props.transactionId
      analytics.transactionFailed(
        props.transactionType, props.brandId, props.transactionId, "no reader"
      )
      state = State.Done
      setOutput(TmnOutput.Failed.ActiveCardReaderDisconnected)
      return@action
    }
    analytics.transactionStarted(props.transactionType, props.brandId, props.transactionId)
    // miryoData is only used for a Miryo transaction, where null becomes an empty array.
    cardReaderHelper.startTransaction(
      reader, props.transactionType, props.brandId, props.transactionId, props.amount, miryoData
    )
    state = State.Running(reader)
  }

  private fun fail(reader: CardReader) = action("fail") {
    // The id is marked before Done, so the running side effect's finally does not cancel the
    // reader a second time or log a cancellation.
    endedTransactions += props.transactionId
    cardReaderHelper.cancelTransaction(reader)
    analytics.transactionFailed(
      props.transactionType, props.brandId, props.transactionId, "network error"
    )
    state = State.Done
    setOutput(TmnOutput.Failed.NetworkError)
  }

  private fun complete(result: TmnTransactionResult) = action("complete") {
    endedTransactions += props.transactionId
    // This ends the timings record and posts its report.
    timings.event(What.PAYMENT_FEATURE_ON_TMN_TRANSACTION_COMPLETE)
    analytics.transactionCompleted(
      props.transactionType, props.brandId, props.transactionId, result.name
    )
    // A miryo lookup that did not succeed is reported to the server as FAILURE_MIRYO.
    if (props.transactionType == TmnTransactionType.Miryo && result != TMN_RESULT_SUCCESS) {
      reportUnresolvedMiryo(props.connectionId, props.transactionId)
    }
    // The written data is kept only after a miryo result. For example, a Payment that ends MIRYO
    // keeps it for the next Miryo transaction, and that lookup ending SUCCESS clears it.
    if (result != TMN_RESULT_MIRYO) miryoData = null
    state = State.Done
    setOutput(TmnOutput.Completed(result, props.transactionId))
  }

  /**
   * The reader's events for this transaction as steps; answering the reader (the server's bytes,
   * write acknowledgements, sounds) happens on the way.
   */
  private fun steps(
    input: TmnTransactionInput,
    reader: CardReader
  ): Observable<Step> {
    // CheckBalance and OnlineTest use the short-timeout service; Payment, Refund and Miryo use the
    // long one.
    val moneyMoves = input.transactionType != TmnTransactionType.CheckBalance &&
      input.transactionType != TmnTransactionType.OnlineTest

    // Matched by transaction id. concatMapSingle sends one request at a time, in arrival order.
    val dataToServer = tmnObservablesHelper.dataToTmnObservable
      .filter { it.transactionId == input.transactionId }
      .concatMapSingle { event ->
        timings.event(What.PAYMENT_FEATURE_ON_TMN_DATA_TO_TMN)
        val service = if (moneyMoves) felicaLongTimeoutService::proxyMessage
        else felicaShortTimeoutService::proxyMessage
        proxy(service, input, reader, event.data)
      }

    // Matched by reader id rather than transaction id, and always sent on the long timeout.
    val authorizations = tmnObservablesHelper.authRequestObservable
      .filter { it.cardReaderInfo.cardReaderId == reader.id }
      .concatMapSingle { event ->
        timings.event(What.PAYMENT_FEATURE_ON_TMN_AUTH_REQUEST)
        proxy(felicaLongTimeoutService::proxyMessage, input, reader, event.encryptedData)
      }

    // No filter applies here. Handling moves to the main scheduler, where miryoData is written.
    val writeNotifies = tmnObservablesHelper.writeNotifyObservable
      .observeOn(mainScheduler)
      .map { event ->
        timings.event(What.PAYMENT_FEATURE_ON_TMN_WRITE_NOTIFY)
        miryoData = event.data
        // The write is acknowledged to the reader only while this feature flag is on.
        if (features.isEnabled(READER_FW_FELICA_NOTIFICATION)) {
          cardReaderHelper.ackWriteNotify(reader)
        }
        Step.Continue
      }

    // A processing-transaction message starts the timings clock; any other display request only
    // continues.
    val displayRequests = tmnObservablesHelper.displayRequestObservable
      .filter { it.cardReaderInfo.cardReaderId == reader.id }
      .map { event ->
        if (event.displayRequest == TMN_MSG_PROCESSING_TRANSACTION) timings.tapped()
        Step.Continue
      }

    val sounds = tmnObservablesHelper.audioRequestObservable
      .observeOn(mainScheduler)
      .map { event ->
        tmnAudioPlayer.play(event.audio)
        Step.Continue
      }

    // Each completion event becomes Completed, which complete turns into Done and the output.
    val completions = tmnObservablesHelper.completionObservable
      .map<Step> { Step.Completed(it.result) }

    // Steps arrive in the order the events come, whichever stream they come from.
    return Observable.merge(
      listOf(dataToServer, authorizations, writeNotifies, displayRequests, sounds, completions)
    )
  }

  /** Sends [data] to the e-money server and its answer to [reader]. */
  private fun proxy(
    service: (ProxyMessageRequest) -> StatusResponse<ProxyMessageResponse>,
    input: TmnTransactionInput,
    reader: CardReader,
    data: ByteArray
  ): Single<Step> =
    service(ProxyMessageRequest(input.connectionId, input.transactionId, data.toByteString()))
      .successOrFailure()
      .observeOn(mainScheduler)
      .map { response: SuccessOrFailure<ProxyMessageResponse> ->
        if (response is HandleSuccess) {
          // An answer without data sends nothing to the reader, and the transaction still
          // continues.
          response.response.data?.let {
            cardReaderHelper.sendBytesToReader(reader, it.toByteArray())
          }
          Step.Continue
        } else {
          // Any outcome other than success becomes NetworkError, which fail turns into a cancel
          // and Failed.NetworkError.
          Step.NetworkError
        }
      }

  /** Tells the server that the payment [transactionId] left unresolved moved no money. */
  private fun reportUnresolvedMiryo(
    connectionId: String,
    transactionId: String
  ) {
    // The result is only logged. Completion does not wait for it, and the subscription is not
    // kept.
    felicaMediumTimeoutService.setTransactionStatus(
      SetTransactionStatusRequest(connectionId, transactionId, Status.FAILURE_MIRYO),
      transactionId,
      null
    )
      .successOrFailure()
      .subscribe(
        { Timber.d("TMN: miryo %s reported: %s", transactionId, it is HandleSuccess) },
        { Timber.w(it, "TMN: miryo %s not reported", transactionId) }
      )
  }
}
