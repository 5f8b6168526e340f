/*
 * Runs accessible PIN entry on a secure-touch reader by turning reader events into states, screens
 * and outputs. It waits in EnablingKeypad for the reader to report SecureTouchEnabled, then in
 * DisplayedAccessibleKeypad until the screen reports the keypad active. After that it moves among
 * UsingAccessibleKeypad, ShowingDigitZero and ShowingDigitsOneThroughNine as the reader reports
 * digit presses, clears and keypad centers. Every reader-driven step reads the same
 * cardreader.eventsFromReader() stream through workers, and while the keypad is in use a second
 * debounced subscription plays audio for those events. The audio player is torn down only by
 * cancelling the destroyAudioPlayer worker.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.securetouch.AccessibilityKeypadCenter
import com.squareup.securetouch.AccessibilityKeypadType
import com.squareup.securetouch.FinishedSecureTouchResult
import com.squareup.securetouch.KeypadClearPressed
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.KeypadInvalidAction
import com.squareup.securetouch.MadeKeypadActive
import com.squareup.securetouch.MotionReleaseEventDevOnly
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.SecureTouchAccessibilityKeypadActive
import com.squareup.securetouch.SecureTouchDisabled
import com.squareup.securetouch.SecureTouchEnabled
import com.squareup.securetouch.SecureTouchFailure
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.securetouch.SecureTouchFeatureEvent
import com.squareup.securetouch.SecureTouchResult
import com.squareup.securetouch.SecureTouchUserCancelled
import com.squareup.securetouch.SecureTouchUserDone
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.DisplayingDigits
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.HidingDigits
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForKeypadLayout
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForReader
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.DisplayedAccessibleKeypad
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.EnablingKeypad
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.ShowingDigitZero
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.ShowingDigitsOneThroughNine
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.UsingAccessibleKeypad
import com.squareup.thread.Main
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

/**
 * Contributed to the activity scope, so injection sites asking for
 * SecureTouchAccessibilityPinEntryWorkflow receive this class.
 */
@ContributesBinding(ActivityScope::class, boundType = SecureTouchAccessibilityPinEntryWorkflow::class)
internal class RealSecureTouchAccessibilityPinEntryWorkflow @Inject constructor(
  private val cardreader: SecureTouchFeature,
  private val audioPlayer: SecureTouchAccessibilityPinEntryAudioPlayer,
  @Main private val mainThread: Scheduler
) : StatefulWorkflow<
  SecureTouchAccessibilityPinEntryProps,
  SecureTouchAccessibilityPinEntryState,
  SecureTouchResult,
  Map<PosLayering, Screen<*, *>>>(),
  SecureTouchAccessibilityPinEntryWorkflow {

  /**
   * Destroys the audio player when the worker running it is cancelled.
   */
  private val destroyAudioPlayer = Completable.create { emiter ->
    emiter.setCancellable {
      // The Completable never completes or errors by itself, so cancellation is the only way
      // destroy() is reached.
      audioPlayer.destroy()
    }
  }

  /**
   * The snapshot is ignored. Each session starts in EnablingKeypad with the bypass flag and pin
   * entry state copied from props.
   */
  override fun initialState(
    props: SecureTouchAccessibilityPinEntryProps,
    snapshot: Snapshot?
  ): SecureTouchAccessibilityPinEntryState = SecureTouchAccessibilityPinEntryState.EnablingKeypad(
    props.activatePinBypass, pinEntryState = props.pinEntryState
  )

  override fun render(
    renderProps: SecureTouchAccessibilityPinEntryProps,
    renderState: SecureTouchAccessibilityPinEntryState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Run on every render under one fixed key, so this worker lives as long as the workflow is
    // rendered, and the player is destroyed when the workflow leaves the tree.
    context.runningWorker(destroyAudioPlayer.asWorker(), "destroyAudioPlayer")

    return when (renderState) {
      is EnablingKeypad -> {
        // Only SecureTouchEnabled advances this state. Any other reader event is filtered out by
        // onReaderOutput before it reaches this handler.
        context.onReaderOutput<SecureTouchEnabled> {
          action {
            val pinEntryState = state.pinEntryState
            // activatePinBypass exists only on EnablingKeypad, hence the cast. pinEntryState above
            // is read from the base state type.
            val activatePinBypass = (state as EnablingKeypad).activatePinBypass
            state = DisplayedAccessibleKeypad(
              activatePinBypass = activatePinBypass,
              pinEntryState = pinEntryState
            )
          }
        }

        // Nothing is clickable while waiting for the reader. Keypad activation is only expected in
        // DisplayedAccessibleKeypad, so a call here throws.
        PosLayering.bodyScreen(
          AccessibleKeypadScreen(
            onKeypadActivated = { error("Unexpected active keypad!") },
            backgroundClicks = null,
            hidingDigitsHandler = null,
            screenData = WaitingForReader(pinEntryState = renderState.pinEntryState)
          ).asLegacyScreen()
        )
      }
      is DisplayedAccessibleKeypad -> {
        // No reader worker runs in this state. Progress comes only from the screen reporting that
        // the keypad layout is active.
        PosLayering.bodyScreen(
          AccessibleKeypadScreen(
            onKeypadActivated = context.eventHandler<SecureTouchAccessibilityKeypadActive> { keypadActive ->
              state = UsingAccessibleKeypad(
                digitsEntered = state.digitsEntered,
                pinEntryState = state.pinEntryState
              )
              // The parent receives the activation through MadeKeypadActive so it can act on the
              // active keypad. Meanwhile the state keeps the current digit count.
              setOutput(MadeKeypadActive(keypadActive))
            },
            backgroundClicks = null,
            hidingDigitsHandler = null,
            screenData = WaitingForKeypadLayout(
              pinEntryState = renderState.pinEntryState,
              activatePinBypass = renderState.activatePinBypass
            )
          ).asLegacyScreen()
        )
      }
      is UsingAccessibleKeypad -> {
        // From here on, the three keypad-in-use states each run the reader-event handler and the
        // audio worker, so presses, clears and done or cancel events are handled in all of them.
        context.handleCardreaderEvents()
        context.observeCardreaderEventsAndMaybePlayAudio()

        PosLayering.bodyScreen(
          AccessibleKeypadScreen(
            onKeypadActivated = { error("Unexpected active keypad!") },
            backgroundClicks = context.eventHandler<MotionTouchEventDevOnly> { touch ->
              setOutput(MotionTouchEventDevOnly(touch.atSecureTouchPoint))
            },
            hidingDigitsHandler = { },
            screenData = HidingDigits(
              digitsEntered = renderState.digitsEntered,
              pinEntryState = renderState.pinEntryState
            )
          ).asLegacyScreen()
        )
      }
      is ShowingDigitsOneThroughNine -> {
        context.handleCardreaderEvents()
        context.observeCardreaderEventsAndMaybePlayAudio()

        PosLayering.bodyScreen(
          AccessibleKeypadScreen(
            onKeypadActivated = { error("Unexpected active keypad!") },
            backgroundClicks = { },
            hidingDigitsHandler = context.eventHandler<MotionReleaseEventDevOnly> { touch ->
              setOutput(MotionReleaseEventDevOnly(touch.atSecureTouchPoint))
            },
            screenData = DisplayingDigits(
              digitsEntered = renderState.digitsEntered,
              inputDigits = DigitsOneThroughNine(renderState.center),
              pinEntryState = renderState.pinEntryState
            )
          ).asLegacyScreen()
        )
      }
      is ShowingDigitZero -> {
        context.handleCardreaderEvents()
        context.observeCardreaderEventsAndMaybePlayAudio()

        PosLayering.bodyScreen(
          AccessibleKeypadScreen(
            onKeypadActivated = { error("Unexpected active keypad!") },
            backgroundClicks = { },
            hidingDigitsHandler = context.eventHandler<MotionReleaseEventDevOnly> { touch ->
              setOutput(MotionReleaseEventDevOnly(touch.atSecureTouchPoint))
            },
            screenData = DisplayingDigits(
              digitsEntered = renderState.digitsEntered,
              inputDigits = DigitZero(renderState.center),
              pinEntryState = renderState.pinEntryState
            )
          ).asLegacyScreen()
        )
      }
    }
  }

  /**
   * Maps each reader event onto the keypad states. For example, with 3 digits entered,
   * KeypadDigitPressed gives UsingAccessibleKeypad(4), KeypadClearPressed gives
   * UsingAccessibleKeypad(0), and KeypadInvalidAction returns to the hidden view still at 3.
   */
  private fun RenderContext.handleCardreaderEvents() {
    onReaderOutput<SecureTouchFeatureEvent> { event ->
      action {
        when (event) {
          is SecureTouchUserCancelled -> setOutput(FinishedSecureTouchResult.Cancelled)
          is AccessibilityKeypadCenter -> {
            // A keypad-center event shows the matching digit layout around the reported center.
            // KeypadZero shows only zero, and KeypadOneThroughNine shows digits one through nine,
            // and either keeps the count.
            state = when (event.keypadType) {
              AccessibilityKeypadType.KeypadZero ->
                ShowingDigitZero(event.center, state.digitsEntered, state.pinEntryState)
              AccessibilityKeypadType.KeypadOneThroughNine ->
                ShowingDigitsOneThroughNine(event.center, state.digitsEntered, state.pinEntryState)
            }
          }
          is KeypadDigitPressed -> state = UsingAccessibleKeypad(state.digitsEntered + 1, state.pinEntryState)
          is KeypadClearPressed -> state = UsingAccessibleKeypad(0, state.pinEntryState)
          is KeypadInvalidAction -> state = UsingAccessibleKeypad(state.digitsEntered, state.pinEntryState)
          is SecureTouchUserDone -> setOutput(FinishedSecureTouchResult.Completed)
          is SecureTouchFailure -> setOutput(FinishedSecureTouchResult.Failed)
          is SecureTouchDisabled -> Timber.tag("RealSecureTouchAccessibilityPinEntryWorkflow")
            .d("SecureTouchDisabled event received in $state")
        }
      }
    }
  }

  /**
   * Runs a worker over the reader events of type [T], passing each one to [handler].
   */
  private inline fun <reified T : SecureTouchFeatureEvent> RenderContext.onReaderOutput(
    noinline handler: (T) -> WorkflowAction<SecureTouchAccessibilityPinEntryProps, SecureTouchAccessibilityPinEntryState, SecureTouchResult>
  ) {
    // Narrows the shared reader stream to type T. The BUFFER strategy queues events rather than
    // dropping them when the Flow collector falls behind.
    return runningWorker(
      cardreader.eventsFromReader()
        .ofType<T>(T::class.java)
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker(),
      handler = handler
    )
  }

  private fun RenderContext.observeCardreaderEventsAndMaybePlayAudio() {
    runningWorker(
      cardreaderEventToAudioCompletable().asWorker(),
      "observeCardreaderEventsAndMaybePlayAudio"
    )
  }

  /**
   * Debounces the reader event stream by 30 milliseconds so that very quick events don't
   * trigger unnecessary noise, and plays the audio for each event that gets through.
   */
  private fun cardreaderEventToAudioCompletable(): Completable = Completable.create { emitter ->
    val disposable = SerialDisposable()
    // The SerialDisposable holds the subscription so the cancellable below can dispose it when the
    // worker is cancelled.
    disposable.set(
      cardreader.eventsFromReader()
        .debounce(30L, TimeUnit.MILLISECONDS, mainThread)
        .subscribe {
          // Each surviving event is mapped to its audio value, and the player decides whether
          // anything is actually played.
          audioPlayer.maybePlayAudio(SecureTouchAccessibilityPinEntryAudio.secureTouchEventToAudio(it))
        }
    )
    emitter.setCancellable {
      disposable.dispose()
    }
  }

  /**
   * No state is persisted. A restored workflow starts over in EnablingKeypad through initialState.
   */
  override fun snapshotState(state: SecureTouchAccessibilityPinEntryState): Snapshot? = null
}
