/*
 * Drives one card reader from feature creation to a ready or failed state. The first state sends
 * the backend's feature-creation message and waits for the reader's lifecycle reply; the backend
 * child then runs until ready, after which the LCR initialization child decides which ready state
 * follows and whether LcrCreated or LcrFailed is emitted. Once the reader is ready, the backend
 * keeps rendering and only its Failed output still counts. While the state is any HasFeatures, a
 * lifecycle worker runs, so leaving those states or ending the workflow sends CleanupFeatures to
 * the reader.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreaders.LcrFailure.BackendFailed
import com.squareup.cardreaders.LcrState.CreatingFeatures
import com.squareup.cardreaders.LcrState.HasFeatures
import com.squareup.cardreaders.LcrState.HasFeatures.InitializingBackend
import com.squareup.cardreaders.LcrState.HasFeatures.InitializingLcr
import com.squareup.cardreaders.LcrState.HasFeatures.InitializingReaderStatus
import com.squareup.cardreaders.LcrState.HasFeatures.MagstripeReaderReady
import com.squareup.cardreaders.LcrState.HasFeatures.SmartReaderReady
import com.squareup.cardreaders.LcrState.HasFeatures.WaitingForReaderTeardown
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

/**
 * Takes the reader's identifier as props and emits LcrOutput; the messenger carries both the
 * messages sent to the reader and its responses.
 */
class LcrFeatureWorkflow(
  private val readerMessenger: SingleCardreaderMessenger,
  private val backendWorkflow: BackendWorkflow,
  private val initParameters: CardreaderInitParameters,
  private val logger: StateLogger,
  private val lcrInitWorkflow: LcrInitializationWorkflow,
  private val readerStatusInitWorkflow: ReaderStatusInitializationWorkflow

) :
  StatefulWorkflow<CardreaderIdentifier, LcrState, LcrOutput, Unit>() {

  // Cleans up the reader's features once the worker stops running.
  private val teardownWorker = object : LifecycleWorker() {
    // The same instance is passed to runningWorker on every HasFeatures render, so the runtime
    // keeps one worker alive across those states and stops it only when the state leaves
    // HasFeatures or the workflow ends.
    override fun onStopped() {
      Timber.tag("LcrFeatureWorkflow").d("teardown lcr")
      readerMessenger.send(ReaderMessage.ReaderInput.Lifecycle.CleanupFeatures)
    }
  }

  /**
   * The snapshot is ignored, matching snapshotState returning null, so a restored workflow always
   * starts by creating features again.
   */
  override fun initialState(
    props: CardreaderIdentifier,
    snapshot: Snapshot?
  ): LcrState = LcrState.CreatingFeatures

  override fun render(
    renderProps: CardreaderIdentifier,
    renderState: LcrState,
    context: RenderContext
  ) {
    logger.onRendered(renderState)

    // CreatingFeatures is not a HasFeatures state, so no cleanup is sent while features are still
    // being created.
    if (renderState is HasFeatures) {
      context.runningWorker(teardownWorker)
    }

    if (renderState is CreatingFeatures) {
      // A fixed key lets later renders in this state continue the running worker instead of
      // starting a new one that would resubscribe and send the creation message again.
      val workerKey: String = "creatingfeatures"

      // Sending inside doAfterSubscribe means the subscription to responses exists before the
      // message goes out, so a reply that arrives at once is not missed.
      val flow = readerMessenger.responses
        .doAfterSubscribe {
          readerMessenger.send(backendWorkflow.featureCreationMessage())
        }
        .ofType(
          ReaderMessage.ReaderOutput.Lifecycle::class.java
        )
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()

      context.runningWorker(
        flow.asWorker(),
        workerKey
      ) { readerResponse: ReaderMessage.ReaderOutput.Lifecycle ->
        Timber.tag("LcrFeatureWorkflow").d("readerResponse: %s", readerResponse)
        // Both lifecycle errors throw from the output handler instead of returning an action; only
        // CreatedFeatures moves the state on.
        when (readerResponse) {
          ReaderMessage.ReaderOutput.Lifecycle.Error.DuplicateCardreader -> {
            throw IllegalStateException("Unexpected duplicate reader.")
          }

          ReaderMessage.ReaderOutput.Lifecycle.Error.NonExistantCardReader -> {
            throw IllegalStateException("Shouldn't be able to get NonExistantCardReader here.")
          }

          ReaderMessage.ReaderOutput.Lifecycle.CreatedFeatures -> action {
            state = InitializingBackend
          }
        }
      }
    } else if (renderState == InitializingBackend) {
      context.renderChild(backendWorkflow, Unit) { backendOutput: BackendOutput ->
        when (backendOutput) {
          BackendOutput.Ready -> action {
            state = InitializingLcr
          }

          // WaitingForReaderTeardown is a HasFeatures state, so the teardown worker keeps running
          // there and sends cleanup only when that state is left.
          BackendOutput.Failed -> action {
            state = WaitingForReaderTeardown
            output = LcrOutput.LcrFailed(BackendFailed)
          }
        }
      }
    } else if (renderState == InitializingLcr) {
      // The backend keeps running, but its output is ignored while the LCR initializes.
      context.renderChild(backendWorkflow, Unit) {
        noAction()
      }

      // The child gets the reader identifier as props. MagstripeReady emits no output and goes
      // through readyR4; SmartReady and Failed each set a state and emit an output.
      context.renderChild(lcrInitWorkflow, renderProps) { lcrInitOutput: LcrInitOutput ->
        when (lcrInitOutput) {
          is LcrInitOutput.MagstripeReady ->
            readyR4(initParameters.eligibleForSquareCardProcessing)
          is LcrInitOutput.SmartReady -> action {
            state =
              MagstripeReaderReady(lcrInitOutput.magIdentifier, lcrInitOutput.smartIdentifier)
            output =
              LcrOutput.LcrCreated(
                magCardreader = lcrInitOutput.magCardreader,
                smartCardreader = lcrInitOutput.smartCardreader
              )
          }
          is LcrInitOutput.Failed -> action {
            state = WaitingForReaderTeardown
            output = LcrOutput.LcrFailed(lcrInitOutput.failure)
          }
        }
      }
    } else if (renderState is InitializingReaderStatus) {
      context.renderChild(backendWorkflow, Unit) {
        noAction()
      }

      // The feature set depends on the reader type and the eligibleForSquareCardProcessing flag,
      // and it also decides below how the child's output is read.
      val features = renderState.readerType.featuresFor(
        initParameters.eligibleForSquareCardProcessing,
      )

      val readerStatusProp = ReaderStatusProp(renderState.readerType, features)
      context.renderChild(readerStatusInitWorkflow, readerStatusProp) {readerStatusWorkflow: ReaderStatusWorkflow ->
        action {
          // Each feature set casts the child's output to the type it expects: T2_EMBEDDED and
          // R12_AUDIO go back to InitializingLcr, R6_USB_DRIVER takes the output's USB device, and
          // the other sets enter MagstripeReaderReady with the magstripe reader's identifier and
          // no smart identifier, emitting LcrCreated with a null smartCardreader.
          when (features) {
            CardreaderFeatures.R6_USB_DRIVER ->
              state = UsbReaderReady(usbDevice = (readerStatusWorkflow as UsbReady).usbDevice)

            CardreaderFeatures.T2_EMBEDDED ->
              state = InitializingLcr

            CardreaderFeatures.R4_EXTERNAL,
            CardreaderFeatures.R4_SQUARE_TERMINAL -> {
              val readerIdentifier = (readerStatusWorkflow as MagstripeReaderStatusWorkflow).magCardreader.identifier
              state =
                MagstripeReaderReady(
                  readerIdentifier,
                  null
                )
              output = LcrOutput.LcrCreated(magCardreader = readerStatusWorkflow.magCardreader, smartCardreader = null)
            }

            CardreaderFeatures.R12_AUDIO ->
              state = InitializingLcr

            CardreaderFeatures.R12_USB_SERIAL,
            CardreaderFeatures.R12_USB_DRIVER
            -> {
              val readerIdentifier = (readerStatusWorkflow as MagstripeReaderStatusWorkflow).magCardreader.identifier
              state =
                MagstripeReaderReady(
                  readerIdentifier,
                  null
                )
              output = LcrOutput.LcrCreated(magCardreader = readerStatusWorkflow.magCardreader, smartCardreader = null)
            }

            CardreaderFeatures.X2_USB_SERIAL,
            CardreaderFeatures.X2_AUDIO,
            CardreaderFeatures.CUSTOM,
            -> {
              val readerIdentifier = (readerStatusWorkflow as MagstripeReaderStatusWorkflow).magCardreader.identifier
              state =
                MagstripeReaderReady(
                  readerIdentifier,
                  null
                )
              output = LcrOutput.LcrCreated(magCardreader = readerStatusWorkflow.magCardreader, smartCardreader = null)
            }
          }
        }
      }
    } else if (renderState is MagstripeReaderReady || renderState == SmartReaderReady) {
      // In the ready states a backend Ready changes nothing, but a later Failed still moves to
      // WaitingForReaderTeardown and reports BackendFailed.
      context.renderChild(backendWorkflow, Unit) { backendOutput: BackendOutput ->
        when (backendOutput) {
          BackendOutput.Ready -> noAction()
          BackendOutput.Failed -> action {
            state = WaitingForReaderTeardown
            output = LcrOutput.LcrFailed(BackendFailed)
          }
        }
      }
    }
  }

  /**
   * Picks the ready state for a magstripe-only LCR result and emits no output. For example, with
   * the flag false and props id the state becomes MagstripeReaderReady(id, null); with it true it
   * becomes SmartReaderReady.
   */
  private fun readyR4(
    eligibleForCardProcessing: Boolean
  ): WorkflowAction<CardreaderIdentifier, LcrState, LcrOutput> =
    action {
      state =
        if (eligibleForCardProcessing) SmartReaderReady else MagstripeReaderReady(
          this.props,
          null
        )
    }

  override fun snapshotState(state: LcrState): Snapshot? {
    return null
  }

}
