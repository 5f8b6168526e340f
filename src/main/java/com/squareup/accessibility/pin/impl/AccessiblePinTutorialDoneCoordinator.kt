/*
 * Binds the tutorial's finish screen. On attach it finds the replay, continue and cancel controls
 * and sets the button labels once from buyer-locale resources. It then subscribes to the screen
 * stream, and each emitted rendering sets the click handlers again so events reach the latest
 * screen. The nested Factory injects the locale override.
 */
package com.squareup.accessibility.pin.impl

import android.view.View
import android.widget.ImageView
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDoneScreen.AccessiblePinTutorialDoneEvent.AbortTutorial
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDoneScreen.AccessiblePinTutorialDoneEvent.PinEntryScreen
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDoneScreen.AccessiblePinTutorialDoneEvent.ReplayTutorial
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoButton
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Sets up the PIN tutorial done screen.
 */
class AccessiblePinTutorialDoneCoordinator(
  private val screens: Observable<out Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : Coordinator() {
  /**
   * These lateinit fields are set in attach before the subscription starts, so updateScreen never
   * sees them unset.
   */
  private lateinit var restartButton: NohoButton
  private lateinit var doneButton: NohoButton
  private lateinit var cancelButton: ImageView

  override fun attach(view: View) {
    super.attach(view)
    val buyerRes = buyerLocaleOverride.buyerRes

    restartButton = view.findViewById(R.id.restart_button)
    restartButton.text = buyerRes.getString(R.string.replay_tutorial)

    doneButton = view.findViewById(R.id.done_button)
    doneButton.text = buyerRes.getString(R.string.continue_to_enter_pin)

    // The cancel control is an image and gets no text label.
    cancelButton = view.findViewById(R.id.cancel_button)

    // The subscription is made only after every view is found, because each emission writes
    // through those fields.
    screens
      .subscribeWith(view) {
        // The cast throws if an emitted rendering is not the done screen.
        updateScreen(it.unwrapLayerRendering as AccessiblePinTutorialDoneScreen)
      }
  }

  /**
   * This runs for every emission. Each handler captures the screen passed in, so a click reports
   * to the most recent rendering rather than the first.
   */
  private fun updateScreen(screen: AccessiblePinTutorialDoneScreen) {
    restartButton.onClickDebounced {
      screen.onEvent(ReplayTutorial)
    }
    doneButton.onClickDebounced {
      screen.onEvent(PinEntryScreen)
    }
    cancelButton.onClickDebounced {
      screen.onEvent(AbortTutorial)
    }
  }

  /**
   * Injectable creator that pairs a screen stream with the buyer locale override.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    fun create(screens: Observable<out Screen<*, *>>): AccessiblePinTutorialDoneCoordinator =
      AccessiblePinTutorialDoneCoordinator(screens, buyerLocaleOverride)
  }
}
