/*
 * Drives the in-app rating screen from the start/complete action stream. Each render subscribes to
 * that stream as a worker: Start launches the Play review request through InAppRatingRunner and
 * switches to ShowingInAppRating, and Complete switches back to Idle. Only the showing state
 * renders a screen.
 */
package com.squareup.inapprating

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.dagger.ActivityScope
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import javax.inject.Inject

/** The Gatekeeper for in-app ratings. */
@ContributesMultibinding(ActivityScope::class, boundType = Gatekeeper::class)
class InAppRatingGatekeeper @Inject constructor(
  private val inAppRatingRunner: InAppRatingRunner,
  private val inAppRatingScreenFactory: InAppRatingScreenFactory,
  inAppRatingGatekeeping: InAppRatingGatekeeping
) : StatefulWorkflow<Any, InAppRatingGatekeeper.State, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?>(),
  Gatekeeper {

  /**
   * Built once per instance so every render passes the same worker, which lets the runtime keep
   * one subscription across renders instead of restarting it.
   */
  private val inAppRatingWorker = inAppRatingGatekeeping.inAppRatingFlow.asWorker()

  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ) = State.Idle

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    context.runningWorker(inAppRatingWorker) {
      when (it) {
        // The review request is started while this action is applied, and the state changes in the
        // same step.
        InAppRatingGatekeeping.Action.Start -> action {
          inAppRatingRunner.showInAppRating()
          state = State.ShowingInAppRating
        }

        // Sent once the review flow ends or fails.
        InAppRatingGatekeeping.Action.Complete -> action {
          state = State.Idle
        }
      }
    }
    // Idle yields null, so this workflow adds no screen while no rating is running.
    return when (renderState) {
      State.ShowingInAppRating -> inAppRatingScreenFactory.create(renderProps)
      else -> null
    }
  }

  /**
   * No state is saved, so a restored workflow begins Idle even if a rating was showing.
   */
  override fun snapshotState(state: State) = null

  enum class State {
    ShowingInAppRating, Idle
  }
}
