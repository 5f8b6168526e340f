/*
 * Drives the activity details screen through three states: fetching, fetch error and showing
 * details. Each state renders one child workflow, and each child result maps to an Action. An
 * Action either switches the state or, for Back, emits Unit to the parent. Refresh and Retry both
 * return to the fetching state, so the loading child runs again. State is written into the
 * snapshot as a Parcelable and read back in initialState. The rendering is always the one child
 * screen on the body layer.
 */
package com.squareup.balance.activity.ui.detail.market

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details
import com.squareup.balance.activity.ui.detail.market.error.UnifiedActivityV2DetailsErrorResult
import com.squareup.balance.activity.ui.detail.market.error.UnifiedActivityV2DetailsErrorWorkflow
import com.squareup.balance.activity.ui.detail.market.loading.UnifiedActivityV2DetailsLoadingResult
import com.squareup.balance.activity.ui.detail.market.loading.UnifiedActivityV2DetailsLoadingWorkflow
import com.squareup.balance.activity.ui.detail.market.success.UnifiedActivityV2DetailsSuccessResult
import com.squareup.balance.activity.ui.detail.market.success.UnifiedActivityV2DetailsSuccessWorkflow
import com.squareup.balance.activity.ui.details.market.UnifiedActivityV2DetailsProps
import com.squareup.balance.activity.ui.details.market.UnifiedActivityV2DetailsWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = UnifiedActivityV2DetailsWorkflow::class)
internal class RealUnifiedActivityV2DetailsWorkflow @Inject constructor(
  private val loadingWorkflow: UnifiedActivityV2DetailsLoadingWorkflow,
  private val errorWorkflow: UnifiedActivityV2DetailsErrorWorkflow,
  private val successWorkflow: UnifiedActivityV2DetailsSuccessWorkflow
) : StatefulWorkflow<UnifiedActivityV2DetailsProps, UnifiedActivityV2DetailsState, Unit, Map<PosLayering, Screen<*, *>>>(),
  UnifiedActivityV2DetailsWorkflow {
  /**
   * A missing or empty snapshot falls back to FetchingDetails, so a fresh start begins by loading.
   */
  override fun initialState(
    props: UnifiedActivityV2DetailsProps,
    snapshot: Snapshot?
  ): UnifiedActivityV2DetailsState =
    snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        // Restore the parceled state from the snapshot bytes.
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        // unmarshall leaves the read position at the end of the data.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Without this rewind, readParcelable would start past the data.
        parcel.setDataPosition(0)
        // The class loader of Snapshot resolves the state class. The !! throws if the parcel holds
        // null.
        val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
        // The parcelable has already been read, so returning the parcel to the pool here does not
        // affect it.
        parcel.recycle()
        // A snapshot holding any other Parcelable type fails this cast with a ClassCastException.
        parcelable as UnifiedActivityV2DetailsState
      }
      ?: UnifiedActivityV2DetailsState.FetchingDetails

  override fun render(
    renderProps: UnifiedActivityV2DetailsProps,
    renderState: UnifiedActivityV2DetailsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val rendering: LayerRendering = when (renderState) {
      // The loading child gets the activity from props and reports loaded data, an error or back.
      UnifiedActivityV2DetailsState.FetchingDetails -> context.renderChild(
        child = loadingWorkflow,
        props = renderProps.activity
      ) {
        // Loaded details travel inside the action into DisplayingDetails, so the success child
        // does not fetch them again.
        when (it) {
          is UnifiedActivityV2DetailsLoadingResult.DataLoaded -> Action.DisplayDetails(it.unifiedActivityV2Details)
          UnifiedActivityV2DetailsLoadingResult.Back -> Action.GoBack
          UnifiedActivityV2DetailsLoadingResult.ErrorLoadingDetails -> Action.DisplayFetchingError
        }
      }
      // The error child only lets the user go back or retry, and retrying restarts fetching.
      UnifiedActivityV2DetailsState.DisplayingFetchingError -> context.renderChild(
        child = errorWorkflow,
        props = renderProps.activity
      ) {
        when (it) {
          UnifiedActivityV2DetailsErrorResult.Back -> Action.GoBack
          UnifiedActivityV2DetailsErrorResult.Retry -> Action.RefreshActivityDetails
        }
      }
      is UnifiedActivityV2DetailsState.DisplayingDetails -> context.renderChild(
        child = successWorkflow,
        props = renderState.details
      ) {
        when (it) {
          is UnifiedActivityV2DetailsSuccessResult.GoToTransaction ->
            TODO("BECO-459 deeplink to transaction applet")
          UnifiedActivityV2DetailsSuccessResult.RefreshData -> Action.RefreshActivityDetails
          UnifiedActivityV2DetailsSuccessResult.Back -> Action.GoBack
        }
      }
    }

    // The map has exactly one entry, the child's screen keyed by BODY.
    return rendering.asLegacyScreen().toPosLayer(PosLayering.BODY)
  }

  /**
   * Every state must implement Parcelable or this cast throws. initialState reverses the write.
   */
  override fun snapshotState(state: UnifiedActivityV2DetailsState): Snapshot = (state as Parcelable).toSnapshot()

  sealed class Action : WorkflowAction<UnifiedActivityV2DetailsProps, UnifiedActivityV2DetailsState, Unit>() {
    // Only GoBack produces output. Each other action replaces the state, and the next render picks
    // the matching child.
    override fun Updater.apply() {
      when (this@Action) {
        is DisplayDetails -> state = UnifiedActivityV2DetailsState.DisplayingDetails(this@Action.details)
        DisplayFetchingError -> state = UnifiedActivityV2DetailsState.DisplayingFetchingError
        RefreshActivityDetails -> state = UnifiedActivityV2DetailsState.FetchingDetails
        GoBack -> setOutput(Unit)
      }
    }

    // This is the only action that carries data, which becomes the success child's props.
    data class DisplayDetails(val details: UnifiedActivityV2Details) : Action()
    // This is shared by the success child's refresh and the error child's retry.
    object RefreshActivityDetails : Action()
    object DisplayFetchingError : Action()
    object GoBack : Action()
  }
}
