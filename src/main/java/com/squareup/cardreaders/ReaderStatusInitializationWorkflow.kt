package com.squareup.cardreaders

import android.hardware.usb.UsbDevice
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

/**
 * What a reader of this type can do. A merchant not eligible for card processing gets the plain
 * feature set (no secure session, no firmware updates) on its chip readers.
 */
fun CardreaderType.featuresFor(eligibleForSquareCardProcessing: Boolean): CardreaderFeatures =
  when {
    this == CardreaderType.R4 -> CardreaderFeatures.R4_EXTERNAL
    !eligibleForSquareCardProcessing -> CardreaderFeatures.CUSTOM
    else -> when (this) {
      CardreaderType.R6 -> CardreaderFeatures.R6_USB_DRIVER
      CardreaderType.R12, CardreaderType.R12C, CardreaderType.R12D ->
        CardreaderFeatures.R12_USB_SERIAL
      CardreaderType.T2, CardreaderType.T2B -> CardreaderFeatures.T2_EMBEDDED
      CardreaderType.X2, CardreaderType.X2B -> CardreaderFeatures.X2_USB_SERIAL
      CardreaderType.R4, CardreaderType.ECR -> CardreaderFeatures.CUSTOM
    }
  }

/** The reader whose status features are brought up, and what it can do. */
data class ReaderStatusProp(
  val readerType: CardreaderType,
  val features: CardreaderFeatures
)

/** The reader once its status features are up. */
sealed class ReaderStatusWorkflow

/** A USB-attached reader, with its device. */
data class UsbReady(val usbDevice: UsbDevice) : ReaderStatusWorkflow()

/** A reader that takes swipes. */
data class MagstripeReaderStatusWorkflow(val magCardreader: LcrCardreader) : ReaderStatusWorkflow()

/**
 * Brings up a reader's status (power) feature and reports the reader once the feature has
 * started.
 */
class ReaderStatusInitializationWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val cardreaderIdentifier: CardreaderIdentifier,
  private val logger: StateLogger
) : StatefulWorkflow<ReaderStatusProp, Boolean, ReaderStatusWorkflow, Unit>() {

  override fun initialState(props: ReaderStatusProp, snapshot: Snapshot?): Boolean = false

  override fun render(
    renderProps: ReaderStatusProp,
    renderState: Boolean,
    context: RenderContext
  ) {
    logger.onRendered(renderState)
    if (renderState) return
    context.runningWorker(
      messenger.responses
        .doAfterSubscribe { messenger.send(InitializePowerFeature) }
        .filter { it is Success && it.message == InitializePowerFeature }
        .take(1)
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker(),
      "power_init"
    ) {
      action {
        state = true
        setOutput(
          MagstripeReaderStatusWorkflow(LcrCardreader(cardreaderIdentifier, props.readerType))
        )
      }
    }
  }

  override fun snapshotState(state: Boolean): Snapshot? = null
}

/** Makes a reader's [ReaderStatusInitializationWorkflow], with its own state logger. */
class ReaderStatusInitializationWorkflowFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory
) {
  fun create(
    messenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier
  ) = ReaderStatusInitializationWorkflow(
    messenger,
    cardreaderIdentifier,
    loggerFactory.create(
      "ReaderStatusInitializationWorkflow",
      cardreaderIdentifier,
      cardreaderConnectionId.id
    )
  )
}
