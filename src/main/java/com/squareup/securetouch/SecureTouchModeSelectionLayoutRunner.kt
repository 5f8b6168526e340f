/*
 * Binds a screen for choosing the PIN entry mode: showRendering copies the amount into the view
 * and wires the high-contrast toggle, the accessible-mode button and the dismiss button to the
 * rendering's callbacks. Apart from renderings, construction starts a repeating TalkBack
 * announcement of the title's content description and the shown amount. That announcement is timed
 * on the injected main-thread scheduler and tied to the view's detachment.
 */
package com.squareup.securetouch

import android.view.View
import android.widget.Button
import com.squareup.accessibility.AccessibilitySettings
import com.squareup.debounce.onClickDebounced
import com.squareup.marketfont.MarketTextView
import com.squareup.securetouch.impl.R
import com.squareup.thread.Main
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.Observables
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Shows a choice of available PIN entry modes.
 */
class SecureTouchModeSelectionLayoutRunner(
    view: View,
    private val accessibilitySettings: AccessibilitySettings,
    @Main private val mainThread: Scheduler
) : LayoutRunner<SecureTouchModeSelectionScreen> {

  private val displayAmount = view.findViewById<MarketTextView>(R.id.display_amount)
  private val modeSelectionTitle =
    view.findViewById<MarketTextView>(R.id.keypad_mode_selection_title)
  private val enableHighContrastModeButton =
    view.findViewById<Button>(R.id.high_contrast_keypad_button)
  private val enablePinAccessibleModeButton =
    view.findViewById<Button>(R.id.accessible_keypad_button)
  private val dismissButton =
    view.findViewById<Button>(R.id.dismiss_button)

  /**
   * The announcement loop starts once per runner, at construction, not once per rendering, so one
   * subscription serves every later rendering.
   */
  init {
    announceTitleAndAmountOnLoop(view)
  }

  override fun showRendering(
    rendering: SecureTouchModeSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    displayAmount.text = rendering.amount

    // One button toggles both ways: in high-contrast mode it offers the standard PIN pad and calls
    // onDisableHighContrastMode, and otherwise it offers high contrast and calls
    // onEnableHighContrastMode. Click handlers are rebound on every rendering, so clicks reach the
    // latest rendering's callbacks.
    if (rendering.usingHighContrastMode) {
      enableHighContrastModeButton.setText(R.string.keypad_mode_standard_pin_button_text)
      enableHighContrastModeButton.onClickDebounced {
        rendering.onDisableHighContrastMode()
      }
    } else {
      enableHighContrastModeButton.setText(R.string.keypad_mode_high_contrast_button_text)
      enableHighContrastModeButton.onClickDebounced {
        rendering.onEnableHighContrastMode()
      }
    }

    enablePinAccessibleModeButton.onClickDebounced {
      rendering.onEnablePinAccessibleMode()
    }

    dismissButton.onClickDebounced {
      rendering.onDismiss()
    }
  }

  private fun announceTitleAndAmountOnLoop(view: View) {
    val talkbackEnabled: Observable<Boolean> = accessibilitySettings.talkBackState
    // interval alone first emits after ten seconds, so startWith(0L) adds an immediate tick. The
    // ticks come as 0, 0, 1, 2 at about 0 s, 10 s, 20 s and 30 s.
    val everyTenSeconds: Observable<Long> = Observable.interval(10L, TimeUnit.SECONDS, mainThread).startWith(0L)
    // combineLatest emits whenever either source emits, once both have a value, and skip(1L) drops
    // the first such pair. If the TalkBack state is known at once, the pair at 0 s is dropped, so
    // the first announcement comes at 10 s and then every 10 s while TalkBack stays on.
    Observables.combineLatest(talkbackEnabled, everyTenSeconds)
        .skip(1L)
        .filter { (isTalkbackEnabled, _) -> isTalkbackEnabled }
        .subscribe {
          // Both texts are read when the announcement is made, so it uses the amount from the
          // latest rendering.
          view.announceForAccessibility("${modeSelectionTitle.contentDescription} ${displayAmount.text}")
        }
        .disposeOnDetach(view)
  }

  /**
   * Holds the injected dependencies so callers pass only the inflated view.
   */
  class Factory @Inject constructor(
    private val accessibilitySettings: AccessibilitySettings,
    @Main private val mainThread: Scheduler
  ) {
    fun create(view: View): SecureTouchModeSelectionLayoutRunner =
      SecureTouchModeSelectionLayoutRunner(view, accessibilitySettings, mainThread)
  }
}
