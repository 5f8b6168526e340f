/*
 * Renders a full-page sign-in form for a device code through a Mosaic view factory. The form has a
 * title with back navigation, a paragraph with a learn-more link, a code text field and a primary
 * sign-in button. All state lives outside the screen: deviceCodeState holds the field's text,
 * deviceCodeFormatter rewrites typed text, and the two callbacks report user actions. The system
 * back handler and the page's back control both call onBackPressed. The button and the keyboard's
 * continue action both call onSignInPressed. The field and its accessories read the same
 * deviceCodeState.
 */
package com.squareup.ui.login.devicecode

import android.text.InputType
import android.text.method.LinkMovementMethod
import com.squareup.ui.LinkSpanModel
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
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.mosaic.core.string
import com.squareup.util.EditTexts
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.marketcolormigration.R as MarketColorR
import com.squareup.noho.R as NohoR
import com.squareup.ui.login.R as LoginR
import com.squareup.workflow.pos.mosaic.R as MosaicR

/**
 * Screen for entering a device code to sign in.
 */
data class DeviceCodeScreen(
  val deviceCodeState: MarketValidatedFieldState,
  val deviceCodeFormatter: MarketTextFormatter,
  val onSignInPressed: () -> Unit,
  val onBackPressed: () -> Unit
) : LayerRendering, AndroidViewRendering<DeviceCodeScreen> {
  override val viewFactory: ViewFactory<DeviceCodeScreen> = MosaicViewFactoryImpl(
      DeviceCodeScreen::class,
      MosaicR.id.mosaic_binding_root,
      NohoR.style.Theme_Noho
  ) {
    // Routes system back presses to the same callback the page layout receives.
    setBackHandler { onBackPressed() }

    pageLayout(
        string(R.string.device_code_title),
        onBackPressed,
        {
          marketButton(
              string(LoginR.string.sign_in_title),
              style = buttonStyle(Button.Rank.PRIMARY),
              onClick = onSignInPressed
          ) {
            id = R.id.sign_in_button
          }
        },
        false
    ) { stylesheet ->
      marketLabel(style = labelStyle(MarketLabelType.PARAGRAPH_30)) {
        custom {
          // Without a link movement method, the learn-more link span in this label would not
          // respond to taps.
          movementMethod = LinkMovementMethod.getInstance()
        }
        // The learn_more_link placeholder in the subtitle is filled with a link span built from
        // the link text, the URL string and the emphasis colour.
        text = PhraseModel(R.string.device_code_subtitle)
            .with(
                "learn_more_link",
                LinkSpanModel(
                    R.string.learn_more_link,
                    LoginR.string.device_code_url,
                    MarketColorR.color.market_color_migration_emphasis_fill
                )
            )
      }

      spacing(stylesheet.spacings.spacing200)

      marketTextField(string(R.string.device_code_hint_v2)) {
        id = R.id.device_code_field
        useTextState(deviceCodeState)
        textFormatter = deviceCodeFormatter
        customOnce {
          // Focus is requested and the keyboard is shown as soon as the field is set up, so the
          // user can type right away.
          EditTexts.requestFocusAndShowKeyboard(this)
          setOnContinueListener { onSignInPressed() }
          // Asks the keyboard for capital letters and no word suggestions, since the input is a
          // code and not prose.
          inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
              InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
      }
      // Shares deviceCodeState with the field above, so the accessories reflect the same value.
      marketFieldAccessories {
        useTextState(deviceCodeState)
      }
    }
  }
}
