/*
 * Renders a confirmation-code entry screen and sends user actions back through the screen's
 * onEvent callback. Views are looked up once when the runner is built. Each new rendering then
 * rewires the back handler, action bar, help link and continue button to the latest screen, and
 * shows or hides the title and message from its data. The continue button stays disabled while the
 * input is blank; this is checked once at start and again after each debounced text change. The
 * companion object ties this runner to its layout and screen key.
 */
package com.squareup.balance.core.common

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.squareup.balance.core.R
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen.Event.CodeConfirmationData
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen.Event.GoBack
import com.squareup.balance.core.common.BalanceConfirmationCodeScreen.Event.ResendConfirmationCode
import com.squareup.container.spot.Spots
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.debounce.Debouncers.debounceRunnable
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getValue
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import android.text.Editable

class BalanceConfirmationCodeLayoutRunner(
  private val view: View
) : LayoutRunner<BalanceConfirmationCodeScreen> {
  /**
   * Views are resolved from the inflated layout once, and later renderings reuse them.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val codeConfirmationInput: EditText =
      view.findViewById(R.id.square_card_activation_code_confirmation_input)
  private val codeConfirmationHelp: MessageView =
      view.findViewById(R.id.square_card_activation_code_confirmation_help)
  private val codeMessageTitle: TextView =
      view.findViewById(R.id.card_activation_confirm_code_title)
  private val codeMessageBody: TextView =
      view.findViewById(R.id.square_card_activation_code_help_message)
  private val continueButton: Button =
      view.findViewById(R.id.square_card_activation_code_confirmation_continue_button)

  /**
   * The explicit first check disables the button while the field is empty, because the text
   * watcher only fires on later edits.
   */
  init {
    updateContinueButton()
    initCodeConfirmationInput()
  }

  override fun showRendering(
    rendering: BalanceConfirmationCodeScreen,
    viewEnvironment: ViewEnvironment
  ) = update(view, rendering)

  /**
   * This runs for every rendering. Listeners are replaced each time so they capture the newest
   * screen and its onEvent rather than a stale one.
   */
  private fun update(
    view: View,
    screen: BalanceConfirmationCodeScreen
  ) {
    view.setBackHandler { screen.handleBack() }
    screen.updateActionBar()
    screen.updateLayout(view)
    screen.updateTitleAndMessage(codeMessageTitle, codeMessageBody)
  }

  private fun BalanceConfirmationCodeScreen.handleBack() {
    onEvent(GoBack)
  }

  private fun BalanceConfirmationCodeScreen.updateLayout(view: View) {
    codeConfirmationHelp.run {
      // The help pattern's resend_email placeholder becomes a clickable link that sends
      // ResendConfirmationCode.
      setText(
          LinkSpan.Builder(view.getContext())
              .pattern(R.string.card_activation_confirm_code_help, "resend_email")
              .clickableText(R.string.card_activation_confirm_code_help_resend_email)
              .clickableSpan(object : LinkSpan(com.squareup.noho.R.color.noho_text_help_link) {
                override fun onClick(widget: View) {
                  onEvent(ResendConfirmationCode)
                }
              })
              .asCharSequence()
      )
    }

    continueButton.run {
      setText(data.buttonText)
      // The input is read at tap time, so the event carries whatever text is in the field at that
      // moment.
      setOnClickListener(
          debounceRunnable {
            onEvent(
                CodeConfirmationData(codeConfirmationInput.getValue())
            )
          }
      )
    }
  }

  /**
   * Each view is hidden on its own, so a screen can show a message without a title, or a title
   * without a message.
   */
  private fun BalanceConfirmationCodeScreen.updateTitleAndMessage(
    titleView: TextView,
    messageView: TextView
  ) {
    titleView.setTextOrHide(data.messageTitle)
    messageView.setTextOrHide(data.message)
  }

  // A resource id of -1 means the view has no text and is hidden.
  private fun TextView.setTextOrHide(
    @StringRes textRes: Int
  ) {
    if (textRes != -1) {
      visibility = VISIBLE
      setText(textRes)
    } else {
      visibility = GONE
    }
  }

  /**
   * Only the button's enabled state follows typing; the code itself is sent only when continue is
   * tapped.
   */
  private fun initCodeConfirmationInput() {
    codeConfirmationInput.addTextChangedListener(object : DebouncedTextWatcher() {
      override fun doAfterTextChanged(s: Editable) {
        updateContinueButton()
      }
    })
  }

  /**
   * The config is rebuilt from the existing one, so settings not touched here are kept. The X up
   * button goes back, the same as the back handler.
   */
  private fun BalanceConfirmationCodeScreen.updateActionBar() {
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .apply {
              setTitle(ResourceString(data.title))
              setUpButton(UpIcon.X) { handleBack() }
            }
            .build()
    )
  }

  /**
   * Whitespace-only input counts as blank, so a code of "  " leaves the button disabled.
   */
  private fun updateContinueButton() {
    val code = codeConfirmationInput.getValue()
    continueButton.isEnabled = !code.isBlank()
  }

  /**
   * Maps the screen key to this layout with a cross-fade, and builds a coordinator that creates
   * one runner per inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      BalanceConfirmationCodeScreen::class.asLegacyScreenKey(),
      R.layout.square_card_code_confirmation_view,
      ScreenHint(spot = Spots.HERE_CROSS_FADE),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::BalanceConfirmationCodeLayoutRunner, viewEnvironment)
      }
  )
}
