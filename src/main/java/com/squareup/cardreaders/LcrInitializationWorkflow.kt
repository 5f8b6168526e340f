/*
 * Runs a chain of states, each running one keyed worker that sends messages to the reader after
 * subscribing and acts on the first matching reply. The card reader reply fixes the reader type,
 * which every later state carries forward to feature flags, the tamper check and, for a tampered
 * or flagged reader, the tamper report. Each path ends in Done after emitting one LcrInitOutput,
 * and Done runs nothing more. The top-level functions map the LCR's reader type to the app's, and
 * the app's to the tarkin proto type that report needs.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeCardReaderFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.InitializeType
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData
import com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnFailed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnReaderReady
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsFailed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperData
import com.squareup.cardreader.ReaderMessage.ReaderOutput.TamperFeatureOutput.OnTamperStatus
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrTamperStatus
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.protos.client.tarkin.ReaderType
import com.squareup.protos.client.tarkin.ReportDamagedReaderRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.DamagedReaderService
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import okio.ByteString.Companion.toByteString
import timber.log.Timber

/**
 * Each state appends its own suffix, so moving to a new state starts a new worker instead of
 * continuing the previous state's one.
 */
private const val WORKER_KEY = "init_worker"

/**
 * Supplies the reader type for the damaged-reader report. R4 and ECR have no tarkin counterpart
 * and throw IllegalArgumentException naming the type; the when is exhaustive, so a new
 * CardreaderType must be given a case here.
 */
internal fun CardreaderType.toTarkinReaderType(): ReaderType {
  return when (this) {
    CardreaderType.R4,
    CardreaderType.ECR -> throw IllegalArgumentException("Invalid reader type for tarkin: $this")
    CardreaderType.R6 -> ReaderType.R6
    CardreaderType.R12 -> ReaderType.R12
    CardreaderType.R12C -> ReaderType.R12C
    CardreaderType.R12D -> ReaderType.R12D
    CardreaderType.X2 -> ReaderType.X2
    CardreaderType.T2 -> ReaderType.T2
    CardreaderType.T2B -> ReaderType.T2B
    CardreaderType.X2B -> ReaderType.X2B
  }
}

/** The reader type the LCR reports, as the app names it. */
internal fun CrCardreaderType.toCardreaderType(): CardreaderType = when (this) {
  // Each LCR type maps to the app type of the same name; R4 has no LCR type and is only set by the
  // audio fallback in onCardreaderFeature.
  CrCardreaderType.CR_CARDREADER_READER_TYPE_R6 -> CardreaderType.R6
  CrCardreaderType.CR_CARDREADER_READER_TYPE_R12 -> CardreaderType.R12
  CrCardreaderType.CR_CARDREADER_READER_TYPE_R12C -> CardreaderType.R12C
  CrCardreaderType.CR_CARDREADER_READER_TYPE_R12D -> CardreaderType.R12D
  CrCardreaderType.CR_CARDREADER_READER_TYPE_X2 -> CardreaderType.X2
  CrCardreaderType.CR_CARDREADER_READER_TYPE_X2B -> CardreaderType.X2B
  CrCardreaderType.CR_CARDREADER_READER_TYPE_T2 -> CardreaderType.T2
  CrCardreaderType.CR_CARDREADER_READER_TYPE_T2B -> CardreaderType.T2B
  CrCardreaderType.CR_CARDREADER_READER_TYPE_ECR -> CardreaderType.ECR
}

/** Where [LcrInitializationWorkflow] is. */
sealed class LcrInitState {
  /** The card reader feature is starting; the reader has not said what it is yet. */
  object InitializingCardreader : LcrInitState()

  /** The system feature is starting, with its feature flags. */
  data class InitializingSystem(val type: CardreaderType) : LcrInitState()

  /** The tamper feature is asked whether the reader was tampered with. */
  data class CheckingTamper(val type: CardreaderType) : LcrInitState()

  /** A tampered or flagged reader's tamper data is fetched and reported. */
  data class ReportingTamper(val type: CardreaderType) : LcrInitState()

  /**
   * Terminal: render starts no worker here, so the workflow stays idle after its single output.
   */
  object Done : LcrInitState()
}

/**
 * Brings up a reader's LCR: starts the card reader feature and learns the reader's type (told to
 * the shared [readerTypeProvider]), starts the system feature, then checks the tamper status,
 * reporting a tampered or flagged reader's data to [tamperService] before it is ready. An audio
 * reader whose card reader feature fails to start is a magstripe-only (R4) reader.
 */
class LcrInitializationWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val initParameters: CardreaderInitParameters,
  private val tamperService: DamagedReaderService,
  private val logger: StateLogger,
  private val readerTypeProvider: LcrReaderTypeProvider,
  private val nativeLoggingEnabled: Boolean
) : StatefulWorkflow<CardreaderIdentifier, LcrInitState, LcrInitOutput, Unit>() {

  /**
   * The snapshot is not read, so each start goes through the whole sequence from the card reader
   * feature.
   */
  override fun initialState(
    props: CardreaderIdentifier,
    snapshot: Snapshot?
  ): LcrInitState = LcrInitState.InitializingCardreader

  override fun render(
    renderProps: CardreaderIdentifier,
    renderState: LcrInitState,
    context: RenderContext
  ) {
    logger.onRendered(renderState)

    when (renderState) {
      // Sends InitializeCardReaderFeature with the Standard type and the native logging flag, and
      // takes the first OnReaderReady or OnFailed reply; other responses on the shared stream are
      // dropped by the filter.
      LcrInitState.InitializingCardreader -> context.runningWorker(
        responsesAfter(
          InitializeCardReaderFeature(InitializeType.Standard, nativeLoggingEnabled)
        ) { it is OnReaderReady || it is OnFailed },
        WORKER_KEY + "_cardreader"
      ) { output -> onCardreaderFeature(renderProps, output) }

      is LcrInitState.InitializingSystem -> context.runningWorker(
        responsesAfter(InitializeSystemFeature) {
          it is FeatureFlagsSuccess || it is FeatureFlagsFailed
        },
        WORKER_KEY + "_system"
      ) { output ->
        action {
          // Flag success carries the reader type on to the tamper check; any other accepted reply,
          // which can only be FeatureFlagsFailed, ends with that failure.
          if (output is FeatureFlagsSuccess) {
            state = LcrInitState.CheckingTamper(renderState.type)
          } else {
            state = LcrInitState.Done
            setOutput(LcrInitOutput.Failed(LcrFailure.FeatureFlagsFailed))
          }
        }
      }

      is LcrInitState.CheckingTamper -> context.runningWorker(
        responsesAfter(InitializeTamperFeature, RequestTamperStatus) { it is OnTamperStatus },
        WORKER_KEY + "_tamper"
      ) { output ->
        when ((output as OnTamperStatus).tamperStatus) {
          // The filter passes only OnTamperStatus, which the cast relies on. TAMPERED and FLAGGED
          // lead to the report step; every other status makes the reader smart-ready at once.
          CrTamperStatus.CR_TAMPER_STATUS_TAMPERED,
          CrTamperStatus.CR_TAMPER_STATUS_FLAGGED -> action {
            state = LcrInitState.ReportingTamper(renderState.type)
          }
          else -> smartReady(renderProps, renderState.type)
        }
      }

      is LcrInitState.ReportingTamper -> {
        // Sends RequestTamperData after subscribing, takes the first OnTamperData, builds a report
        // from the tarkin reader type and the tamper bytes, and sends it through the
        // damaged-reader service, turning the call's result into one SuccessOrFailure emission.
        context.runningWorker(
          readerMessenger.responses
            .doAfterSubscribe { readerMessenger.send(RequestTamperData) }
            .ofType(OnTamperData::class.java)
            .take(1)
            .flatMapSingle { data ->
              tamperService.send(
                ReportDamagedReaderRequest.Builder()
                  .reader_type(renderState.type.toTarkinReaderType())
                  .tamper_data_message_bytes(data.tamperData.toByteArray().toByteString())
                  .build()
              ).successOrFailure()
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .asWorker(),
          WORKER_KEY + "_report"
        ) { result ->
          if (result is SuccessOrFailure.ShowFailure) {
            // A failed report is logged with its result and nothing else.
            Timber.tag("LcrInitializationWorkflow").d("Tamper report failed: %s", result)
          }
          // The report doesn't hold the reader back; its tamper state is shown by the tamper
          // feature's own status.
          smartReady(renderProps, renderState.type)
        }
      }

      LcrInitState.Done -> Unit
    }
  }

  /**
   * Turns the card reader feature's first reply into the next step. OnReaderReady records the
   * LCR's type with the provider and starts the system feature. For OnFailed, an
   * AudioCardreaderIdentifier sets the provider to R4 and emits MagstripeReady, while any other
   * identifier fails with UnknownReaderType.
   */
  private fun onCardreaderFeature(
    identifier: CardreaderIdentifier,
    output: ReaderOutput
  ): WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> = action {
    if (output is OnReaderReady) {
      val type = output.readerType.toCardreaderType()
      readerTypeProvider.setCardreaderType(type)
      state = LcrInitState.InitializingSystem(type)
    } else if (identifier is AudioCardreaderIdentifier) {
      readerTypeProvider.setCardreaderType(CardreaderType.R4)
      state = LcrInitState.Done
      setOutput(LcrInitOutput.MagstripeReady)
    } else {
      state = LcrInitState.Done
      setOutput(LcrInitOutput.Failed(LcrFailure.UnknownReaderType))
    }
  }

  /**
   * Ends the sequence with both readers built from the same identifier and type, so magIdentifier
   * and smartIdentifier are always equal.
   */
  private fun smartReady(
    identifier: CardreaderIdentifier,
    type: CardreaderType
  ): WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> = action {
    state = LcrInitState.Done
    setOutput(
      LcrInitOutput.SmartReady(
        magIdentifier = identifier,
        smartIdentifier = identifier,
        magCardreader = LcrCardreader(identifier, type),
        smartCardreader = LcrCardreader(identifier, type)
      )
    )
  }

  /** The first response [accept]s after [messages] are sent, subscribed before sending. */
  private fun responsesAfter(
    vararg messages: com.squareup.cardreader.ReaderMessage.ReaderInput,
    accept: (ReaderOutput) -> Boolean
  ) = readerMessenger.responses
    .doAfterSubscribe { messages.forEach { readerMessenger.send(it) } }
    .filter(accept)
    .take(1)
    .toFlowable(BackpressureStrategy.BUFFER)
    .asFlow()
    .asWorker()

  /**
   * No state is saved, so there is nothing for initialState to restore.
   */
  override fun snapshotState(state: LcrInitState): Snapshot? = null
}
