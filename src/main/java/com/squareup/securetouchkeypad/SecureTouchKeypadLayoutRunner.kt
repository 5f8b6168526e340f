/*
 * Drives a PIN keypad screen from each rendering. Every call drops the previous subscriptions and
 * reinflates the keypad layout when the high-contrast flag changes, using a night-mode context for
 * high contrast. It then refreshes the title or stars with the buyer-locale resources. Key
 * rectangles from the keypad and bottom-row button rectangles are recomputed on layout changes,
 * merged into one keymap and sent back through the rendering while it waits for keypad layout.
 * Touches on the buttons and root are consumed, and their release points are reported as
 * unexpected key presses.
 */
package com.squareup.securetouchkeypad

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.noho.nohoNightMode
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.PinFirstTry
import com.squareup.securetouch.PinLastTry
import com.squareup.securetouch.PinRetry
import com.squareup.securetouch.SecureKey
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.SecureTouchRect
import com.squareup.securetouch.SecureTouchRegularKeypadActive
import com.squareup.securetouch.SecureTouchRegularKeypadActive.Orientation
import com.squareup.securetouchkeypad.impl.R
import com.squareup.ui.StarGroup
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.plusAssign
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.min

class SecureTouchKeypadLayoutRunner(
  private val view: View,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : LayoutRunner<SecureTouchKeypadScreen> {
  /**
   * Holds every subscription made by showRendering. It is cleared at the start of each rendering
   * and on detach, so only the latest rendering's callbacks stay live.
   */
  private val compositeDisposable = CompositeDisposable()
  /**
   * Null until the first rendering, so the first call always inflates and binds the lateinit
   * views. After that, the layout is reinflated only when the flag flips, e.g. false to true.
   */
  private var previousHighContrastMode: Boolean? = null

  private lateinit var rootLayout: ConstraintLayout
  private lateinit var cancelButton: View
  private lateinit var accessibilityButton: View
  private lateinit var keypadTitle: TextView
  private lateinit var keypadKeys: Keypad
  private lateinit var starGroup: StarGroup
  private lateinit var doneButton: View
  /**
   * Nullable because the inflated layout may have no delete button. Every use skips null.
   */
  private var deleteButton: View? = null

  init {
    Views.onDetach(view) {
      compositeDisposable.clear()
    }
  }

  /**
   * Uses x/y, which include translation. Example: x=10, y=20, width 100, height 50 gives (10, 20,
   * 110, 70).
   */
  private val View.rectInParent: SecureTouchRect
    get() = SecureTouchRect(
        x.toInt(),
        y.toInt(),
        x.toInt() + width,
        y.toInt() + height
    )

  override fun showRendering(
    rendering: SecureTouchKeypadScreen,
    viewEnvironment: ViewEnvironment
  ) {
    compositeDisposable.clear()
    val useHighContrastMode = rendering.screenData.useHighContrastMode
    if (useHighContrastMode != previousHighContrastMode) {
      previousHighContrastMode = useHighContrastMode
      // Reinflation replaces all keypad views and rebinds the fields, so it must run before the
      // subscriptions below read those views.
      reinflateContainerChild(view, useHighContrastMode)
    }
    // Re-runs updateView with the override's resources on each emission of the locale factory.
    compositeDisposable += buyerLocaleOverride.localeOverrideFactory()
        .subscribe { factory -> updateView(rendering, factory.res) }
    // Keymaps reach the rendering only while this captured rendering is waiting for keypad layout.
    // The next showRendering clears this subscription.
    compositeDisposable += onKeypadActivated(
            activatePinBypass = rendering.screenData.activatePinBypass,
            displayOrientation = rendering.displayOrientation
        )
        .filter { rendering.screenData.waitingForKeypadLayout }
        .subscribe { activeKeypad -> rendering.onKeypadActive(activeKeypad) }

    // Forcing a new layout fires the layout-change listeners, so the combined stream emits current
    // key positions.
    if (rendering.screenData.waitingForKeypadLayout) {
      // re-measure, re-layout, and redraw the layout to reposition all keys
      keypadKeys.requestLayout()
      view.requestLayout()
      view.invalidate()
    }
  }

  private fun reinflateContainerChild(
    container: View,
    useHighContrastMode: Boolean = false
  ) {
    val context = if (useHighContrastMode) {
      buyerLocaleOverride.localeContext.nohoNightMode()
    } else {
      buyerLocaleOverride.localeContext
    }
    // Removing the old children first keeps exactly one inflated keypad view in the container.
    Views.findById<FrameLayout>(container, R.id.keypad_view_container).apply {
      removeAllViews()
      addView(Views.inflate(context, R.layout.keypad_view))
    }
    // Binding after inflation points every view field at the new children rather than the removed
    // ones.
    bindChildViews(container)
  }

  /**
   * Each layout change of the root yields a fresh snapshot of the button rectangles. The delete
   * rectangle is null when there is no delete button.
   */
  private fun onButtonRects(layout: ConstraintLayout): Observable<ButtonRects> =
    layout
        .onLayoutChange()
        .map {
          val cancelButtonRect = cancelButton.rectInParent
          val accessibilityButtonRect = accessibilityButton.rectInParent
          val doneButtonRect = doneButton.rectInParent
          val deleteButtonRect = deleteButton?.rectInParent
          ButtonRects(
              cancelButtonRect,
              accessibilityButtonRect,
              doneButtonRect,
              deleteButtonRect
          )
        }

  private fun onKeypadActivated(
    activatePinBypass: Boolean,
    displayOrientation: Orientation
  ): Observable<SecureTouchRegularKeypadActive> {
    // combineLatest emits only after both sources have emitted once, then again on each change of
    // either source.
    return Observables.combineLatest(
            keypadKeys.onLayoutChanged(),
            onButtonRects(rootLayout)
        )
            .map { (keymap, rects) ->
              allButtonsOnThisScreen(
                  keymap,
                  rects.cancelButtonRect,
                  rects.accessibilityButtonRect,
                  rects.doneButtonRect,
                  rects.deleteButtonRect,
                  activatePinBypass,
                  displayOrientation
              )
            }
  }

  private fun updateView(
    screen: SecureTouchKeypadScreen,
    buyerRes: Res
  ) {
    setTitle(screen.screenData, buyerRes)
    Views.setVisibleOrGone(
        accessibilityButton,
        screen.screenData.showAccessibilityButton
    )

    // Setting a listener replaces the previous one, so touches are reported to the latest
    // rendering.
    reportTouchEventsDevOnly(cancelButton, screen)
    reportTouchEventsDevOnly(accessibilityButton, screen)
    reportTouchEventsDevOnly(doneButton, screen)
    deleteButton?.let {
      reportTouchEventsDevOnly(it, screen)
    }
    reportTouchEventsDevOnly(rootLayout, screen)
  }

  private fun bindChildViews(container: View) {
    rootLayout = container.findViewById(R.id.keypad_screen_view)
    cancelButton = Views.findById(container, R.id.cancel_button)
    accessibilityButton = Views.findById(container, R.id.accessibility_button)
    keypadTitle = Views.findById(container, R.id.keypad_title)
    starGroup = Views.findById(container, R.id.star_group)
    keypadKeys = Views.findById(container, R.id.keypad_keys)
    doneButton = Views.findById(container, R.id.done_button)
    deleteButton = container.findViewById<View?>(R.id.delete_button)
        .also { it?.tag = SecureKey.Delete }
  }

  private fun setTitle(
    data: SecureTouchKeypadScreen.SecureTouchKeypadScreenData,
    res: Res
  ) {
    // Stars are capped. For example, 15 digits entered shows 12 stars.
    if (data.digitsEntered > 0) {
      val starCount = min(data.digitsEntered, MAX_DISPLAYABLE_STARS)
      starGroup.expectedStarCount = starCount
      starGroup.starCount = starCount
    } else {
      // Covers all three PIN entry states. The title text is only changed while no digits are
      // entered.
      keypadTitle.text = when (data.pinEntryState) {
        PinFirstTry -> res.getString(R.string.keypad_enter_your_pin)
        PinRetry -> res.getString(R.string.keypad_incorrect_pin)
        PinLastTry -> res.getString(R.string.keypad_last_retry)
      }
    }

    // Exactly one of the title and the stars is visible at any time.
    Views.setVisibleOrInvisible(keypadTitle, data.digitsEntered == 0)
    Views.setVisibleOrInvisible(starGroup, data.digitsEntered > 0)
  }

  private fun reportTouchEventsDevOnly(
    target: View,
    screen: SecureTouchKeypadScreen
  ) {
    // Returning true consumes every touch event on the target, but only ACTION_UP is reported.
    target.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        // Subtracting the container's screen position turns raw screen coordinates into
        // container-local ones. Example: raw (300, 500) with the container at (100, 50) gives
        // (200, 450).
        val top = Views.getLocationOfViewOnScreen(view).top
        val left = Views.getLocationOfViewOnScreen(view).left

        screen.onUnexpectedKeyPress(
            MotionTouchEventDevOnly(
                pointUp = SecureTouchPoint(event.rawX.toInt() - left, event.rawY.toInt() - top)
            )
        )
      }
      true
    }
  }

  private fun allButtonsOnThisScreen(
    keypadKeymap: Map<SecureKey, SecureTouchRect>,
    cancelButtonRect: SecureTouchRect,
    accessibilityButtonRect: SecureTouchRect,
    doneButtonRect: SecureTouchRect,
    deleteButtonRect: SecureTouchRect?,
    activatePinBypass: Boolean,
    displayOrientation: Orientation
  ): SecureTouchRegularKeypadActive {
    // EmptySpace keys are dropped. The bottom-row buttons are then put into the map and replace
    // any keypad entry with the same key.
    val keymapWithBottomRow = keypadKeymap
        .filterNot { it.key == SecureKey.EmptySpace }
        .toMutableMap()
        .apply {
          put(SecureKey.Cancel, cancelButtonRect)
          put(SecureKey.Accessibility, accessibilityButtonRect)
          put(SecureKey.Done, doneButtonRect)
          deleteButtonRect?.let { put(SecureKey.Delete, it) }
        }
    // Gesture dimensions are the container view's current size.
    return SecureTouchRegularKeypadActive(
        keymap = keymapWithBottomRow,
        orientation = displayOrientation,
        gestureHeight = view.height,
        gestureWidth = view.width,
        activatePinBypass = activatePinBypass
    )
  }

  /**
   * Binds the container layout to a runner that shares the injected locale override.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) {
    val binding: ViewFactory<SecureTouchKeypadScreen> =
      LayoutRunner.bind(R.layout.keypad_view_container, ::create)

    fun create(view: View): SecureTouchKeypadLayoutRunner =
      SecureTouchKeypadLayoutRunner(view, buyerLocaleOverride)
  }
}
