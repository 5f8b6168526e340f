/*
 * Runs the SMS two-factor enrollment screen. The views are looked up once, when the runner is
 * built; each new rendering then rewires the action bar, the keyboard send action and back
 * handling to that rendering's event callbacks. The injected Factory is handed to a
 * LayoutRunnerCoordinator through Binding, which builds one runner per inflated view. Typed text
 * is scrubbed as it changes, and then the Next button's enabled state is recomputed. Submitting
 * trims the text and sends an EnrollInSms event, or shakes the field when nothing remains.
 */
package com.squareup.ui.login

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.validation.ShakeAnimation
import com.squareup.register.widgets.validation.ShakeAnimationListener
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.LinkSpan
import com.squareup.ui.XableEditText
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollSmsRendering
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class EnrollSmsLayoutRunner(
  private val view: View,
  private val res: Res,
  private var scrubber: PhoneNumberScrubber
) : LayoutRunner<EnrollSmsRendering> {
  private val actionBar: MarinActionBar =
    view.findById<ActionBarView>(com.squareup.ui.login.impl.R.id.stable_action_bar).presenter
  private val title: MessageView = view.findById(com.squareup.ui.login.impl.R.id.title)
  private val subtitle: MessageView = view.findById(com.squareup.marin.R.id.subtitle)
  private val phoneNumberField: XableEditText =
    view.findById(com.squareup.ui.login.impl.R.id.mobile_phone_number_field)
  private val hint: MessageView = view.findById(com.squareup.ui.login.impl.R.id.hint)

  init {
    // This call can run here because every view field above is assigned before the init block.
    // With an empty field it starts Next disabled.
    updateActionState()
    title.setText(R.string.two_factor_enroll_title)
    subtitle.setText(R.string.two_factor_enroll_subtitle)
    hint.text = LinkSpan.Builder(view.context)
        .pattern(R.string.two_factor_enroll_sms_hint, "learn_more")
        .url(R.string.two_factor_auth_url)
        .clickableText(com.squareup.common.strings.R.string.learn_more)
        .asCharSequence()

    phoneNumberField.addTextChangedListener(
        object : ScrubbingTextWatcher(scrubber, phoneNumberField) {
          override fun afterTextChanged(s: Editable) {
            // Scrubbing runs first, so the enabled state below is computed from the scrubbed text.
            super.afterTextChanged(s)
            updateActionState()
          }
        })
    phoneNumberField.requestFocus()
  }

  override fun showRendering(
    rendering: EnrollSmsRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // The config is rebuilt for each rendering so that the button lambdas capture the newest
    // rendering rather than a stale one.
    actionBar.setConfig(MarinActionBar.Config.Builder()
        .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.next))
        .showPrimaryButton { maybeEnroll(this, rendering) }
        .setUpButtonGlyphNoText(
            GlyphTypeface.Glyph.BACK_ARROW,
            res.getString(com.squareup.ui.login.impl.R.string.back)
        )
        .showUpButton { rendering.onEvent(AuthenticatorEvent.GoBack) }
        .build())

    phoneNumberField.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
      ): Boolean {
        // Only the IME send action submits. Returning false for other actions leaves them
        // unconsumed, so the default editor handling still applies.
        return when (actionId) {
          EditorInfo.IME_ACTION_SEND -> maybeEnroll(this@EnrollSmsLayoutRunner, rendering)

          else -> false
        }
      }
    })

    view.setBackHandler { rendering.onEvent(AuthenticatorEvent.GoBack) }
  }

  /**
   * Keys this layout to EnrollSmsRendering and places it in the right stable-action-bar spot.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      EnrollSmsRendering::class.asLegacyScreenKey(),
      com.squareup.ui.login.impl.R.layout.enroll_sms_view,
      ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  class Factory @Inject constructor(
    private val res: Res,
    private val scrubber: PhoneNumberScrubber
  ) {
    fun create(view: View): EnrollSmsLayoutRunner {
      return EnrollSmsLayoutRunner(view, res, scrubber)
    }
  }

  /** Enables the primary action bar button only when a phone number has been entered. */
  fun updateActionState() {
    actionBar.setPrimaryButtonEnabled(isPhoneNumberValid)
  }

  /**
   * The result doubles as the editor-action return value: true only when the enroll event was
   * sent.
   */
  private fun maybeEnroll(
    runner: EnrollSmsLayoutRunner,
    rendering: EnrollSmsRendering
  ): Boolean {
    return when {
      runner.isPhoneNumberValid -> {
        rendering.onEvent(AuthenticatorEvent.EnrollInSms(runner.phoneNumber.toString()))
        true
      }
      else -> {
        runner.indicatePhoneNumberError()
        false
      }
    }
  }

  /**
   * Strips leading and trailing characters with code at most 32. For " 555 ": off moves from 0 to
   * 1, the '5' at 1 sets st, then len drops from 4 to 3, giving subSequence(1, 4) = "555". Empty
   * text skips the loop and yields an empty sequence, and null text yields "".
   */
  private val phoneNumber: CharSequence
    get() {
      fun Char.isTrim() = code <= 32 // ' '
      return phoneNumberField.text?.run {
        var len = length - 1
        var off = 0
        // 0 until the first non-trimmed character from the start has been found.
        var st = 0

        while (off <= len) {
          val check = if (st == 0) off else len
          val trim = get(check).isTrim()
          if (st == 0) {
            if (!trim) st = 1 else off += 1
          } else {
            if (!trim) break else len -= 1
          }
        }

        subSequence(off, len + 1)
      } ?: ""
    }

  /**
   * There is no format check: any non-blank character left after trimming counts as valid.
   */
  private val isPhoneNumberValid: Boolean get() {
    return !phoneNumber.isBlank()
  }

  private fun indicatePhoneNumberError() {
    // A fresh animation is built on each failed submit. Its listener is given the inner edit text.
    val animation = ShakeAnimation()
    animation.setAnimationListener(ShakeAnimationListener(phoneNumberField.editText))
    phoneNumberField.startAnimation(animation)
  }
}
