/*
 * Drives the message bar as a workflow. While the V2 flag is on, it runs a worker that merges the
 * message bar state stream with the controller's visibility relay and replaces its state with each
 * merged value. It then renders that state as a MessageBarScreen layer. Clicks, when peripheral
 * statuses exist, send an action that broadcasts a hardware hub intent, and analytics events go
 * straight to Analytics. With the flag off it runs no worker and renders nothing.
 */
package com.squareup.messagebar.v2.workflow

import android.content.Context
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.messagebar.v2.MessageBarOnClickBroadcaster
import com.squareup.messagebar.v2.MessageBarOnClickIntent
import com.squareup.messagebar.v2.MessageBarScreen
import com.squareup.messagebar.v2.MessageBarState
import com.squareup.messagebar.v2.MessageBarStateWorker
import com.squareup.messagebar.v2.MessageBarWorkflow
import com.squareup.messagebar.v2.RealMessageBarController
import com.squareup.messagebar.v2.StatusBarController
import com.squareup.messagebar.v2.UseMessageBarV2Flag
import com.squareup.messagebar.v2.analytics.MessageBarAnalyticsEvents
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

@ContributesBinding(ActivityScope::class, boundType = MessageBarWorkflow::class)
class RealMessageBarWorkflow @Inject constructor(
  private val stateWorker: MessageBarStateWorker,
  private val useV2Flag: UseMessageBarV2Flag,
  private val statusBarController: StatusBarController,
  private val relay: MessageBarOnClickBroadcaster,
  private val analytics: Analytics,
  private val messageBarController: RealMessageBarController,
) : MessageBarWorkflow,
  StatefulWorkflow<Unit, MessageBarState, Nothing, LayerViewRendering<MessageBarScreen>?>() {

  /**
   * The snapshot is not read, so a restored workflow starts from a default state until the worker
   * emits.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ) = MessageBarState()

  override fun render(
    props: Unit,
    state: MessageBarState,
    context: RenderContext
  ): LayerViewRendering<MessageBarScreen>? {
    // The flag is read on every render, so turning it off drops both the worker and the layer on
    // the next render pass.
    return if (useV2Flag.messageBarV2Enabled) {
      // combineLatest emits only after the state stream and the visibility relay have each emitted
      // once, and until then the state stays at its initial value. BUFFER keeps every merged state
      // when the flow consumer lags.
      context.runningWorker(
        combineInputStreams(
          stateWorker
            .asObservable(),
          messageBarController.visibilityRelay,
        )
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { MessageBarState ->
        action {
          // The merged value replaces the whole state, and the lambda parameter here shadows the
          // MessageBarState type name.
          this.state = MessageBarState
        }
      }

      // The click lambda ignores its source and intent arguments and only checks the statuses in
      // the state captured at this render.
      state.buildLayerRendering(
        statusBarController = statusBarController,
        onClick = { source, messageBarIntent ->
          if (state.peripheralStatuses.isNotEmpty()) {
            // Sending through the action sink means the broadcast happens when the action is
            // applied, not while rendering.
            context.actionSink.send(broadcastOnClickEventAction())
          }
        },
        onAnalytics = { analyticsEvent ->
          analytics.logEvent(analyticsEvent)
        }
      )
    } else {
      // No message bar layer is rendered.
      null
    }
  }

  override fun snapshotState(state: MessageBarState) = state.toSnapshot()

  /**
   * This action leaves the state unchanged and emits no output, so its only effect is the intent
   * pushed to the relay.
   */
  fun broadcastOnClickEventAction(): WorkflowAction<Unit, MessageBarState, Nothing> = action {
    relay.accept(MessageBarOnClickIntent.HardwareHub)
  }

  /**
   * Accounts for [MessageBarState.isVisible] overrides the sources of visibility, so as to prevent
   * showing the bar when statuses arrive if saved visibility is hidden.
   */
  private fun combineInputStreams(
    state: Observable<MessageBarState>,
    visibilityOverride: Observable<Boolean>
  ) = Observable.combineLatest(
    state,
    visibilityOverride,
    { MessageBarState, visibilitySignal ->
      MessageBarState.copy(isVisible = visibilitySignal && MessageBarState.isVisible)
    })
}

/**
 * Builds the [MessageBarScreen] rendering from this state.
 */
fun MessageBarState.buildLayerRendering(
  statusBarController: StatusBarController = StatusBarController.Companion.NoOpStatusBarController,
  onClick: (Context, MessageBarOnClickIntent) -> Unit = { _, _ -> },
  onAnalytics: (MessageBarAnalyticsEvents) -> Unit = {}
): MessageBarScreen = MessageBarScreen(
  businessName,
  listOfNotNull(takeoverText, takeoverIssueCount),
  warningLevel,
  peripheralStatuses,
  isVisible,
  statusBarController,
  onClick,
  onAnalytics
)
