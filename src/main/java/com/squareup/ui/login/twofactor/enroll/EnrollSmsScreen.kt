/*
 * Renders the SMS step of two-factor enrollment: a titled page with a subtitle, a formatted
 * phone-number field with its accessories, and a primary button that sends the code. The screen
 * only carries the field state, the formatter and two callbacks, and the Mosaic view factory
 * builds the UI from them. Sending can be triggered by the button or by the keyboard's continue
 * action. Going back can be triggered by the system back or by the page's back control.
 */
package com.squareup.ui.login.twofactor.enroll

import android.text.InputType
import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.login.impl.market.R
import com.squareup.ui.login.internal.setOnContinueListener
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.field.marketFieldAccessories
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.mosaic.core.string
import com.squareup.util.EditTexts
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

data class EnrollSmsScreen(
  val phoneNumberFormatter: MarketTextFormatter,
  val phoneNumberFieldState: MarketValidatedFieldState,
  val onSendCodePressed: () -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering, AndroidViewRendering<EnrollSmsScreen> {

  /**
   * The factory binds the Mosaic content into the mosaic_binding_root view id and themes it with
   * Theme_Noho.
   */
  override val viewFactory: ViewFactory<EnrollSmsScreen> = MosaicViewFactoryImpl(
      EnrollSmsScreen::class,
      com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
      com.squareup.noho.R.style.Theme_Noho
  ) {
    // System back goes to the same callback that pageLayout gets, so both back paths behave alike.
    setBackHandler { onBackPressed() }
    pageLayout(
        title = string(R.string.two_factor_enroll_sms_title),
        onBackPressed = onBackPressed,
        pageActionsBlock = {
          marketButton(
              text = string(R.string.two_factor_enroll_sms_send_code),
              style = buttonStyle(rank = Button.Rank.PRIMARY),
              onClick = onSendCodePressed
          )
        },
        useFixedFooterOnNarrowLayout = false
    ) { stylesheet ->
      marketLabel(
          text = string(R.string.two_factor_enroll_sms_subtitle),
          style = labelStyle(type = MarketLabelType.PARAGRAPH_30)
      )
      // Puts the stylesheet's spacing200 gap between the subtitle paragraph and the phone field.
      spacing(stylesheet.spacings.spacing200)
      marketTextField(string(R.string.two_factor_enroll_sms_hint_v2)) {
        id = R.id.phone_number_field
        // The same field state is read again by the accessories below, so both show the same
        // entered value.
        useTextState(phoneNumberFieldState)
        // The formatter shapes how the entered phone number is displayed.
        textFormatter = phoneNumberFormatter
        // This block configures the underlying field view: it focuses it, opens the keyboard, and
        // sets the input type.
        customOnce {
          EditTexts.requestFocusAndShowKeyboard(this)
          // The keyboard's continue action sends the code, just as the primary button does.
          setOnContinueListener { onSendCodePressed() }
          // Shows a phone keypad and turns off text suggestions.
          inputType = InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
      }
      // The accessories use the same field state as the text field above.
      marketFieldAccessories {
        useTextState(phoneNumberFieldState)
      }
    }
  }
}
