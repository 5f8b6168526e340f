/*
 * Runs the toolbar banner as a stateful workflow whose parcelable state is saved to and restored
 * from snapshots. Each render first asks the worker runner to run the delayed fetch worker for the
 * current state, then lets the renderer build the layer.
 */
package com.squareup.messages.ui.banner

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.banner.renderers.ToolbarBannerRenderer
import com.squareup.messages.ui.banner.workers.ToolbarBannerWorkerRunner
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ToolbarBannerWorkflow::class)
class RealToolbarBannerWorkflow @Inject constructor(
  private val renderer: ToolbarBannerRenderer,
  private val workerRunner: ToolbarBannerWorkerRunner
) : StatefulWorkflow<ToolbarBannerProps, ToolbarBannerState, ToolbarBannerOutput, LayerRendering?>(), ToolbarBannerWorkflow {

  override fun initialState(
    props: ToolbarBannerProps,
    snapshot: Snapshot?
  ): ToolbarBannerState = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        // Restore the parcelled state from the snapshot bytes.
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Rewinds to the start, since reading from the unmarshalled position would find no data.
        parcel.setDataPosition(0)
        // Throws if the bytes hold no state.
        val state = parcel.readParcelable<ToolbarBannerState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        state
      }
      ?: ToolbarBannerState.FetchingReservations()

  override fun snapshotState(state: ToolbarBannerState): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: ToolbarBannerProps,
    renderState: ToolbarBannerState,
    context: RenderContext
  ): LayerRendering? {
    workerRunner.runDelayedFetchWorker(context, renderState)
    return renderer.renderForState(context, renderProps, renderState)
  }
}
