/*
 * Runs one card reader from its first connection to ready for payments, and renders it as a
 * Cardreader. The connector child is rendered in every state with the current connection id. A
 * Connected status opens a messenger for that id and moves to InitializingLcr, which runs the LCR
 * workflow and collects the comms version. LcrCreated moves to Ready, which runs readiness,
 * events, battery, serial number and core dump work for a smart reader. A disconnection from a
 * connected state returns to Disconnected with the id raised by one and a fresh error record.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardreaderMessenger
import com.squareup.cardreader.ReaderError
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.RequestSystemInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.Identify
import com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.HardwareSerialNumberReceived
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.lcr.CrsReaderError
import com.squareup.cardreaders.logging.CardreadersEventLogger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

/** The chip side of a ready smart reader: its readiness, its errors, its core dumps. */
internal class SmartReaderParts(
  val cardreader: LcrCardreader,
  val readinessWorkflow: ReaderReadinessWorkflow,
  val eventWorkflow: ReaderEventWorkflow,
  val coreDumpWorkflow: CoreDumpWorkflow
)

/** Where one reader is, from searching to ready for payments. */
internal sealed class CardreaderState {
  /**
   * Passed to the connector as its props and used to scope the messenger. It rises by one on each
   * disconnection from a connected state, so each new connection gets its own routing id.
   */
  abstract val connectionId: CardreaderConnectionId
  /**
   * A mutable record of how the connection went. Copies of the state share the same object, so
   * writes made in actions (connected flag, BLE error, LCR failure) are seen in later states
   * without copying.
   */
  abstract val errors: CurrentErrors

  /**
   * errors defaults to a new CurrentErrors, so each connection starts with an empty record.
   */
  data class Disconnected(
    override val connectionId: CardreaderConnectionId,
    val status: CardreaderConnectionStatus.Disconnected,
    override val errors: CurrentErrors = CurrentErrors()
  ) : CardreaderState()

  /** Connected; the reader's LCR features are being brought up. */
  data class InitializingLcr(
    override val connectionId: CardreaderConnectionId,
    val messenger: SingleCardreaderMessenger,
    val lcrWorkflow: LcrFeatureWorkflow,
    val commsVersion: OnCommsVersionAcquired?,
    override val errors: CurrentErrors,
    val pendingLcr: LcrOutput.LcrCreated? = null
  ) : CardreaderState()

  /** The reader is up: its magstripe side, and its chip side when it has one. */
  data class Ready(
    override val connectionId: CardreaderConnectionId,
    val messenger: SingleCardreaderMessenger,
    val lcrWorkflow: LcrFeatureWorkflow,
    val magCardreader: LcrCardreader,
    val smart: SmartReaderParts?,
    val batteryState: BatteryState,
    val serialNumber: String?,
    override val errors: CurrentErrors
  ) : CardreaderState()
}

/**
 * One reader's life: its [connector] finds and connects it; once connected, its LCR features are
 * brought up ([LcrFactory]); a smart reader then runs its readiness (firmware update, secure
 * session, stale dip), its reader events and its core dump upload. Each new connection after a
 * disconnection gets a new connection id. Renders the reader as the app sees it.
 */
internal class CardreaderWorkflow(
  private val connector: CardreaderConnector,
  private val lcrFactory: LcrFactory,
  private val initParameters: CardreaderInitParameters,
  private val readinessWorkflowFactory: ReaderReadinessFactory,
  private val logger: StateLogger,
  private val identifier: CardreaderIdentifier,
  private val readerMessenger: CardreaderMessenger,
  private val eventWorkflowFactory: ReaderEventWorkflowFactory,
  private val coreDumpWorkflowFactory: CoreDumpWorkflowFactory,
  private val cardreadersEventLogger: CardreadersEventLogger,
) : StatefulWorkflow<Unit, CardreaderState, Unit, Cardreader>() {

  /**
   * The first connection is numbered 1; each disconnection from a connected state counts up from
   * here.
   */
  override fun initialState(props: Unit, snapshot: Snapshot?): CardreaderState =
    CardreaderState.Disconnected(
      CardreaderConnectionId(1, identifier),
      CardreaderConnectionStatus.Disconnected.Idle()
    )

  override fun render(
    renderProps: Unit,
    renderState: CardreaderState,
    context: RenderContext
  ): Cardreader {
    logger.onRendered(renderState)

    // The connector runs in every state, so its statuses always reach onConnectionStatus,
    // including a disconnection while initializing or ready.
    context.renderChild(connector, renderState.connectionId) { status -> onConnectionStatus(status) }

    return when (renderState) {
      is CardreaderState.Disconnected -> when (renderState.status) {
        is CardreaderConnectionStatus.Disconnected.Idle -> Cardreader.Disconnected.Idle(identifier)
        is CardreaderConnectionStatus.Disconnected.Searching ->
          Cardreader.Disconnected.Searching(identifier)
        is CardreaderConnectionStatus.Disconnected.Connecting ->
          Cardreader.Disconnected.Connecting(identifier)
      }

      is CardreaderState.InitializingLcr -> {
        // Rendered here and in Ready with the same props and no key, so the runtime keeps the same
        // LCR child across the move to Ready.
        context.renderChild(renderState.lcrWorkflow, identifier) { onLcrOutput(it) }
        // The card reader feature tells the comms versions while it starts; readiness needs them.
        context.runningWorker(
          renderState.messenger.responses.ofType(OnCommsVersionAcquired::class.java)
            .toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
          "comms_version"
        ) { commsVersion ->
          action {
            (state as? CardreaderState.InitializingLcr)?.let { state = it.copy(commsVersion = commsVersion) }
          }
        }
        val pendingLcr = renderState.pendingLcr
        // Replays an LcrCreated that was held back for lack of a comms version. For example,
        // LcrCreated with a smart reader arrives first and is stored as pendingLcr.
        // OnCommsVersionAcquired then sets commsVersion. On the next render this one-shot worker
        // hands the stored output back to onLcrOutput, which now moves to Ready.
        if (pendingLcr != null && renderState.commsVersion != null) {
          context.runningWorker(Worker.from { pendingLcr }, "pending_lcr") { onLcrOutput(it) }
        }
        // Until LCR is up the reader shows as connecting, even though the connector already
        // reported Connected.
        Cardreader.Disconnected.Connecting(identifier)
      }

      is CardreaderState.Ready -> renderReady(renderState, context)
    }
  }

  private fun renderReady(
    renderState: CardreaderState.Ready,
    context: RenderContext
  ): Cardreader {
    context.renderChild(renderState.lcrWorkflow, identifier) { onLcrOutput(it) }
    // A reader with no chip side renders as magstripe only: swipe ready, while dip and both taps
    // show NotConnected.
    val smart = renderState.smart
      ?: return Cardreader.Connected.ConnectedMagstripe(
        identifier,
        renderState.magCardreader.type,
        PaymentReadiness(
          emvDipReady = Readiness.NotReady.NotConnected,
          emvTapReady = Readiness.NotReady.NotConnected,
          swipeReady = Readiness.Ready,
          tmnTapReady = Readiness.NotReady.NotConnected
        )
      )

    val messenger = renderState.messenger
    val type = smart.cardreader.type
    // The outputs of the readiness and events children are ignored. Only their renderings are
    // used, for payment readiness, firmware state and errors.
    val readiness = context.renderChild(smart.readinessWorkflow, ReaderReadinessInput(type)) {
      noAction()
    }
    val events = context.renderChild(smart.eventWorkflow, Unit) { noAction() }

    // Sends InitializeUserInteractionFeature once, and stays started for as long as this key is
    // rendered, that is while the reader is Ready with a chip side.
    context.runningSideEffect("user_interaction") {
      messenger.send(InitializeUserInteractionFeature)
    }
    // A battery report is stored only while the state is still Ready. A new Ready built from
    // LcrCreated starts again at HasNoBattery.
    context.runningWorker(messenger.batteryWorker(true, type), "battery") { battery ->
      action {
        (state as? CardreaderState.Ready)?.let { state = it.copy(batteryState = battery) }
      }
    }
    val serialNumber = renderState.serialNumber
    if (serialNumber == null) {
      // Requests system info just after subscribing to responses, so the reply cannot arrive
      // before the subscription. take(1) ends the worker after the first serial number.
      context.runningWorker(
        messenger.responses
          .doAfterSubscribe { messenger.send(RequestSystemInfo) }
          .ofType(HardwareSerialNumberReceived::class.java)
          .take(1)
          .toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
        "serial_number"
      ) { received ->
        action {
          (state as? CardreaderState.Ready)?.let {
            // Once the serial number is stored, this worker drops out of the render and the core
            // dump child takes its place, since that child needs the number.
            state = it.copy(serialNumber = received.hardwareSerialNumber)
          }
        }
      }
    } else {
      context.renderChild(
        smart.coreDumpWorkflow,
        coreDumpWorkflowFactory.props(type, serialNumber)
      ) { noAction() }
    }

    // One readiness value drives dip and both taps, and swipe is always Ready here. Secure session
    // readiness comes from a SecureSessionNotReady value; any other value counts as Ready.
    val ready = readiness.readiness
    // Only the last reader error from the events child is shown, converted to its CRS form.
    return Cardreader.Connected.ConnectedSmart(
      identifier = identifier,
      type = type,
      paymentReadiness = PaymentReadiness(
        emvDipReady = ready,
        emvTapReady = ready,
        swipeReady = Readiness.Ready,
        tmnTapReady = ready
      ),
      batteryState = renderState.batteryState,
      fwupState = readiness.firmwareUpdateReadiness,
      tamperState = TamperState.NotTampered,
      secureSessionReadiness =
        (ready as? Readiness.NotReady.SecureSessionNotReady)?.details ?: SecureSessionReadiness.Ready,
      errors = events.lastReaderError?.let { setOf(it.error.toCrsReaderError()) } ?: emptySet(),
      onIdentify = { messenger.send(Identify) },
      messages = messenger.responses,
      onMessage = { messenger.send(it) }
    )
  }

  private fun onConnectionStatus(
    status: CardreaderConnectionStatus
  ): WorkflowAction<Unit, CardreaderState, Unit> = action {
    val current = state
    when (status) {
      is CardreaderConnectionStatus.Connected -> {
        // The messenger is scoped to this connection's id, and a fresh LCR workflow is built from
        // the backend factory the status carries.
        val messenger = readerMessenger.asSingleCardreaderMessenger(current.connectionId)
        // Marks the shared record as connected before LCR starts, so a later disconnection reason
        // can tell the two apart.
        current.errors.connected = true
        state = CardreaderState.InitializingLcr(
          connectionId = current.connectionId,
          messenger = messenger,
          lcrWorkflow = lcrFactory.create(
            current.connectionId,
            initParameters,
            status.backendFactory,
            identifier,
            messenger
          ),
          commsVersion = null,
          errors = current.errors
        )
      }

      is CardreaderConnectionStatus.Disconnected -> {
        // Only an idle status carries an error. It is kept as this connection's BLE error before
        // any state change.
        if (status is CardreaderConnectionStatus.Disconnected.Idle) {
          status.error?.let { current.errors.bleError = it.bleError }
        }
        // While already disconnected, status changes keep the same id and error record. For
        // example, Idle, then Searching, then Connecting all stay on id 1.
        state = if (current is CardreaderState.Disconnected) {
          current.copy(status = status)
        } else {
          // The connection is gone: the next one is a new connection, with its own errors.
          current.errors.reason()?.let {
            Timber.tag("CardreaderWorkflow").d("%s disconnected: %s", identifier, it)
          }
          // For example, a disconnection from Ready with id 3 gives Disconnected with id 4 and a
          // fresh CurrentErrors.
          CardreaderState.Disconnected(
            current.connectionId.copy(id = current.connectionId.id + 1),
            status
          )
        }
      }
    }
  }

  private fun onLcrOutput(output: LcrOutput): WorkflowAction<Unit, CardreaderState, Unit> =
    action {
      val current = state
      when (output) {
        is LcrOutput.LcrCreated -> {
          // An LcrCreated that arrives after a disconnection is dropped.
          val messenger = when (current) {
            is CardreaderState.InitializingLcr -> current.messenger
            is CardreaderState.Ready -> current.messenger
            is CardreaderState.Disconnected -> return@action
          }
          // Disconnected has already returned above, so if current is not InitializingLcr it is
          // Ready.
          val lcrWorkflow = (current as? CardreaderState.InitializingLcr)?.lcrWorkflow
            ?: (current as CardreaderState.Ready).lcrWorkflow
          // This is null in Ready, so a repeated LcrCreated there reuses the earlier chip-side
          // parts instead of building new ones.
          val commsVersion = (current as? CardreaderState.InitializingLcr)?.commsVersion
          val smartCardreader = output.smartCardreader
          if (current is CardreaderState.InitializingLcr && smartCardreader != null && commsVersion == null) {
            // Readiness needs the comms version: wait for it before the reader is ready.
            state = current.copy(pendingLcr = output)
            return@action
          }
          val previousSmart = (current as? CardreaderState.Ready)?.smart
          state = CardreaderState.Ready(
            connectionId = current.connectionId,
            messenger = messenger,
            lcrWorkflow = lcrWorkflow,
            magCardreader = output.magCardreader,
            smart = if (smartCardreader != null && commsVersion != null) {
              // New chip-side workflows are built only when coming from InitializingLcr with a
              // comms version.
              smartParts(smartCardreader, messenger, commsVersion, current.connectionId)
            } else if (smartCardreader != null && previousSmart != null) {
              // A repeated LcrCreated in Ready swaps in the new cardreader but keeps the running
              // readiness, event and core dump workflows.
              SmartReaderParts(
                smartCardreader,
                previousSmart.readinessWorkflow,
                previousSmart.eventWorkflow,
                previousSmart.coreDumpWorkflow
              )
            } else {
              // There is no smart cardreader, or Ready had no earlier chip parts, so the reader is
              // magstripe only.
              null
            },
            batteryState = BatteryState.HasNoBattery,
            serialNumber = null,
            errors = current.errors
          )
        }

        is LcrOutput.LcrFailed -> {
          // The reader can't be used: drop the connection; the disconnection is reported by the
          // connector, with this failure as its reason.
          current.errors.lcrError = output
          // The state is not changed here. It moves only when the connector's disconnection
          // reaches onConnectionStatus. With a connector that ignores disconnect, the reader stays
          // in its current state with the failure recorded.
          connector.disconnect()
        }
      }
    }

  /**
   * Builds the three chip-side workflows for one connection. The features depend on whether the
   * merchant may take card payments, and the dip state starts as false.
   */
  private fun smartParts(
    cardreader: LcrCardreader,
    messenger: SingleCardreaderMessenger,
    commsVersion: OnCommsVersionAcquired,
    connectionId: CardreaderConnectionId
  ) = SmartReaderParts(
    cardreader = cardreader,
    readinessWorkflow = readinessWorkflowFactory.create(
      messenger = messenger,
      cardreaderFeatures = cardreader.type.featuresFor(
        initParameters.eligibleForSquareCardProcessing
      ),
      commsVersion = commsVersion,
      cardreaderConnectionId = connectionId,
      cardreaderIdentifier = identifier,
      initialDipState = false
    ),
    eventWorkflow = eventWorkflowFactory.create(messenger, identifier, connectionId),
    coreDumpWorkflow = coreDumpWorkflowFactory.create(messenger, identifier, connectionId)
  )

  /**
   * Not snapshotted, so a restored workflow starts disconnected with connection id 1.
   */
  override fun snapshotState(state: CardreaderState): Snapshot? = null
}

/**
 * The when expression must cover every ReaderError constant, so a new constant needs a branch
 * here.
 */
private fun ReaderError.toCrsReaderError(): CrsReaderError = when (this) {
  ReaderError.TOUCH_PANEL_SECURITY_EVENT -> CrsReaderError.READER_ERROR_TOUCH_PANEL_SECURITY_EVENT
}
