/*
 * Runs a one-shot state machine that checks a card reader for a core dump, uploads it and then
 * erases it. After a timer delay from the props, it asks the reader whether a dump exists. If one
 * does, it retrieves the key and data bytes and sends them to the report service with the merchant
 * token, reader type and serial number. A successful upload leads to an erase command. No dump, a
 * failed upload or a finished erase all end in Done.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpInfo
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpReceived
import com.squareup.cardreader.ReportCoredumpService
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.protos.client.tarkin.ReportCoredumpRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import okio.ByteString.Companion.toByteString
import timber.log.Timber

class CoreDumpWorkflow @Inject constructor(
  private val readerMessenger: SingleCardreaderMessenger,
  private val logger: StateLogger,
  private val reportCoreDumpService: ReportCoredumpService
) : StatefulWorkflow<CoreDumpProps, CoreDumpState, Unit, Unit>() {

  override fun initialState(
    props: CoreDumpProps,
    snapshot: Snapshot?
  ): CoreDumpState = CoreDumpState.DelayOnStart

  override fun render(
    renderProps: CoreDumpProps,
    renderState: CoreDumpState,
    context: RenderContext
  ) {
    logger.onRendered(renderState)

    if (renderState == CoreDumpState.DelayOnStart) {
      // The timer fires once after initialDelayMs, and its action is what starts the reader
      // conversation.
      context.runningWorker(worker = Worker.timer(renderProps.initialDelayMs)) {
        action { state = CoreDumpState.CheckIfCoreDumpExists }
      }
    } else if (renderState is CoreDumpState.CheckIfCoreDumpExists) {
      // Subscribe to the reader's responses first, then ask whether a core dump exists.
      context.runningWorker(
        worker = readerMessenger.responses
          .doAfterSubscribe { readerMessenger.send(ReaderInput.CoreDumpFeatureMessage.CheckForCoreDump) }
          .toFlowable(BackpressureStrategy.BUFFER)
          .ofType(OnCoreDumpInfo::class.java)
          .asWorker()
      ) {
        // When isCoredump is false, the workflow goes straight to Done and skips retrieval, upload
        // and erase.
        action {
          state = if (it.isCoredump) CoreDumpState.CoreDumpExists else CoreDumpState.Done
        }
      }
    } else if (renderState is CoreDumpState.CoreDumpExists) {
      context.runningWorker(
        worker = readerMessenger.responses
          .doAfterSubscribe { readerMessenger.send(ReaderInput.CoreDumpFeatureMessage.RetrieveCoreDump) }
          .toFlowable(BackpressureStrategy.BUFFER)
          .ofType(OnCoreDumpReceived::class.java)
          .asWorker()
      ) {
        // The received ByteStrings are kept in state as arrays and are turned back into
        // ByteStrings when the request is built below.
        action { state = CoreDumpState.ReceiveAndUploadCoreDump(it.keyBytes.toByteArray(), it.dataBytes.toByteArray()) }
      }
    } else if (renderState is CoreDumpState.ReceiveAndUploadCoreDump) {
      val request = ReportCoredumpRequest.Builder()
        .coredump_key(renderState.keyBytes.toByteString())
        .coredump_data(renderState.dataBytes.toByteString())
        .merchant_token(renderProps.merchantToken)
        .reader_type(renderProps.cardreaderType.toTarkinType())
        .reader_serial_number(renderProps.serialNumber)
        .build()

      // Only HandleSuccess leads to the erase state, so the dump is erased from the reader only
      // after the service accepts it.
      context.runningWorker(
          worker = reportCoreDumpService.send(request).successOrFailure().asWorker()
      ) {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> {
            action { state = CoreDumpState.EraseCoreDumpAfterUpload }
          }
          is SuccessOrFailure.ShowFailure -> {
            // A failure is only logged at debug level, and the workflow ends without erasing, so
            // the dump stays on the reader.
            Timber.tag("CoreDumpWorkflow").d(it.toString())
            action { state = CoreDumpState.Done }
          }
        }
      }
    } else if (renderState is CoreDumpState.EraseCoreDumpAfterUpload) {
      // The reply to EraseCoreDump is awaited as OnCoreDumpInfo. The first such message ends the
      // workflow, and its contents are not checked.
      context.runningWorker(
        worker = readerMessenger.responses
          .doAfterSubscribe { readerMessenger.send(ReaderInput.CoreDumpFeatureMessage.EraseCoreDump) }
          .toFlowable(BackpressureStrategy.BUFFER)
          .ofType(OnCoreDumpInfo::class.java)
          .asWorker()
      ) {
        action { state = CoreDumpState.Done }
      }
    } else if (renderState is CoreDumpState.Done) {
      // Nothing to do here
    }
  }

  /**
   * With no snapshot, a restored workflow starts again from DelayOnStart, as initialState returns.
   */
  override fun snapshotState(state: CoreDumpState): Snapshot? = null
}
