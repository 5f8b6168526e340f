/*
 * Stateful banner workflow whose state records whether the banner is visible. A worker subscribes
 * to the visibility source and replaces the state on each distinct value. Render turns that state
 * into a banner screen wired to hide and output callbacks. The state is saved as a parcel-based
 * snapshot and read back in initialState.
 */
package com.squareup.referralsv2banner

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@ContributesBinding(
  scope = ActivityScope::class,
  boundType = ReferralsBannerWorkflow::class
)
class RealReferralsBannerWorkflow @Inject constructor(
  private val referralsBannerVisibility: ReferralsBannerVisibility
) : StatefulWorkflow<Unit, ReferralsBannerState, Unit, Any>(), ReferralsBannerWorkflow {

  override fun initialState(props: Unit, snapshot: Snapshot?): ReferralsBannerState {
    // A null or empty snapshot falls back to the default state. Otherwise the bytes are
    // unmarshalled into a Parcel and rewound to position zero before reading, because unmarshall
    // leaves the position at the end.
    val restoredState = snapshot?.run {
      bytes().takeIf { it.size > 0 }?.let { byteString ->
        val parcel = Parcel.obtain()
        val byteArray = byteString.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        parcel.setDataPosition(0)
        // Because of the !!, a non-empty snapshot without a readable state throws instead of
        // defaulting.
        parcel.readParcelable<ReferralsBannerState>(Snapshot::class.java.classLoader)!!
          .also { parcel.recycle() }
      }
    }
    return restoredState ?: ReferralsBannerState()
  }

  override fun render(
    renderProps: Unit,
    renderState: ReferralsBannerState,
    context: RenderContext
  ): Any {
    // Workers of the same type are treated as the same work across renders, so this subscription
    // starts once and keeps running while rendered. Each emitted boolean replaces the state.
    context.runningWorker(ReferralsBannerVisibilityWorker(referralsBannerVisibility)) {
      action {
        state = ReferralsBannerState(it)
      }
    }

    // The first lambda asks the visibility source to hide the banner, and the state then changes
    // only when the worker sees the new value. The event handler emits Unit to the parent.
    return ReferralsBannerScreen(
      { referralsBannerVisibility.hideBanner() },
      context.eventHandler { setOutput(Unit) },
      renderState.isVisible
    )
  }

  /**
   * Pairs with initialState, which reads this snapshot back as a parcelable ReferralsBannerState.
   */
  override fun snapshotState(state: ReferralsBannerState) = state.toSnapshot()

  // Emits banner visibility changes, skipping repeated values.
  class ReferralsBannerVisibilityWorker(
    private val referralsBannerVisibility: ReferralsBannerVisibility
  ) : Worker<Boolean> {
    override fun run(): Flow<Boolean> = referralsBannerVisibility.shouldShowBanner()
      .distinctUntilChanged()
  }
}
