/*
 * Drives accessible PIN entry through three states: a start state that waits on a feature flag, an
 * optional tutorial, and the PIN entry screen. The start state reads the flag once and, together
 * with the input's tutorial flag, picks the next state. Both paths into PIN entry record the
 * TalkBack setting read at that moment. While PIN entry shows, three workers run beside the child
 * workflow: one keeps TalkBack on, one watches for a headset unplug, and one restores the recorded
 * TalkBack value when it stops. Entering PIN entry emits EnableSecureTouchAccessibilityMode, a
 * headset unplug emits Cancelled, and child results pass up as-is.
 */
package com.squareup.securetouch.accessibility

import com.squareup.accessibility.AccessibilitySettings
import com.squareup.accessibility.pin.AccessiblePinTutorialWorkflow
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.wait
import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.EnableSecureTouchAccessibilityMode
import com.squareup.securetouch.FinishedSecureTouchResult
import com.squareup.securetouch.SecureTouchResult
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryProps
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryWorkflow
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_ACCESSIBLE_PIN_TUTORIAL
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import com.squareup.wavpool.swipe.HeadsetConnectionState
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy.BUFFER
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import javax.inject.Inject

/**
 * SecureTouch Accessibility Entry mode Workflow.
 * Optionally shows the accessible PIN tutorial, then shows accessible PIN entry while keeping
 * TalkBack on and restoring the TalkBack setting once PIN entry stops.
 */
@ContributesBinding(ActivityScope::class, boundType = SecureTouchAccessibilityWorkflow::class)
class RealSecureTouchAccessibilityWorkflow @Inject constructor(
  private val tutorial: AccessiblePinTutorialWorkflow,
  private val pinEntry: SecureTouchAccessibilityPinEntryWorkflow,
  private val features: Features,
  private val accessibilitySettings: AccessibilitySettings,
  private val restoreAccessibilitySettingsLifecycleWorker: RestoreAccessibilitySettingsLifecycleWorker,
  headsetConnectionListener: HeadsetConnectionListener
) : StatefulWorkflow<
  SecureTouchAccessibilityInput,
  SecureTouchAccessibilityState,
  SecureTouchResult,
  Map<PosLayering, Screen<*, *>>
  >(),
  SecureTouchAccessibilityWorkflow {

  /**
   * Obtained once at construction. It is subscribed only while PIN entry is rendered, through
   * checkHeadsetNotDisconnected.
   */
  private val headphoneConnectionState: Observable<HeadsetConnectionState> =
    headsetConnectionListener.onHeadsetStateChanged()

  /**
   * The snapshot is ignored, so every start is InitiateAccessibility with the input's PIN entry
   * state and tutorial flag.
   */
  override fun initialState(
    props: SecureTouchAccessibilityInput,
    snapshot: Snapshot?
  ): SecureTouchAccessibilityState = SecureTouchAccessibilityState.InitiateAccessibility(
    props.pinEntryState,
    props.showAccessibilityTutorial
  )

  override fun render(
    renderProps: SecureTouchAccessibilityInput,
    renderState: SecureTouchAccessibilityState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    Timber.tag("RealSecureTouchAccessibilityWorkflow")
      .d("SecureTouchAccessibilityWorkflow state -> %s", renderState::class.java.simpleName)
    return when (renderState) {
      is SecureTouchAccessibilityState.InitiateAccessibility -> {
        // Only the flag's first emission is used. Its action always moves the state on, so this
        // worker is not run again.
        context.runningWorker(
          features.enabled(USE_ACCESSIBLE_PIN_TUTORIAL)
            .firstOrError()
            .asWorker()
        ) {
          // The tutorial shows only when both the feature and the input ask for it. For example,
          // feature on but showAccessibilityTutorial false goes straight to PIN entry.
          if (it && renderState.showAccessibilityTutorial) {
            Action.ProceedToTutorial
          } else {
            // TalkBack is read here, before PIN entry forces it on. The value restored later is
            // therefore the setting as it was before entry.
            Action.ProceedToPinEntry(accessibilitySettings.isTalkBackEnabled())
          }
        }

        // A waiting screen shows until the flag's value arrives.
        PosLayering.wait()
      }

      is SecureTouchAccessibilityState.DisplayAccessibilityTutorial -> {
        // Any tutorial output ends the tutorial; the output's value itself is not used.
        context.renderChild(tutorial) {
          Action.ProceedToPinEntry(accessibilitySettings.isTalkBackEnabled())
        }
      }

      is SecureTouchAccessibilityState.DisplayAccessibilityPinEntry -> {
        // Keep TalkBack on for as long as the accessible PIN entry is showing.
        context.runningWorker(forceTalkBackOn.asWorker(), "force-talk-back-on-worker-${renderProps.pinEntryState}")
        // The headset and restore workers are started only from this state. Once a render no
        // longer reaches here, they stop, and the restore worker's onStopped then applies the
        // recorded TalkBack value.
        checkHeadsetNotDisconnected(context)
        restorePreviousSettingsOnStopped(context, renderState)
        context.renderChild(
          pinEntry,
          SecureTouchAccessibilityPinEntryProps(
            renderProps.pinEntryState,
            renderProps.activatePinBypass
          )
        ) {
          pinEntryResultAction(it)
        }
      }
    }
  }

  private fun checkHeadsetNotDisconnected(
    context: RenderContext
  ) {
    // The first state is the current one, not a change. Unplugging the headset afterwards cancels
    // accessible entry; BUFFER keeps every event rather than dropping ones not yet consumed.
    context.runningWorker(headphoneConnectionState.skip(1).toFlowable(BUFFER).asFlow().asWorker()) { headphoneState ->
      headphoneStateAction(headphoneState)
    }
  }

  private fun restorePreviousSettingsOnStopped(
    context: RenderContext,
    renderState: SecureTouchAccessibilityState.DisplayAccessibilityPinEntry
  ) {
    val worker = restoreAccessibilitySettingsLifecycleWorker
      .create(setTalkBackEnabledOnStopped = renderState.setTalkBackEnabledOnFinish)
    context.runningWorker(worker)
  }

  private fun headphoneStateAction(headphoneState: HeadsetConnectionState) = action {
    // A connected event does nothing. A disconnect only emits Cancelled and leaves the state
    // unchanged, so the parent decides what follows.
    if (!headphoneState.connected) setOutput(FinishedSecureTouchResult.Cancelled)
  }

  private fun pinEntryResultAction(
    pinEntryResult: SecureTouchResult
  ) = action {
    // The state is not changed, so PIN entry stays rendered after any result.
    setOutput(pinEntryResult)
  }

  /**
   * Completes nothing on its own; re-enables TalkBack whenever the TalkBack state reports it as
   * disabled.
   */
  private val forceTalkBackOn: Completable = accessibilitySettings.talkBackState
    .filter { !it }
    .flatMapCompletable {
      // fromCallable defers the setter to subscription time, so it runs on each false value, not
      // when this field is built.
      Completable.fromCallable {
        accessibilitySettings.setTalkBackEnabled(true)
      }
    }

  /**
   * Returning null means no state is kept, so a restored workflow restarts from
   * InitiateAccessibility.
   */
  override fun snapshotState(state: SecureTouchAccessibilityState): Snapshot? = null

  sealed class Action : WorkflowAction<
    SecureTouchAccessibilityInput, SecureTouchAccessibilityState, SecureTouchResult
    >() {
    /**
     * Proceeds to accessible PIN entry, keeping whether TalkBack was enabled so it can be
     * restored when PIN entry stops.
     */
    class ProceedToPinEntry(
      private val talkBackEnabled: Boolean
    ) : Action() {
      override fun Updater.apply() {
        // pinEntryState carries over from the current state. The captured TalkBack value is the
        // one restorePreviousSettingsOnStopped later hands to the restore worker.
        state = SecureTouchAccessibilityState.DisplayAccessibilityPinEntry(state.pinEntryState, talkBackEnabled)
        // The parent learns of accessibility mode in the same action that switches to PIN entry.
        setOutput(EnableSecureTouchAccessibilityMode)
      }
    }

    object ProceedToTutorial : Action() {
      override fun Updater.apply() {
        // Only the PIN entry state is carried over. TalkBack is read again when the tutorial
        // finishes.
        state = SecureTouchAccessibilityState.DisplayAccessibilityTutorial(state.pinEntryState)
      }
    }
  }
}
