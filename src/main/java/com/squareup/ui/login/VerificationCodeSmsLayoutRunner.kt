/*
 * Drives the SMS two-factor verification screen. Views are looked up and wired once at
 * construction, then each showRendering call rebuilds the action bar, editor action, back handler
 * and subtitle from the latest VerifyCodeSmsRendering. User actions return to the workflow as
 * events through rendering.onEvent: GoBack, ResendSmsCode, or VerifySmsCode carrying the trimmed
 * code and the remember-device toggle state. The primary button is enabled only while the code is
 * non-blank, kept current by a text watcher and by every render. Factory supplies Res and
 * ToastFactory, and Binding ties the rendering type to its layout and to a LayoutRunnerCoordinator
 * built with factory::create.
 */
package com.squareup.ui.login

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.register.widgets.validation.ShakeAnimation
import com.squareup.register.widgets.validation.ShakeAnimationListener
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Spannables.span
import com.squareup.ui.LinkSpan
import com.squareup.ui.XableEditText
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.ResendSmsCode
import com.squareup.ui.login.AuthenticatorEvent.VerifySmsCode
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeSmsRendering
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.Res
import com.squareup.util.ToastFactory
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.widgets.list.ToggleButtonRow
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class VerificationCodeSmsLayoutRunner(
  private val view: View,
  private val res: Res,
  private val toastFactory: ToastFactory
) : LayoutRunner<VerifyCodeSmsRendering> {
  private val actionBar: ActionBarView = view.findById(com.squareup.ui.login.impl.R.id.stable_action_bar)
  private val title: MessageView = view.findById(com.squareup.ui.login.impl.R.id.title)
  private val subtitle: MessageView = view.findById(com.squareup.marin.R.id.subtitle)
  private val verificationCodeField: XableEditText =
    view.findById(com.squareup.ui.login.impl.R.id.verification_code_field)
  private val rememberThisDeviceToggle: ToggleButtonRow =
    view.findById(com.squareup.ui.login.impl.R.id.remember_this_device)

  /**
   * Last resend counter value a toast was shown for. Starting at -1 means a first counter of 0
   * shows the toast once; later renders still carrying 0 show nothing until the counter changes to
   * 1.
   */
  private var showResendSuccessToastCounter = -1

  /**
   * Null text reads as empty and whitespace is trimmed, so " 123 " is sent as "123" and input made
   * only of spaces counts as blank.
   */
  private val verificationCode: String
    get() = verificationCodeField.text?.toString()?.trim() ?: ""

  private val rememberThisDeviceIsChecked: Boolean
    get() = rememberThisDeviceToggle.isChecked

  init {
    title.setText(com.squareup.ui.login.R.string.two_factor_verification_sms_title)

    // Updates the primary button after every edit, so it follows the field's contents without
    // waiting for a new rendering.
    verificationCodeField.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
        updateEnabledState()
      }
    })
    verificationCodeField.requestFocus()

    rememberThisDeviceToggle.setText(
      view.resources.getString(com.squareup.ui.login.R.string.two_factor_verification_remember_this_device)
    )
  }

  override fun showRendering(
    rendering: VerifyCodeSmsRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebuilt on each render so the button lambdas capture the current rendering rather than one
    // from an earlier call.
    actionBar.presenter.setConfig(
      MarinActionBar.Config.Builder()
        .setPrimaryButtonText(view.resources.getString(com.squareup.ui.login.R.string.two_factor_verify))
        .showPrimaryButton { verifyCode(rendering, this) }
        .setUpButtonGlyphNoText(
          GlyphTypeface.Glyph.BACK_ARROW,
          view.resources.getString(com.squareup.ui.login.impl.R.string.back)
        )
        .showUpButton { rendering.onEvent(GoBack) }
        .build()
    )

    // Replaced on each render for the same reason: the listener must send events to the current
    // rendering.
    verificationCodeField.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        view: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?
      ): Boolean {
        // A blank code shakes the field. Returning false leaves any other action, or a blank
        // code, to the editor's default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEND && isVerificationCodeValid()) {
          verifyCode(rendering, this@VerificationCodeSmsLayoutRunner)
          true
        } else {
          if (!isVerificationCodeValid()) indicateVerificationCodeError()
          false
        }
      }
    })

    view.setBackHandler { rendering.onEvent(GoBack) }

    // When enabled, the link is blue and sends ResendSmsCode. Otherwise it shows the pending text
    // in gray, and the default empty click handler does nothing.
    if (rendering.data.resendCodeLinkEnabled) {
      applyResendCodeLink(
        screen = rendering.data,
        colorId = com.squareup.marin.R.color.marin_blue,
        textId = R.string.two_factor_resend_code
      ) {
        rendering.onEvent(ResendSmsCode)
      }
    } else {
      applyResendCodeLink(
        screen = rendering.data,
        colorId = com.squareup.marin.R.color.marin_light_gray,
        textId = R.string.two_factor_resend_code_pending
      )
    }
    // Runs after setConfig so the newly applied action bar config reflects the field's current
    // contents.
    updateEnabledState()

    // Show the toast only once for each new counter value.
    rendering.data.showResendSuccessToastCounter?.let {
      if (it != showResendSuccessToastCounter) {
        showResendSuccessToastCounter = it
        toastFactory.showText(R.string.two_factor_resend_code_toast, Toast.LENGTH_SHORT)
      }
    }
  }

  /**
   * The code and toggle are read when the user acts, not when the rendering arrives, so the event
   * carries what is on screen at that moment.
   */
  private fun verifyCode(
    rendering: VerifyCodeSmsRendering,
    runner: VerificationCodeSmsLayoutRunner
  ) {
    rendering.onEvent(VerifySmsCode(runner.verificationCode, runner.rememberThisDeviceIsChecked))
  }

  private fun isVerificationCodeValid() = verificationCode.isNotBlank()

  /**
   * Rebuilds the whole subtitle: the phone number in medium weight and the resend link are filled
   * into the phone_number and resend_code placeholders of the phrase.
   */
  private fun applyResendCodeLink(
    screen: VerifyCodeSms,
    colorId: Int,
    textId: Int,
    onNextPress: () -> Unit = {}
  ) {
    val resendCodeLink = LinkSpan.Builder(subtitle.context).clickableText(textId)
        .clickableSpan(
          object : LinkSpan(res.getColor(colorId)) {
            override fun onClick(widget: View) {
              onNextPress()
            }
          })
        .asSpannable()

    // Uses the description when present and falls back to the raw SMS phone number when it is
    // null.
    val phoneNumber = screen.smsTwoFactorDetails.description ?: screen.smsTwoFactorDetails.sms.phone
    subtitle.setText(
      res.phrase(com.squareup.ui.login.R.string.two_factor_verification_sms_subtitle)
        .put(
          "phone_number",
          phoneNumber.span(
            FontSpan(
              subtitle.context,
              MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
            )
          )
        )
        .put("resend_code", resendCodeLink)
        .format()
    )
  }

  /**
   * Public so it can be driven from outside as well as from the text watcher and showRendering.
   */
  fun updateEnabledState() {
    actionBar.presenter.setPrimaryButtonEnabled(isVerificationCodeValid())
  }

  /**
   * Shakes the whole field, with the listener tied to its inner edit text, to signal a blank code.
   */
  private fun indicateVerificationCodeError() {
    ShakeAnimation().apply {
      setAnimationListener(ShakeAnimationListener(verificationCodeField.editText))
    }.also {
      verificationCodeField.startAnimation(it)
    }
  }

  /**
   * Injected holder for the shared dependencies. Each view handed to create gets its own runner.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val toastFactory: ToastFactory
  ) {
    fun create(view: View): VerificationCodeSmsLayoutRunner {
      return VerificationCodeSmsLayoutRunner(view, res, toastFactory)
    }
  }

  /**
   * Registers the layout for VerifyCodeSmsRendering in the right-hand stable action bar spot. The
   * coordinator calls factory::create to build a runner for the inflated view.
   */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    VerifyCodeSmsRendering::class.asLegacyScreenKey(),
    com.squareup.ui.login.impl.R.layout.verification_code_sms_view,
    ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )

}
