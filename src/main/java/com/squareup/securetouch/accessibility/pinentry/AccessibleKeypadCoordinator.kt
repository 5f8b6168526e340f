/*
 * Drives an accessible PIN keypad view from a stream of screens. On attach it inflates the keypad
 * layout in night mode into the screen container, binds the views, and subscribes several
 * pipelines to the same screen stream. One pipeline refreshes the title and stars, two announce
 * instructions and digit counts while TalkBack is on, one positions either the zero key or the 1–9
 * cluster, and one reports the on-screen rects of the cancel button and keypad area. That last
 * pipeline is paired with a relay fed by root layout changes, so it reports only once views have
 * real bounds.
 */
package com.squareup.securetouch.accessibility.pinentry

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.accessibility.Accessibility
import com.squareup.accessibility.AccessibilitySettings
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.coordinators.Coordinator
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.inflateViewInNightMode
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.securetouch.MotionReleaseEventDevOnly
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.PinFirstTry
import com.squareup.securetouch.PinLastTry
import com.squareup.securetouch.PinRetry
import com.squareup.securetouch.SecureKey
import com.squareup.securetouch.SecureTouchAccessibilityKeypadActive
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForKeypadLayout
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForReader
import com.squareup.securetouch.accessibility.pinentry.impl.R
import com.squareup.thread.Main
import com.squareup.ui.StarGroup
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min

/**
 * Gets its screen stream from the caller and everything else from Factory; every pipeline casts
 * each screen to AccessibleKeypadScreen, so any other screen type throws ClassCastException.
 */
class AccessibleKeypadCoordinator(
  private val screens: Observable<out Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  @Main private val mainThread: Scheduler,
  private val glassSpinner: GlassSpinner,
  private val accessibilitySettings: AccessibilitySettings
) : Coordinator() {

  /**
   * These lateinit fields are assigned in attach; reading any of them before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var resources: Resources
  private lateinit var rootLayout: ConstraintLayout
  private lateinit var accessibilityKeypadArea: View
  private lateinit var digitsOneThroughNine: ConstraintLayout
  private lateinit var digitZero: ConstraintLayout
  private lateinit var cancelButton: ImageView
  private lateinit var keypadTitle: MarketTextView
  private lateinit var starGroup: StarGroup

  // Emits whenever the root layout changes, so the keypad layout is sent once it is measured.
  private val rootLayoutChange = PublishRelay.create<Unit>()

  /**
   * Computed once, on first access, from the root layout's bounds; for a 1080 by 1920 layout this
   * gives (540, 960), and that value is kept for every later digit move.
   */
  private val centerOfScreen: SecureTouchPoint by lazy {
    SecureTouchPoint(
        x = (rootLayout.right - rootLayout.left) / 2,
        y = (rootLayout.bottom - rootLayout.top) / 2)
  }

  override fun attach(view: View) {
    // Must run before bindViews, because the ids bound there live in the inflated layout.
    inflateInNightMode(view)
    bindViews(view)

    glassSpinner.showOrHideSpinner(view.context).disposeOnDetach(view)
    resources = view.resources

    // Re-renders the title, touch listeners and stars on every screen emission.
    screens
        .subscribeWith(view) {
          update(
              screen = it.unwrapLayerRendering as AccessibleKeypadScreen,
              buyerRes = buyerLocaleOverride.buyerRes)
        }

    // Announce instructions while TalkBack is on, whenever the PIN entry state changes.
    Observables
        .combineLatest(screens, accessibilitySettings.talkBackState)
        .filter { (_, talkBackEnabled) -> talkBackEnabled }
        .distinctUntilChanged { (screen, _) ->
          (screen.data as AccessibleKeypadScreen).screenData.pinEntryState
        }
        .subscribeWith(view) { (screen, _) ->
          announceInstructions(
              screen.unwrapLayerRendering as AccessibleKeypadScreen, buyerLocaleOverride)
        }

    // Announce digits entered only if the number changed from the previous screen.
    // Debounced so that rapid entries are announced once.
    Observables
        .combineLatest(screens, accessibilitySettings.talkBackState)
        .filter { (_, talkBackEnabled) -> talkBackEnabled }
        .distinctUntilChanged { (screen, _) ->
          (screen.data as AccessibleKeypadScreen).screenData.digitsEntered
        }
        .debounce(250, TimeUnit.MILLISECONDS, mainThread)
        .subscribeWith(view) { (screen, _) ->
          maybeAnnounceDigitsEntered(
              view = view,
              digitsEntered = (screen.unwrapLayerRendering as AccessibleKeypadScreen)
                  .screenData
                  .digitsEntered,
              buyerLocaleOverride = buyerLocaleOverride)
        }

    // Shows a debounced spinner while waiting for the reader, and only repositions digits when
    // displayInputDigits changes; the 30 ms debounce keeps only the last of a rapid burst of
    // changes.
    screens
        .compose(
            glassSpinner.spinnerTransform { spinnerState(it.data as AccessibleKeypadScreen) })
        .distinctUntilChanged { screen ->
          (screen.data as AccessibleKeypadScreen).screenData.displayInputDigits
        }
        .debounce(30, TimeUnit.MILLISECONDS, mainThread)
        .subscribeWith(view) { screen ->
          displayKeypad(screen.unwrapLayerRendering as AccessibleKeypadScreen)
        }

    // combineLatest emits nothing until the relay has fired at least once, meaning after the first
    // layout pass; after that, each new screen or layout re-sends the layout while the screen is
    // WaitingForKeypadLayout.
    Observables
        .combineLatest(screens, rootLayoutChange)
        .subscribeWith(view) { (screen) ->
          (screen.data as AccessibleKeypadScreen).screenData.let { screenData ->
            // Report the keypad layout while the screen is waiting for it.
            if (screenData is WaitingForKeypadLayout) {
              sendLayout(
                  screenData = screenData,
                  onKeypadActive = (screen.data as AccessibleKeypadScreen).onKeypadActivated)
            }
          }
        }

    fun scheduleUpdateForNextLayout() {
      rootLayoutChange.accept(Unit)
    }

    // Fires on every layout pass of the root, feeding the combineLatest above.
    rootLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      scheduleUpdateForNextLayout()
    }
  }

  private fun bindViews(view: View) {
    rootLayout = Views.findById(view, R.id.secure_touch_accessible_layout)
    accessibilityKeypadArea = Views.findById(view, R.id.accessible_keypad_bounding_box)
    digitsOneThroughNine = Views.findById(view, R.id.keypad_digits_1_through_9)
    digitZero = Views.findById(view, R.id.keypad_digit_0)
    cancelButton = Views.findById(view, R.id.cancel_button)
    keypadTitle = Views.findById(view, R.id.accessible_keypad_title)
    starGroup = Views.findById(view, R.id.star_group)
  }

  /**
   * Packages the global visible rects of the cancel button and keypad area, keyed by SecureKey,
   * with two dimensions in pixels and the screen's pin bypass flag, and hands them to the screen's
   * callback.
   */
  private fun sendLayout(
    screenData: WaitingForKeypadLayout,
    onKeypadActive: (SecureTouchAccessibilityKeypadActive) -> Unit
  ) {
    onKeypadActive(
        SecureTouchAccessibilityKeypadActive(
            occludableRects = mapOf(
                SecureKey.Cancel to getGlobalVisibleRect(cancelButton),
                SecureKey.AccessibilityKeypadArea to getGlobalVisibleRect(accessibilityKeypadArea)
            ),
            clampDistancePx = getDimensionInPx(resources, R.dimen.accessible_keypad_margin),
            digitRadiusPx = getDimensionInPx(resources, R.dimen.accessible_keypad_digit_radius),
            oneTimeTapsAndHoldsAllowed = screenData.activatePinBypass
        )
    )
  }

  /**
   * The title follows the PIN entry state. The touch listeners are set again on each update, so
   * they invoke the handlers of the current screen.
   */
  private fun update(
    screen: AccessibleKeypadScreen,
    buyerRes: Res
  ) {
    keypadTitle.text = buyerRes.getString(screen.toTitleResource())

    screen.reportTouchEventsDevOnly(cancelButton)
    screen.reportTouchEventsDevOnly(accessibilityKeypadArea)

    // Caps the stars at 12, so 15 digits show 12 stars; with 0 digits the group is INVISIBLE,
    // keeping its layout space.
    val digitsEntered = min(screen.screenData.digitsEntered, 12)
    starGroup.apply {
      expectedStarCount = digitsEntered
      starCount = digitsEntered
      visibility = if (digitsEntered > 0) View.VISIBLE else View.INVISIBLE
    }
  }

  private fun announceInstructions(
    screen: AccessibleKeypadScreen,
    buyerLocaleOverride: BuyerLocaleOverride
  ) {
    // The text is lowercased using the buyer's locale and announced through the title view.
    val instructions = buyerLocaleOverride.buyerRes
        .getString(screen.toTitleResource(forAudioInstructions = true))
        .lowercase(buyerLocaleOverride.buyerLocale)

    Accessibility.announceForAccessibility(keypadTitle, instructions)
  }

  private fun maybeAnnounceDigitsEntered(
    view: View,
    digitsEntered: Int,
    buyerLocaleOverride: BuyerLocaleOverride
  ) {
    val buyerRes = buyerLocaleOverride.buyerRes

    // Any count outside 1..12, including 0, announces nothing.
    when (digitsEntered) {
      1 -> {
        view.announceForAccessibility(
            buyerRes.getString(R.string.accessible_keypad_single_digit_entered))
      }

      in 2..12 -> {
        // Fills the phrase's number placeholder with the count, for example 4 for four digits.
        view.announceForAccessibility(
            buyerRes
                .phrase(R.string.accessible_keypad_multiple_digits_entered)
                .put("number", digitsEntered)
                .format()
                .toString()
        )
      }
    }
  }

  private fun spinnerState(screen: AccessibleKeypadScreen): GlassSpinnerState =
    GlassSpinnerState.showDebouncedSpinner(screen.screenData is WaitingForReader)

  /**
   * Only the first try has a separate audio string; retry and last try use the same string for the
   * title and the announcement.
   */
  private fun AccessibleKeypadScreen.toTitleResource(
    forAudioInstructions: Boolean = false
  ): Int =
    when (screenData.pinEntryState) {
      PinFirstTry -> if (forAudioInstructions) {
        R.string.accessible_keypad_first_try_instructions
      } else {
        R.string.accessible_keypad_first_try_title
      }
      PinRetry -> R.string.accessible_keypad_retry_title
      PinLastTry -> R.string.accessible_keypad_last_try_title
    }

  private fun displayKeypad(screen: AccessibleKeypadScreen) {
    // Exactly one of three cases applies: show zero, show 1–9, or hide both.
    when (val displayInputDigits = screen.screenData.displayInputDigits) {
      is DigitZero -> displayDigitZero(displayInputDigits.center)
      is DigitsOneThroughNine -> displayDigitsOneThroughNine(displayInputDigits.center)
      NoDigits -> hideAllDigits()
    }
  }

  private fun displayDigitZero(
    center: SecureTouchPoint
  ) {
    Views.setInvisible(digitsOneThroughNine)
    // Passes the offset of the requested center from the screen center; a center of (700, 1200)
    // against (540, 960) gives (160, 240).
    digitZero.moveTo(center - centerOfScreen)
    // While a digit group is shown, the title and stars use the occluded alpha; hideAllDigits
    // restores the normal alpha.
    keypadTitle.alpha = Views.getFloatCompat(resources, R.dimen.text_occluded_color_alpha)
    starGroup.alpha = Views.getFloatCompat(resources,
        R.dimen.text_occluded_color_alpha)

    // The group is made visible only after it has been moved and the other group hidden.
    Views.setVisible(digitZero)
  }

  private fun displayDigitsOneThroughNine(
    center: SecureTouchPoint
  ) {
    Views.setInvisible(digitZero)
    // Uses the same offset rule as the zero key, relative to the cached screen center.
    digitsOneThroughNine.moveTo(center - centerOfScreen)
    keypadTitle.alpha = Views.getFloatCompat(resources, R.dimen.text_occluded_color_alpha)
    starGroup.alpha = Views.getFloatCompat(resources,
        R.dimen.text_occluded_color_alpha)

    Views.setVisible(digitsOneThroughNine)
  }

  private fun hideAllDigits() {
    // Restores full text alpha before hiding both digit groups.
    keypadTitle.alpha = Views.getFloatCompat(resources, R.dimen.text_color_alpha)
    starGroup.alpha = Views.getFloatCompat(resources,
        R.dimen.text_color_alpha)
    Views.setInvisible(digitsOneThroughNine)
    Views.setInvisible(digitZero)
  }

  private fun inflateInNightMode(view: View) {
    // The passed view must contain a FrameLayout with this id, or findViewById returns null and
    // addView fails.
    view.findViewById<FrameLayout>(R.id.screen_container)
        .addView(inflateViewInNightMode(view, R.layout.accessible_keypad))
  }

  private fun AccessibleKeypadScreen.reportTouchEventsDevOnly(view: View) {
    // ACTION_DOWN reports a raw point to backgroundClicks and ACTION_UP to hidingDigitsHandler;
    // either handler is skipped when null.
    view.setOnTouchListener { _, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN ->
          backgroundClicks?.invoke(MotionTouchEventDevOnly(event.rawIntPoint()))
        MotionEvent.ACTION_UP ->
          hidingDigitsHandler?.invoke(MotionReleaseEventDevOnly(event.rawIntPoint()))
      }

      // Every action is consumed, including moves and cancels, so the view's own click handling
      // never runs.
      true // Consume the touch event.
    }
  }

  /**
   * Holds the injected dependencies so that only the screen stream has to be supplied per
   * coordinator.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride,
    @Main private val mainThread: Scheduler,
    private val glassSpinner: GlassSpinner,
    private val accessibilitySettings: AccessibilitySettings
  ) {
    fun create(screens: Observable<out Screen<*, *>>): AccessibleKeypadCoordinator =
      AccessibleKeypadCoordinator(
          screens = screens,
          buyerLocaleOverride = buyerLocaleOverride,
          mainThread = mainThread,
          glassSpinner = glassSpinner,
          accessibilitySettings = accessibilitySettings)
  }
}
