/*
 * Drives one card reader through a firmware update. It initializes the reader's update feature,
 * requests the reader's manifest and sends it to the server with the protocol versions and reader
 * type, then hands any returned assets to an AssetUpdateWorker while it reports progress. Each
 * render state registers only the workers for its own step, and reader messages come through
 * onReaderResponse, which sends a request after subscribing and filters the replies by type.
 * Several actions read the current state by a cast, so each handler assumes the state it was
 * registered in. Final states map to a readiness value, and for R12-family readers with hourly
 * polling enabled they restart at the manifest request after an hour.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.RequestManifest
import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage.Update
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.FirmwareUpdateResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.OnVersionInfo
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.ReceivedManifest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput.UpdateProgress
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.cardreader.dipper.FirmwareUpdateService
import com.squareup.cardreader.lcr.CrCommsVersionResult.CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED
import com.squareup.cardreader.lcr.CrFirmwareAsset.CR_FIRMWARE_UPDATE_VERSION_INFO_K21
import com.squareup.cardreader.lcr.CrFirmwareAsset.CR_FIRMWARE_UPDATE_VERSION_INFO_K450_CPU1
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateError
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateFinished
import com.squareup.cardreaders.AssetUpdateOutput.AssetUpdateSuccess
import com.squareup.cardreaders.CardreaderType.ECR
import com.squareup.cardreaders.CardreaderType.R12
import com.squareup.cardreaders.CardreaderType.R12C
import com.squareup.cardreaders.CardreaderType.R12D
import com.squareup.cardreaders.CardreaderType.R4
import com.squareup.cardreaders.CardreaderType.R6
import com.squareup.cardreaders.CardreaderType.T2
import com.squareup.cardreaders.CardreaderType.T2B
import com.squareup.cardreaders.CardreaderType.X2
import com.squareup.cardreaders.CardreaderType.X2B
import com.squareup.cardreaders.FirmwareUpdateReadiness.CheckingForUpdates
import com.squareup.cardreaders.FirmwareUpdateReadiness.NoUpdateAvailable
import com.squareup.cardreaders.FirmwareUpdateReadiness.NotReady
import com.squareup.cardreaders.FirmwareUpdateReadiness.UpdateFinished
import com.squareup.cardreaders.FirmwareUpdateReadiness.UpdatingNonBlocking
import com.squareup.cardreaders.FirmwareUpdateState.Completing
import com.squareup.cardreaders.FirmwareUpdateState.FinalState
import com.squareup.cardreaders.FirmwareUpdateState.RequestingManifest
import com.squareup.cardreaders.FirmwareUpdateState.RetryOrFail
import com.squareup.cardreaders.FirmwareUpdateState.SendingManifestToServer
import com.squareup.cardreaders.FirmwareUpdateState.UpdatingFirmware
import com.squareup.cardreaders.FirmwareUpdateState.WaitingForInit
import com.squareup.cardreaders.FirmwareUpdateState.WaitingForReaderReboot
import com.squareup.protos.client.tarkin.Asset
import com.squareup.protos.client.tarkin.AssetUpdateRequest
import com.squareup.protos.client.tarkin.AssetUpdateRequest.CommsProtocolVersion
import com.squareup.protos.client.tarkin.AssetUpdateResponse
import com.squareup.protos.client.tarkin.ReaderType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_HOURLY_FIRMWARE_UPDATE_POLLING
import com.squareup.settings.server.Features.Feature.READER_FW_PINBLOCK_V2
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.util.concurrent.TimeUnit.HOURS
import okio.ByteString
import timber.log.Timber

/**
 * Maps the reader kind to the server's reader type for the asset update request. R4, X2B and ECR
 * have no mapping and throw UnsupportedOperationException, so sendManifest must not be reached for
 * them. Because the when is exhaustive, adding a CardreaderType forces a choice here.
 */
internal fun CardreaderType.toTarkinType(): ReaderType = when (this) {
  CardreaderType.R4 -> throw UnsupportedOperationException("R4 does not use firmware or coredump.")
  CardreaderType.R6 -> ReaderType.R6
  CardreaderType.R12 -> ReaderType.R12
  CardreaderType.R12C -> ReaderType.R12C
  CardreaderType.R12D -> ReaderType.R12D
  CardreaderType.X2 -> ReaderType.X2
  CardreaderType.X2B -> throw UnsupportedOperationException("X2B is not supported yet.")
  CardreaderType.T2 -> ReaderType.T2
  CardreaderType.T2B -> ReaderType.T2B
  CardreaderType.ECR -> throw UnsupportedOperationException("ECR should skip firmware update.")
}

/**
 * Responsible for handling firmware updates. Provides output [FirmwareUpdateReadiness]
 * indicating what state we're in in our update process.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class RealFirmwareUpdateWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val firmwareUpdateService: FirmwareUpdateService,
  private val commsVersion: OnCommsVersionAcquired,
  private val cardreaderConstants: CardReaderConstants,
  private val features: Features,
  private val logger: StateLogger
) : StatefulWorkflow<FirmwareUpdateInput, FirmwareUpdateState, Unit, FirmwareUpdateReadiness>(),
    FirmwareUpdateWorkflow {
  /**
   * Every instance begins by initializing the reader's update feature. Props and snapshot are
   * ignored.
   */
  override fun initialState(
    props: FirmwareUpdateInput,
    snapshot: Snapshot?
  ): FirmwareUpdateState = WaitingForInit

  override fun render(
    renderProps: FirmwareUpdateInput,
    renderState: FirmwareUpdateState,
    context: RenderContext
  ): FirmwareUpdateReadiness {
    logger.onRendered(renderState)

    // If we're on a final state (complete or failed), set a timer to periodically check for
    // updates. Only check for R12s, and only if hourly polling is enabled.
    if (renderState is FinalState
        && features.isEnabled(ENABLE_HOURLY_FIRMWARE_UPDATE_POLLING)
        && renderProps.cardreaderType.shouldPeriodicallyCheckFwup()
    ) {
      // Worked number: HOURS.toMillis(1) is 3,600,000 ms. A timer with the same delay counts as
      // the same running worker on each final-state render, so it fires one hour after the
      // workflow enters a final state and moves it back to the manifest request.
      context.runningWorker(Worker.timer(HOURS.toMillis(POLLING_FREQUENCY_HOURS))) {
        action { state =
          RequestingManifest()
        }
      }
    }

    return when (renderState) {
      WaitingForInit -> {
        // Sends InitializeFirmwareUpdateFeature once the response stream is subscribed, then waits
        // for a FirmwareUpdateResult. Only a successful result for that same message advances; any
        // other result leaves the workflow waiting here, with no retry.
        context.onReaderResponse<FirmwareUpdateResult>(
            InitializeFirmwareUpdateFeature,
            handler = { result ->
              if (result.message == InitializeFirmwareUpdateFeature &&
                  result.result == CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS
              ) {
                action { state =
                  RequestingManifest()
                }
              } else {
                noAction()
              }
            }
        )
        CheckingForUpdates()
      }
      is RequestingManifest -> {
        // RequestManifest is sent on subscription. The manifest reply moves to
        // SendingManifestToServer, carrying the version read from the state at action time, so a
        // version stored earlier by the OnVersionInfo handler below survives.
        context.onReaderResponse<ReceivedManifest>(
            RequestManifest, handler = { action { state =
                SendingManifestToServer(it, (state as RequestingManifest).ptsFirmwareVersion)
              } })
        // Listens for version info without sending anything. Replacing the state with a new
        // RequestingManifest keeps the render in this branch, so both response workers stay
        // subscribed and RequestManifest is not sent again.
        context.onReaderResponse<OnVersionInfo>(
            message = null,
            handler = { reaperVersionInfo ->
              val fwVersion = reaperVersionInfo.firmwareVersions.firstOrNull {
                // Takes the first entry for either of these two firmware assets. If none matches,
                // a null version goes to the helper together with the pinblock feature flag.
                it.firmwareAsset == CR_FIRMWARE_UPDATE_VERSION_INFO_K21 ||
                    it.firmwareAsset == CR_FIRMWARE_UPDATE_VERSION_INFO_K450_CPU1
              }

              val ptsFwVersion = SCRPFirmwareVersionHelper.convertFwVersionToSCRPIfRequired(
                  fwVersion?.version, features.isEnabled(READER_FW_PINBLOCK_V2))

              action { state =
                RequestingManifest(ptsFwVersion)
              }
            })
        CheckingForUpdates(renderState.ptsFirmwareVersion)
      }
      is SendingManifestToServer -> {
        // The request runs once while this state is held. The reader type conversion happens here,
        // so a reader type without a server mapping throws during this render.
        context.runningWorker(
            sendManifest(renderState.manifestInfo.manifest.toByteArray(), renderProps.cardreaderType)
        ) {
          when (it) {
            is HandleSuccess -> {
              Timber.tag("FirmwareUpdateWorkflow").d("Firmware update server request successful.")
              // A response with at least one asset means there is an update. isBlocking is true if
              // any asset is flagged, so assets [non-blocking, blocking] give true.
              if (checkAssetForFwup(it.response)) {
                val isBlocking = checkAssetsForBlocking(it.response.assets)
                action {
                  val currentState = state as SendingManifestToServer
                  // The asset worker is created once and kept in the state, so later copies of
                  // UpdatingFirmware keep that same worker running.
                  state = UpdatingFirmware(
                      AssetUpdateWorker(it.response.assets, messenger),
                      isBlocking,
                      0,
                      0,
                      currentState.ptsFirmwareVersion
                  )
                }
              } else {
                action {
                  // The server sent no firmware assets, so there was no update.
                  state = FinalState.Complete(
                      didUpdate = false,
                      ptsFirmwareVersion = (state as SendingManifestToServer).ptsFirmwareVersion)
                }
              }
            }
            is ShowFailure -> {
              // A failed server call is recorded as non-blocking. Unless the comms version demands
              // an update, render then reports UpdateFinished.
              Timber.tag("FirmwareUpdateWorkflow").d("Firmware update server request failed. Reason: %s", it.toString())
              action {
                state = FinalState.FirmwareUpdateFailed(
                    serverBlockingUpdate = false,
                    reason = it.toString(),
                    ptsFirmwareVersion = (state as SendingManifestToServer).ptsFirmwareVersion)
              }
            }
          }
        }
        // Progress messages that arrive during the server call are received and ignored.
        context.onReaderResponse<UpdateProgress>(null, { noAction() })
        CheckingForUpdates(renderState.ptsFirmwareVersion)
      }
      is UpdatingFirmware -> {
        // Success outputs change nothing. An error fails the update using the blocking flag from
        // the server response, and the finished signal goes through Completing rather than
        // straight to Complete.
        context.runningWorker(renderState.worker) { output ->
          when (output) {
            is AssetUpdateSuccess -> noAction()
            is AssetUpdateError -> action {
              val currentState = state as UpdatingFirmware
              state = FinalState.FirmwareUpdateFailed(
                  serverBlockingUpdate = currentState.isBlocking,
                  reason = output.reason,
                  ptsFirmwareVersion = currentState.ptsFirmwareVersion)
            }
            AssetUpdateFinished -> action {
              val currentState = state as UpdatingFirmware
              state = Completing(currentState.isBlocking, currentState.ptsFirmwareVersion)
            }
          }
        }

        // Update the progress with each progress message from the card reader.
        context.onReaderResponse<UpdateProgress>(null, {
          action {
            // copy keeps the worker and the flags, and changes only the percentage that render
            // reports.
            state = (state as UpdatingFirmware).copy(percentage = it.percentage)
          }
        })

        // Only a non-success result for an Update message fails the update; results for any other
        // message leave the state unchanged.
        context.onReaderResponse<FirmwareUpdateResult>(null, {
          action {
            if (it.message is Update &&
                it.result != CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS) {
              val currentState = state as UpdatingFirmware
              state = FinalState.FirmwareUpdateFailed(
                  serverBlockingUpdate = currentState.isBlocking,
                  reason = it.result.toString(),
                  ptsFirmwareVersion = currentState.ptsFirmwareVersion)
            }
          }
        })

        // Blocking updates report NotReady.UpdatingBlocking and non-blocking ones
        // UpdatingNonBlocking, both with the current percentage.
        if (renderState.isBlocking) {
          NotReady.UpdatingBlocking(renderState.percentage, renderState.ptsFirmwareVersion)
        } else UpdatingNonBlocking(renderState.percentage, renderState.ptsFirmwareVersion)
      }
      is WaitingForReaderReboot -> throw IllegalStateException("$renderState is not implemented yet in this workflow")
      is RetryOrFail -> throw IllegalStateException("$renderState is not implemented yet in this workflow")
      is Completing -> {
        // Move on to the complete state through a zero-delay timer.
        context.runningWorker(Worker.timer(0L)) {
          action {
            state = FinalState.Complete(
                didUpdate = true, ptsFirmwareVersion = (state as Completing).ptsFirmwareVersion)
          }
        }
        // Progress is pinned to 100 for the render that occurs before the zero-delay timer moves
        // to Complete with didUpdate true.
        if (renderState.isBlocking) {
          NotReady.UpdatingBlocking(100, renderState.ptsFirmwareVersion)
        } else UpdatingNonBlocking(100, renderState.ptsFirmwareVersion)
      }
      is FinalState.Complete -> {
        // didUpdate false comes only from a server response with no assets, which yields
        // NoUpdateAvailable.
        if (renderState.didUpdate) {
          UpdateFinished(renderState.ptsFirmwareVersion)
        } else NoUpdateAvailable(renderState.ptsFirmwareVersion)
      }
      is FinalState.FirmwareUpdateFailed -> {
        // Worked case: a failed non-blocking update on a reader whose comms result is not
        // FIRMWARE_UPDATE_REQUIRED yields UpdateFinished. The same failure with that comms result,
        // or with a blocking server asset, yields NotReadyFailed.
        if (commsVersion.resultValue == CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED) {
          NotReady.NotReadyFailed(renderState.ptsFirmwareVersion)
        } else if (renderState.serverBlockingUpdate) {
          NotReady.NotReadyFailed(renderState.ptsFirmwareVersion)
        } else {
          UpdateFinished(renderState.ptsFirmwareVersion)
        }
      }
    }
  }

  /**
   * No state is saved, so a restored workflow starts again at WaitingForInit and repeats
   * initialization.
   */
  override fun snapshotState(state: FirmwareUpdateState): Snapshot? = null

  /**
   * Builds a worker over the reader's response stream, filtered to Type. doAfterSubscribe passes
   * the message, possibly null, to the messenger only after subscribing, so a reply cannot arrive
   * before anyone listens. Because the worker persists across renders, the message goes out once
   * per subscription, not once per render. The reified Type tells each call's worker apart by its
   * output type, so two calls with the same Type in one render would clash.
   */
  private inline fun <reified Type : ReaderOutput> RenderContext.onReaderResponse(
    message: ReaderInput? = null,
    noinline handler: (Type) -> WorkflowAction<FirmwareUpdateInput, FirmwareUpdateState, Unit>
  ) {
    val worker = messenger.responses
        .doAfterSubscribe {
          messenger.onReceive(message)
        }
        .ofType(Type::class.java)
        .asWorker()

    runningWorker(worker) { handler(it) }
  }

  companion object {
    private const val POLLING_FREQUENCY_HOURS = 1L
  }

  /**
   * Whether any of the given assets is marked as blocking.
   */
  private fun checkAssetsForBlocking(assets: List<Asset>): Boolean = assets.any { it.is_blocking }

  /**
   * Sends the manifest bytes with the transport, app and ep protocol versions and the server
   * reader type. successOrFailure wraps the result so that render can branch on HandleSuccess or
   * ShowFailure.
   */
  private fun sendManifest(
    manifest: ByteArray,
    cardreaderType: CardreaderType
  ): Worker<SuccessOrFailure<AssetUpdateResponse>> =
    firmwareUpdateService.send(
        AssetUpdateRequest.Builder()
            .manifest(ByteString.of(*manifest))
            .libcardreader_comms_version(
                CommsProtocolVersion.Builder()
                    .transport(cardreaderConstants.transportProtocolVersion())
                    .app(cardreaderConstants.appProtocolVersion())
                    .ep(cardreaderConstants.epProtocolVersion())
                    .build()
            )
            .reader_type(cardreaderType.toTarkinType())
            .build()
    )
        .successOrFailure()
        .asWorker()

  private fun checkAssetForFwup(assetUpdateResponse: AssetUpdateResponse): Boolean =
    assetUpdateResponse.assets.isNotEmpty()

  /**
   * Only R12 readers are periodically checked for firmware updates.
   */
  private fun CardreaderType.shouldPeriodicallyCheckFwup(): Boolean {
    // The when is exhaustive, so a new CardreaderType must be placed in one of the two lists
    // before this compiles.
    return when (this) {
      R12, R12C, R12D -> true
      R4, R6, X2, X2B, T2, T2B, ECR -> false
    }
  }
}
