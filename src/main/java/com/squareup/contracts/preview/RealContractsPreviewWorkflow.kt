/*
 * Drives the preview flow as a state machine. It starts by running the permission child workflow
 * for MANAGE_CONTRACTS, then either downloads the only contract directly or lets the user pick one
 * from the list. A download runs as a worker keyed by the contract token. A downloaded file is
 * opened through a PDF chooser intent, while failures or a missing PDF viewer show an ErrorDialog
 * layered over the card. State goes into snapshots as a Parcelable and is unparcelled again in
 * initialState.
 */
package com.squareup.contracts.preview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.contracts.impl.R
import com.squareup.contracts.preview.ContractsPreviewWorkflow.Exited
import com.squareup.contracts.preview.ContractsPreviewWorkflow.Props
import com.squareup.contracts.preview.DownloadResult.DownloadError
import com.squareup.contracts.preview.DownloadResult.Downloaded
import com.squareup.contracts.preview.RealContractsPreviewWorkflow.State.CheckingPermissions
import com.squareup.contracts.preview.RealContractsPreviewWorkflow.State.DownloadingContract
import com.squareup.contracts.preview.RealContractsPreviewWorkflow.State.SelectingContract
import com.squareup.contracts.preview.RealContractsPreviewWorkflow.State.ShowingDownloadError
import com.squareup.contracts.preview.RealContractsPreviewWorkflow.State.ShowingNoPdfAppsError
import com.squareup.dagger.ActivityScope
import com.squareup.intents.IntentAvailabilityManager
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.ui.ActivityProvider
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Wraps an ACTION_VIEW intent for this Uri, with the PDF MIME type, in a chooser titled with the
 * open file string.
 */
fun Uri.toPdfIntent(res: Res): Intent {
  val intent = Intent(Intent.ACTION_VIEW).apply {
    setDataAndType(this@toPdfIntent, "application/pdf")
    // The URI grant flags let the chosen viewer read and write the Uri. They are added only from
    // API level 24 (N) up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
      )
    }
    // FLAG_ACTIVITY_NO_HISTORY keeps the viewer activity out of the history stack once the user
    // leaves it.
    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
  }
  return Intent.createChooser(intent, res.getString(com.squareup.common.strings.R.string.open_file))
}

@ContributesBinding(ActivityScope::class, boundType = ContractsPreviewWorkflow::class)
class RealContractsPreviewWorkflow @Inject constructor(
  private val permissionWorkflow: PermissionWorkflow,
  private val contractDownloadWorkerFactory: ContractDownloadWorkerFactory,
  private val activityProvider: ActivityProvider,
  private val res: Res,
  private val intentAvailablityManager: IntentAvailabilityManager
) : StatefulWorkflow<Props, RealContractsPreviewWorkflow.State, Exited, Map<PosLayering, Screen<*, *>>>(), ContractsPreviewWorkflow {

  /**
   * Each state hand-writes its Parcelable code. The object states write a placeholder int, and
   * their creators return the same singleton, so the when branches in render still match after a
   * restore.
   */
  sealed class State : Parcelable {
    object CheckingPermissions : State() {
      override fun describeContents() = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<CheckingPermissions> =
        object : Parcelable.Creator<CheckingPermissions> {
          override fun newArray(size: Int): Array<CheckingPermissions?> =
            arrayOfNulls(size)

          override fun createFromParcel(parcel: Parcel): CheckingPermissions {
            // Consumes the placeholder int written by writeToParcel so the parcel position stays
            // aligned with what was written.
            parcel.readInt()
            return CheckingPermissions
          }
        }
    }

    object SelectingContract : State() {
      override fun describeContents() = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<SelectingContract> =
        object : Parcelable.Creator<SelectingContract> {
          override fun newArray(size: Int): Array<SelectingContract?> =
            arrayOfNulls(size)

          override fun createFromParcel(parcel: Parcel): SelectingContract {
            parcel.readInt()
            return SelectingContract
          }
        }
    }

    data class DownloadingContract(val contract: ContractMetadata) : State() {
      override fun describeContents() = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // The contract is written as a Serializable and cast back in createFromParcel, so
        // ContractMetadata has to stay Serializable for a restore to succeed.
        out.writeSerializable(contract)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadingContract> =
          object : Parcelable.Creator<DownloadingContract> {
            override fun newArray(size: Int): Array<DownloadingContract?> =
              arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) =
              DownloadingContract((parcel.readSerializable() as ContractMetadata))
          }
      }
    }

    data class ShowingDownloadError(
      val errorTitle: String,
      val errorMessage: String
    ) : State() {
      override fun describeContents() = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // The title is written before the message, and createFromParcel reads them back in that
        // same order. A null read back fails on the !! assertion.
        out.writeString(errorTitle)
        out.writeString(errorMessage)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowingDownloadError> =
          object : Parcelable.Creator<ShowingDownloadError> {
            override fun newArray(size: Int): Array<ShowingDownloadError?> =
              arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) =
              ShowingDownloadError(parcel.readString()!!, parcel.readString()!!)
          }
      }
    }

    object ShowingNoPdfAppsError : State() {
      override fun describeContents() = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<ShowingNoPdfAppsError> =
        object : Parcelable.Creator<ShowingNoPdfAppsError> {
          override fun newArray(size: Int): Array<ShowingNoPdfAppsError?> =
            arrayOfNulls(size)

          override fun createFromParcel(parcel: Parcel): ShowingNoPdfAppsError {
            parcel.readInt()
            return ShowingNoPdfAppsError
          }
        }
    }
  }

  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State {
    // Restores the parcelled state from a non-empty snapshot, otherwise starts by checking permissions.
    return snapshot?.let {
      // takeIf turns zero bytes into null, so the let below returns null and the elvis falls back
      // to the start state.
      val parcelableByteString = it.bytes().takeIf { it.size > 0 }

      val restoredState =
        parcelableByteString?.let { bytes ->
          val parcel: Parcel = Parcel.obtain()
          val byteArray: ByteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
          // the state is read back.
          parcel.setDataPosition(0)
          val result =
            parcel.readParcelable<State>(Snapshot::class.java.classLoader)!!
          parcel.recycle()
          result
        }

      restoredState
    } ?: CheckingPermissions
  }

  /**
   * Writes the current state as a Parcelable snapshot. initialState is the reader for these bytes,
   * so the State parcel code above governs both directions.
   */
  override fun snapshotState(state: State): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    props: Props,
    state: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      // The permission child's own rendering is not used, and this state shows no layers while the
      // request is pending.
      CheckingPermissions -> {
        context.renderChild(
          permissionWorkflow,
          PermissionRequestInput.ImplicitAccess(Permission.MANAGE_CONTRACTS)
        ) { output ->
          action {
            if (output is PermissionRequestOutput.Success) {
              // With exactly one contract the list is skipped and that contract is downloaded
              // right away. Zero or several contracts go to the list.
              val newState = if (this.props.contractMetadata.size == 1) {
                DownloadingContract(this.props.contractMetadata.first())
              } else {
                SelectingContract
              }
              this.state = newState
            } else if (output == PermissionRequestOutput.Cancelled) {
              setOutput(Exited)
            }
          }
        }
        emptyMap()
      }
      SelectingContract -> {
        (
          ContractsPreviewScreen(
            isBusy = false,
            contracts = props.contractMetadata,
            onContractClicked = context.eventHandler { contract ->
              this.state = DownloadingContract(contract)
            },
            onBack = context.eventHandler {
              setOutput(Exited)
            }
          ).asLegacyScreen().toPosLayer(PosLayering.CARD)
        )
      }
      is DownloadingContract -> {
        // Meanwhile the card shows only the spinner with no-op handlers, so taps and back do
        // nothing until the worker reports a result.
        val worker = contractDownloadWorkerFactory.create(state.contract)
        // Keying by contract_token keeps the same worker running across re-renders of one
        // download. A null token throws on the assertion.
        context.runningWorker(worker, key = state.contract.contract_token!!) { result ->
          action {
            when (result) {
              is Downloaded -> {
                val pdfIntent = result.uri.toPdfIntent(res)
                // When isAvailable returns false, nothing is launched and the no-viewer error is
                // shown instead.
                if (intentAvailablityManager.isAvailable(pdfIntent)) {
                  activityProvider.activity.startActivity(pdfIntent)

                  // For example, props with one contract exit once the viewer starts, while props
                  // with three return to the list so another can be opened.
                  if (this.props.contractMetadata.size == 1) {
                    setOutput(Exited)
                  } else {
                    this.state = SelectingContract
                  }
                } else {
                  this.state = ShowingNoPdfAppsError
                }
              }
              is DownloadError -> {
                this.state = ShowingDownloadError(result.errorTitle, result.errorMessage)
              }
            }
          }

        }
        (
          noopPreviewScreen(
            busy = true,
            contracts = props.contractMetadata
          ).toPosLayer(PosLayering.CARD)
        )
      }
      is ShowingDownloadError -> {
        // The dialog layer sits above a non-busy list card whose handlers are no-ops, so only the
        // dialog's OK button changes state.
        mapOf(
          PosLayering.DIALOG to ErrorDialog(
            title = state.errorTitle,
            message = state.errorMessage,
            onClosed = context.eventHandler {
              // Closing mirrors the success path: a single-contract flow exits, otherwise the list
              // is shown again.
              if(this.props.contractMetadata.size == 1) {
                setOutput(Exited)
              } else {
                this.state = SelectingContract
              }
            }
          ).asLegacyScreen(),
          PosLayering.CARD to noopPreviewScreen(busy = false, contracts = props.contractMetadata)
        )
      }
      ShowingNoPdfAppsError -> {
        mapOf(
          PosLayering.DIALOG to ErrorDialog(
            title = res.getString(R.string.no_pdf_file_viewer_title),
            message = res.getString(R.string.no_pdf_file_viewer_description),
            onClosed = context.eventHandler {
              // Unlike the download error, this always returns to the list, even when props hold
              // just one contract.
              this.state = SelectingContract
            }
          ).asLegacyScreen(),
          PosLayering.CARD to noopPreviewScreen(busy = false, contracts = props.contractMetadata)
        )
      }
    }
  }

  /**
   * Builds the card used behind dialogs and during downloads. Its click and back callbacks do
   * nothing and leave the workflow state unchanged.
   */
  private fun noopPreviewScreen(
    busy: Boolean,
    contracts: List<ContractMetadata>
  ): Screen<*, *> = ContractsPreviewScreen(
    isBusy = busy,
    contracts = contracts,
    onContractClicked = { },
    onBack = { }
  ).asLegacyScreen()
}
