/*
 * Binds the device-code sign-in layout to DeviceCodeRendering values. The constructor looks up the
 * views once and sets the fixed title, the input filters and the hint link. After that,
 * showRendering runs for each new rendering and points the back, action bar and keyboard handlers
 * at that rendering's callbacks. Each edit re-checks whether the sign-in button should be enabled,
 * and a rising error counter in the rendering shakes the field. Binding registers the layout and
 * screen hint so that the coordinator builds runners through Factory.create.
 */
package com.squareup.ui.login

import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_GO
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.widget.TextView
import com.squareup.analytics.RegisterViewName
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.validation.ShakeAnimation
import com.squareup.register.widgets.validation.ShakeAnimationListener
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.LinkSpan
import com.squareup.ui.XableEditText
import com.squareup.ui.login.AuthenticatorScreenRendering.DeviceCodeRendering
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class DeviceCodeLoginLayoutRunner(
  private val view: View,
  private val res: Res
) : LayoutRunner<DeviceCodeRendering> {
  class Factory @Inject constructor(
    private val res: Res
  ) {
    fun create(view: View) = DeviceCodeLoginLayoutRunner(view, res)
  }

  private val title: MessageView = view.findById<MessageView>(com.squareup.ui.login.impl.R.id.title)
  private val subtitle: MessageView = view.findById<MessageView>(com.squareup.marin.R.id.subtitle)
  private val actionBar: MarinActionBar =
    view.findById<ActionBarView>(com.squareup.ui.login.impl.R.id.stable_action_bar).presenter
  private val deviceCodeField: XableEditText =
    view.findById<XableEditText>(com.squareup.ui.login.impl.R.id.device_code_field)
  private val hint: MessageView = view.findById<MessageView>(com.squareup.ui.login.impl.R.id.hint)
  private val shakeAnimation by lazy { ShakeAnimation() }
  /**
   * Highest error counter already shown. A shake plays only when the rendering's counter is
   * larger, so a second rendering with 2 after 2 does nothing, while 3 shakes again.
   */
  private var lastSeenErrorIndication = 0

  /**
   * Runs after every edit, so the button tracks the typed text without waiting for a new
   * rendering.
   */
  private val deviceCodeChangeListener = object : EmptyTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
      updateEnabledState()
    }
  }

  init {
    title.setText(R.string.device_code_sign_in_to_square)
    subtitle.visibility = View.GONE

    // AllCaps upper-cases letters as they are typed, and LengthFilter rejects input past
    // DEVICE_CODE_MAX_LENGTH, so deviceCode never exceeds that length.
    deviceCodeField.editText.filters = arrayOf<InputFilter>(InputFilter.AllCaps(),
        InputFilter.LengthFilter(DEVICE_CODE_MAX_LENGTH))
    deviceCodeField.addTextChangedListener(deviceCodeChangeListener)

    // The learn_more placeholder in the hint pattern becomes clickable link text that targets
    // device_code_url.
    hint.setText(
        LinkSpan.Builder(view.context)
            .pattern(R.string.device_code_hint, "learn_more")
            .url(R.string.device_code_url)
            .clickableText(R.string.device_code_hint_link_text)
            .asCharSequence()
    )
  }

  /**
   * Read from the field on each access, so callbacks submit the text present at tap time rather
   * than at render time.
   */
  private val deviceCode: String get() = deviceCodeField.text.toString()

  override fun showRendering(
    rendering: DeviceCodeRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are replaced on every call, so they always invoke the latest rendering's callbacks.
    view.setBackHandler {
      rendering.onBackPressed()
    }

    if (rendering.indicateError > lastSeenErrorIndication) {
      lastSeenErrorIndication = rendering.indicateError
      indicateError()
    }

    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setPrimaryButtonText(res.getString(R.string.sign_in_title))
            .showPrimaryButton { rendering.onSignIn(deviceCode) }
            .setUpButtonGlyphNoText(
                GlyphTypeface.Glyph.BACK_ARROW,
                res.getString(com.squareup.ui.login.impl.R.string.back)
            )
            .showUpButton { rendering.onBackPressed() }
            .build()
    )

    // Next, Go and Done all submit the code and consume the event. Any other action returns false
    // and is left to default handling.
    deviceCodeField.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        v: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
      ): Boolean {
        if (actionId == IME_ACTION_NEXT ||
          actionId == IME_ACTION_GO ||
          actionId == IME_ACTION_DONE
        ) {
          rendering.onSignIn(deviceCode)
          return true
        }
        return false
      }
    })

    // Runs after setConfig so the newly built config's button reflects the current text.
    updateEnabledState()
  }

  /**
   * Maps DeviceCodeRendering's legacy key to this layout, placing it with a right stable action
   * bar and tagging it with the welcome device-code analytics name.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      DeviceCodeRendering::class.asLegacyScreenKey(),
      com.squareup.ui.login.impl.R.layout.device_code_login_view,
      ScreenHint(
          spot = Spots.RIGHT_STABLE_ACTION_BAR,
          analyticsName = RegisterViewName.WELCOME_DEVICE_CODE_SIGN_IN.value
      ),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  private fun updateEnabledState() {
    // isBlank treats both "" and "   " as empty, so whitespace-only input keeps sign-in disabled.
    actionBar.setPrimaryButtonEnabled(!deviceCode.isBlank())
  }

  private fun indicateError() {
    // A listener is attached to the edit text before each start, and focus then returns to the
    // field so the user can correct the code.
    shakeAnimation.setAnimationListener(ShakeAnimationListener(deviceCodeField.editText))
    deviceCodeField.startAnimation(shakeAnimation)
    deviceCodeField.requestFocus()
  }
}
