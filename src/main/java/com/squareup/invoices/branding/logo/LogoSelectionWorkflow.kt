/*
 * Drives the invoice logo settings screen as a state machine over LogoSelectionState. It starts by
 * fetching the merchant profile, then settles in Empty or Uploaded depending on whether either
 * logo URL is non-blank. Taps open a logo options dialog whose choices lead to PickingLogo
 * (gallery or camera) or Removing, and a pick leads to Uploading. The fetch, upload and remove
 * workers each run only while their state is rendered. Each success rebuilds Empty or Uploaded
 * from the returned profile and reports to the parent; failures show a dialog that keeps the prior
 * URLs so dismissal can restore them.
 */
package com.squareup.invoices.branding.logo

import android.os.Parcel
import com.squareup.analytics.Analytics
import com.squareup.camerahelper.CameraHelper
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.branding.HasDialog
import com.squareup.invoices.branding.logo.util.LogoPickerResult
import com.squareup.invoices.branding.logo.util.LogoPickerWorker
import com.squareup.invoices.branding.logo.util.LogoSource
import com.squareup.invoices.branding.impl.R
import com.squareup.invoices.branding.logo.util.MerchantProfileWorkerFactory
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

// Runs the block only when this state is a StateT; returns null otherwise.
private inline fun <reified StateT : LogoSelectionState> LogoSelectionState.asState(
  block: StateT.() -> Unit
): Unit? = (this as? StateT)?.block()

/**
 * The failure message factory, analytics, resources and CDP logger are internal rather than
 * private, which lets other classes in the module, such as RemovalFailureUpdater, read them.
 */
class LogoSelectionWorkflow @Inject constructor(
  private val cameraHelper: CameraHelper,
  private val merchantProfileWorkerFactory: MerchantProfileWorkerFactory,
  internal val failureMessageFactory: FailureMessageFactory,
  internal val analytics: Analytics,
  internal val res: Res,
  internal val invoicesCdpLogger: InvoicesCdpLogger
) : StatefulWorkflow<Unit, LogoSelectionState, LogoSelectionResult, LogoSelectionWorkflow.Rendering>() {
  // A missing snapshot or one with zero bytes starts a fresh profile fetch instead of restoring.
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): LogoSelectionState = snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
    // Restore the parcelled state written by snapshotState.
    val parcel = Parcel.obtain()
    val byteArray = bytes.toByteArray()
    parcel.unmarshall(byteArray, 0, byteArray.size)
    // unmarshall leaves the read position at the end of the data, so it must be rewound to 0
    // before readParcelable can see the state.
    parcel.setDataPosition(0)
    // The !! throws if the parcel yields no state, rather than falling back to a fetch.
    parcel.readParcelable<LogoSelectionState>(Snapshot::class.java.classLoader)!!
      .also { parcel.recycle() }
  } ?: LogoSelectionState.FetchingMerchantProfile

  override fun render(
    renderProps: Unit,
    renderState: LogoSelectionState,
    context: RenderContext
  ): Rendering {
    // Click handlers created during this render send their actions through this sink.
    val sink = context.actionSink

    return when (renderState) {
      LogoSelectionState.FetchingMerchantProfile -> {
        // The fetch worker runs for as long as the state stays FetchingMerchantProfile; either
        // result action moves off this state, which ends the worker.
        context.runningWorker(merchantProfileWorkerFactory.createFetchWorker()) { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> action {
              val merchantProfile = result.response.entity
              val framedLogoUrl = merchantProfile.profile_image?.original_url
              val fullWidthLogoUrl = merchantProfile.profile_banner_image?.original_url
              // Example: a blank framed URL and a null banner URL both count as absent and give
              // Empty, while a null framed URL with a banner URL gives Uploaded with the framed
              // slot null.
              state = if (framedLogoUrl.isNullOrBlank() && fullWidthLogoUrl.isNullOrBlank()) {
                LogoSelectionState.Empty(dialogInfo = DialogInfo.NONE)
              } else {
                LogoSelectionState.Uploaded(
                  dialogInfo = DialogInfo.NONE,
                  framedLogoUrl = framedLogoUrl,
                  fullWidthLogoUrl = fullWidthLogoUrl
                )
              }
              // The parent takes the invoice color and logo style from the fetched profile.
              setOutput(LogoSelectionResult.MerchantProfileFetched(merchantProfile))
            }
            is SuccessOrFailure.ShowFailure -> action {
              // No output is sent on failure here; the parent only hears about it once the dialog
              // is dismissed.
              state = LogoSelectionState.ShowFetchMerchantProfileErrorDialog(
                failureMessageFactory.get(
                  result,
                  R.string.logo_profile_fetch_failure_title,
                  FetchFailureMessageParts
                )
              )
            }
          }
        }
        // The empty placeholder is shown busy while the fetch is in flight.
        Rendering(LogoSelectionScreen.Empty(busy = true))
      }
      is LogoSelectionState.ShowFetchMerchantProfileErrorDialog -> {
        Rendering(LogoSelectionScreen.Empty(),
          LogoErrorDialog(renderState.message) {
            // A failed initial fetch ends the workflow rather than offering a retry.
            sink.send(action { setOutput(LogoSelectionResult.InitialFetchFailed) })
          }
        )
      }
      is LogoSelectionState.Empty -> {
        Rendering(
          LogoSelectionScreen.Empty(
            uploadClick = {
              sink.send(
                action(name = "Add Logo chosen with empty placeholder") {
                  // Offer the logo options for the framed slot.
                  state = LogoSelectionState.Empty(dialogInfo = DialogInfo.FRAMED)
                }
              )
            }
          ),
          buildLogoOptionsDialog(
            context = context,
            dialogInfo = renderState.dialogInfo,
            onCancel = {
              sink.send(action(name = "Cancel 'logo options' dialog") {
                // Cancelling the options dialog from the empty screen closes the dialog.
                state = LogoSelectionState.Empty(dialogInfo = DialogInfo.NONE)
              })
            }
          )
        )
      }
      is LogoSelectionState.PickingLogo -> {
        // Starts or keeps the picker worker; the code below only chooses what is shown beneath the
        // picker.
        pickLogoImage(renderState, context)
        // With no existing logo a busy placeholder with a no-op upload tap is shown; otherwise the
        // current logos show with no dialog, because DialogInfo.NONE makes buildLogoOptionsDialog
        // return null.
        if (renderState.framedLogoUrl.isNullOrBlank()
          && renderState.fullWidthLogoUrl.isNullOrBlank()) {
          Rendering(LogoSelectionScreen.Empty(
            busy = true,
            uploadClick = {
              // No-op while picking.
            }
          ))
        } else {
          buildUploadedRendering(
            context = context,
            busy = false,
            dialogInfo = DialogInfo.NONE,
            framedLogoUrl = renderState.framedLogoUrl,
            fullWidthLogoUrl = renderState.fullWidthLogoUrl
          )
        }
      }
      is LogoSelectionState.Uploading -> {
        // The content URI and logo type come from the pick, and the worker stays tied to this
        // Uploading state.
        context.runningWorker(merchantProfileWorkerFactory.createUploadWorker(
            renderState.logoToUploadContentUri, renderState.logoToUploadType)) { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> action {
              val framedLogoUrl = result.response.entity.profile_image?.original_url
              val fullWidthLogoUrl = result.response.entity.profile_banner_image?.original_url
              // Same rule as the fetch: null or blank response URLs decide Empty versus Uploaded,
              // and LogoChanged still reports both URLs even when the result is Empty.
              state = if (framedLogoUrl.isNullOrBlank() && fullWidthLogoUrl.isNullOrBlank()) {
                LogoSelectionState.Empty(dialogInfo = DialogInfo.NONE)
              } else {
                LogoSelectionState.Uploaded(
                  dialogInfo = DialogInfo.NONE,
                  framedLogoUrl = framedLogoUrl,
                  fullWidthLogoUrl = fullWidthLogoUrl
                )
              }
              // The parent shows the logos the profile now holds.
              setOutput(LogoSelectionResult.LogoChanged(framedLogoUrl, fullWidthLogoUrl))
            }
            is SuccessOrFailure.ShowFailure -> action {
              // The worker only runs while Uploading is rendered, so the cast relies on the state
              // still being Uploading when this action is applied.
              val uploading = state as LogoSelectionState.Uploading
              // Only upload failures are logged to the CDP logger; the removal failure path has no
              // such call.
              invoicesCdpLogger.logUploadedBrandingLogoFailure()
              state = LogoSelectionState.ErrorDialog(
                message = failureMessageFactory.get(
                  result,
                  R.string.logo_upload_failure_title,
                  UploadFailureMessageParts
                ),
                currentFramedLogoUrl = uploading.currentFramedLogoUrl,
                currentFullWidthLogoUrl = uploading.currentFullWidthLogoUrl
              )
            }
          }
        }

        // While uploading, the last known logos stay visible under a spinner.
        renderSpinnerOverUploadedOrEmpty(
            context, renderState.currentFramedLogoUrl, renderState.currentFullWidthLogoUrl)
      }
      is LogoSelectionState.Uploaded -> {
        // This is the only caller that passes a non-NONE dialogInfo into buildUploadedRendering,
        // so only here can the options dialog appear over uploaded logos.
        buildUploadedRendering(
          context,
          false,
          renderState.dialogInfo,
          renderState.framedLogoUrl,
          renderState.fullWidthLogoUrl,
          framedLogoClick = {
            sink.send(action {
              // Tapping a slot keeps both URLs and opens the options dialog for that slot; the
              // cast assumes the state is still Uploaded when the tap is processed.
              state = (state as LogoSelectionState.Uploaded).copy(dialogInfo = DialogInfo.FRAMED)
            })
          },
          fullWidthLogoClick = {
            sink.send(action {
              state = (state as LogoSelectionState.Uploaded).copy(dialogInfo = DialogInfo.FULL_WIDTH)
            })
          }
        )
      }
      is LogoSelectionState.Removing -> {
        // The remove worker targets logoToRemove and, like upload, runs only while this Removing
        // state is rendered.
        context.runningWorker(merchantProfileWorkerFactory.createRemoveWorker(
            renderState.logoToRemove)) {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> action {
              val framedLogoUrl = it.response.entity.profile_image?.original_url
              val fullWidthLogoUrl = it.response.entity.profile_banner_image?.original_url
              state = if (framedLogoUrl.isNullOrBlank() && fullWidthLogoUrl.isNullOrBlank()) {
                LogoSelectionState.Empty(dialogInfo = DialogInfo.NONE)
              } else {
                LogoSelectionState.Uploaded(
                  dialogInfo = DialogInfo.NONE,
                  framedLogoUrl = framedLogoUrl,
                  fullWidthLogoUrl = fullWidthLogoUrl
                )
              }
              // The parent shows the logos the profile now holds.
              setOutput(LogoSelectionResult.LogoChanged(framedLogoUrl, fullWidthLogoUrl))
            }
            is SuccessOrFailure.ShowFailure -> action {
              // As with upload, the cast relies on the remove worker only reporting while Removing
              // is rendered.
              val removing = state as LogoSelectionState.Removing
              state = LogoSelectionState.ErrorDialog(
                message = failureMessageFactory.get(
                  it,
                  R.string.logo_removal_failure_title,
                  RemovalFailureMessageParts
                ),
                currentFramedLogoUrl = removing.currentFramedLogoUrl,
                currentFullWidthLogoUrl = removing.currentFullWidthLogoUrl
              )
            }
          }
        }

        renderSpinnerOverUploadedOrEmpty(
            context, renderState.currentFramedLogoUrl, renderState.currentFullWidthLogoUrl)
      }
      is LogoSelectionState.ErrorDialog -> {
        // The screen under the error is inert: slot taps are no-ops while the dialog shows.
        val screen = if (renderState.anyLogoUploaded()) {
          LogoSelectionScreen.Uploaded(
            busy = false,
            framedLogoUrl = renderState.currentFramedLogoUrl,
            framedLogoClick = {}, // no-op
            fullWidthLogoUrl = renderState.currentFullWidthLogoUrl,
            fullWidthLogoClick = {}
          )
        } else {
          LogoSelectionScreen.Empty()
        }
        Rendering(screen,
          LogoErrorDialog(renderState.message) {
            sink.send(action {
              // Dismissal restores Uploaded or Empty from the URLs captured before the failed
              // call, using the same non-blank test as anyLogoUploaded.
              state = when {
                !renderState.currentFramedLogoUrl.isNullOrBlank() ||
                    !renderState.currentFullWidthLogoUrl.isNullOrBlank() -> {
                  LogoSelectionState.Uploaded(
                    dialogInfo = DialogInfo.NONE,
                    framedLogoUrl = renderState.currentFramedLogoUrl,
                    fullWidthLogoUrl = renderState.currentFullWidthLogoUrl
                  )
                }
                else -> LogoSelectionState.Empty(dialogInfo = DialogInfo.NONE)
              }
            })
          }
        )
      }
    }
  }

  // Builds the uploaded-logos screen plus, when dialogInfo is not NONE, the options dialog over
  // it; slot taps default to no-ops so busy callers can omit them.
  private fun buildUploadedRendering(
    context: RenderContext,
    busy: Boolean,
    dialogInfo: DialogInfo,
    framedLogoUrl: String?,
    fullWidthLogoUrl: String?,
    framedLogoClick: () -> Unit = {},
    fullWidthLogoClick: () -> Unit = {}
  ): Rendering {
    val sink = context.actionSink
    return Rendering(
      screen = LogoSelectionScreen.Uploaded(
        busy = busy,
        framedLogoUrl = framedLogoUrl,
        framedLogoClick = framedLogoClick,
        fullWidthLogoUrl = fullWidthLogoUrl,
        fullWidthLogoClick = fullWidthLogoClick
      ),
      dialog = buildLogoOptionsDialog(
        context = context,
        dialogInfo = dialogInfo,
        framedLogoUrl = framedLogoUrl,
        fullWidthLogoUrl = fullWidthLogoUrl,
        onCancel = {
          sink.send(action {
            // Cancelling rebuilds Uploaded from the URLs captured at render time, with the dialog
            // closed.
            state = LogoSelectionState.Uploaded(
              dialogInfo = DialogInfo.NONE,
              framedLogoUrl = framedLogoUrl,
              fullWidthLogoUrl = fullWidthLogoUrl
            )
          })
        }
      )
    )
  }

  // Returns null for DialogInfo.NONE; otherwise every choice except cancel leaves the current
  // state and carries both slot URLs forward.
  private fun buildLogoOptionsDialog(
    context: RenderContext,
    dialogInfo: DialogInfo,
    framedLogoUrl: String? = null,
    fullWidthLogoUrl: String? = null,
    onCancel: () -> Unit
  ): LogoOptionsDialog? {
    if (dialogInfo == DialogInfo.NONE) return null

    val sink = context.actionSink
    // Example: FULL_WIDTH with a banner URL shows Remove, while FRAMED with a null framed URL does
    // not, even if a banner URL exists.
    return LogoOptionsDialog(
      // Removing is only offered for the slot that already has a logo.
      showRemove = (dialogInfo == DialogInfo.FRAMED && framedLogoUrl.isNullOrBlank().not())
          || (dialogInfo == DialogInfo.FULL_WIDTH && fullWidthLogoUrl.isNullOrBlank().not()),
      onPhotoLibrary = {
        sink.send(action(name = "optionsPrimaryClick") {
          // Photo library and camera both move to PickingLogo for the dialog's slot and differ
          // only in LogoSource.
          state = LogoSelectionState.PickingLogo(
            dialogInfo = dialogInfo,
            framedLogoUrl = framedLogoUrl,
            fullWidthLogoUrl = fullWidthLogoUrl,
            logoSource = LogoSource.GALLERY
          )
        })
      },
      onTakePhoto = {
        sink.send(action(name = "optionsPrimaryClick") {
          state = LogoSelectionState.PickingLogo(
            dialogInfo = dialogInfo,
            framedLogoUrl = framedLogoUrl,
            fullWidthLogoUrl = fullWidthLogoUrl,
            logoSource = LogoSource.CAMERA
          )
        })
      },
      onRemove = {
        val logoToRemove = if (dialogInfo == DialogInfo.FRAMED) LogoType.FRAMED else LogoType.FULL
        sink.send(action(name = "optionsSecondaryClick") {
          // logoToRemove is FRAMED for the framed dialog and FULL for any other non-NONE
          // dialogInfo.
          state = LogoSelectionState.Removing(
            logoToRemove = logoToRemove,
            currentFramedLogoUrl = framedLogoUrl,
            currentFullWidthLogoUrl = fullWidthLogoUrl
          )
        })
      },
      onCancel = onCancel
    )
  }

  // Runs the picker worker for the chosen source while PickingLogo is rendered; a cancel returns
  // to Empty or Uploaded according to the carried URLs.
  private fun pickLogoImage(
    pickingState: LogoSelectionState.PickingLogo,
    context: RenderContext
  ) {
    context.runningWorker(
        LogoPickerWorker(cameraHelper, pickingState.logoSource)) { result ->
      when (result) {
        is LogoPickerResult.Picked -> action {
          // The picked image is passed on as a string URI; a FRAMED dialog maps to the FRAMED type
          // and anything else to FULL.
          state = LogoSelectionState.Uploading(
            currentFramedLogoUrl = pickingState.framedLogoUrl,
            currentFullWidthLogoUrl = pickingState.fullWidthLogoUrl,
            logoToUploadType =
              if (pickingState.dialogInfo == DialogInfo.FRAMED) LogoType.FRAMED else LogoType.FULL,
            logoToUploadContentUri = result.image.toString()
          )
        }
        is LogoPickerResult.Canceled -> action {
          state = if (pickingState.framedLogoUrl.isNullOrBlank()
            && pickingState.fullWidthLogoUrl.isNullOrBlank()) {
            LogoSelectionState.Empty(dialogInfo = DialogInfo.NONE)
          } else {
            LogoSelectionState.Uploaded(
              dialogInfo = DialogInfo.NONE,
              framedLogoUrl = pickingState.framedLogoUrl,
              fullWidthLogoUrl = pickingState.fullWidthLogoUrl
            )
          }
        }
      }
    }
  }

  // Shared by Uploading and Removing: a busy placeholder when no logo is known, otherwise the
  // known logos marked busy with no dialog.
  private fun renderSpinnerOverUploadedOrEmpty(
    context: RenderContext,
    currentFramedLogoUrl: String?,
    currentFullWidthLogoUrl: String?
  ): Rendering = if (currentFramedLogoUrl.isNullOrBlank()
      && currentFullWidthLogoUrl.isNullOrBlank()) {
    Rendering(LogoSelectionScreen.Empty(
        busy = true,
        uploadClick = {
          // No-op while busy.
        }
      ))
  } else {
    buildUploadedRendering(
        context = context,
        busy = true,
        dialogInfo = DialogInfo.NONE,
        framedLogoUrl = currentFramedLogoUrl,
        fullWidthLogoUrl = currentFullWidthLogoUrl
      )
  }

  // True when either carried URL is non-blank; only the four URL-carrying states are handled, and
  // any other state throws IllegalStateException.
  internal fun LogoSelectionState.anyLogoUploaded(): Boolean = when (this) {
    is LogoSelectionState.PickingLogo -> framedLogoUrl.isNullOrBlank().not() ||
        fullWidthLogoUrl.isNullOrBlank().not()
    is LogoSelectionState.Uploading -> currentFramedLogoUrl.isNullOrBlank().not() ||
        currentFullWidthLogoUrl.isNullOrBlank().not()
    is LogoSelectionState.Removing -> currentFramedLogoUrl.isNullOrBlank().not() ||
        currentFullWidthLogoUrl.isNullOrBlank().not()
    is LogoSelectionState.ErrorDialog -> currentFramedLogoUrl.isNullOrBlank().not() ||
        currentFullWidthLogoUrl.isNullOrBlank().not()
    else -> throw IllegalStateException("Not implemented.")
  }

  // Pairs the base screen with an optional dialog layer drawn over it; the dialog is null when
  // nothing is open.
  data class Rendering(
    val screen: LogoSelectionScreen,
    override val dialog: LayerRendering? = null
  ) : HasDialog

  // Writes the state as a parcel, which initialState unmarshalls on restore.
  override fun snapshotState(state: LogoSelectionState) = state.toSnapshot()
}
