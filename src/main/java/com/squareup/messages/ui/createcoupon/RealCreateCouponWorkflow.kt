/*
 * Stateful workflow behind CreateCouponWorkflow. It starts from a state restored from a parcelled
 * snapshot, or from a fresh ConfiguringCoupon state. On each render it logs the modal opening,
 * runs the workers for the current state and returns the main renderer's layer. State is saved by
 * parcelling it into a snapshot and read back with Parcel in initialState, so both must use the
 * same format.
 */
package com.squareup.messages.ui.createcoupon

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.messages.ui.common.opens.MessagesScreen
import com.squareup.messages.ui.createcoupon.renderers.CreateCouponMainRenderer
import com.squareup.messages.ui.createcoupon.state.CreateCouponState
import com.squareup.messages.ui.createcoupon.workers.CreateCouponWorkerFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = CreateCouponWorkflow::class)
class RealCreateCouponWorkflow @Inject constructor(
  private val analytics: MessagesAnalytics,
  private val mainRenderer: CreateCouponMainRenderer,
  private val workerFactory: CreateCouponWorkerFactory
) : StatefulWorkflow<CreateCouponProps, CreateCouponState, CreateCouponOutput, LayerRendering>(),
  CreateCouponWorkflow {

  /**
   * Restores the parcelled state from a non-empty snapshot, otherwise starts configuring a new
   * coupon.
   */
  override fun initialState(
    props: CreateCouponProps,
    snapshot: Snapshot?
  ): CreateCouponState {
    // An empty byte string counts as no snapshot and falls through to a fresh ConfiguringCoupon
    // state.
    return snapshot?.bytes()?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // Unmarshalling leaves the read position at the end of the data, so it is rewound before the
      // state is read.
      parcel.setDataPosition(0)
      val state = parcel.readParcelable<CreateCouponState>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      state
    } ?: CreateCouponState.ConfiguringCoupon()
  }

  override fun render(
    renderProps: CreateCouponProps,
    renderState: CreateCouponState,
    context: RenderContext
  ): LayerRendering {

    // The key is fixed, so the analytics event starts once while this workflow runs, not again on
    // every render.
    context.runningSideEffect("Open ${MessagesScreen.SendCouponModal.analyticsName}") {
      analytics.openMessagesScreen(MessagesReferralApplet.Messages, MessagesScreen.SendCouponModal)
    }

    workerFactory.runAllWorkers(renderProps, renderState, context)

    return mainRenderer.renderContent(renderProps, renderState, context)
  }

  override fun snapshotState(
    state: CreateCouponState
  ): Snapshot = state.toSnapshot()
}
