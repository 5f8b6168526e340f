/*
 * Builds the view binding that draws an error dialog for legacy screens carrying ErrorDialogScreen
 * data, and maps each WarningText variant to a dialog title and message. The binding makes one
 * themed Mosaic Root per view and routes back presses through it. It subscribes to the screen
 * stream and rebuilds the whole dialog tree on each emission, ending the subscription when the
 * root detaches. Buttons come from the screen's actions through marketButtonForAction.
 */
package com.squareup.ui.login.dialog

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.mosaic.components.VerticalStackUiModel
import com.squareup.mosaic.components.verticalScroll
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.login.AuthenticatorScreenRendering
import com.squareup.ui.login.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupOverflowBehavior
import com.squareup.ui.market.ui.mosaic.buttongroup.marketButtonGroup
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.util.AppNameFormatter
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.addMarketContext
import com.squareup.workflow.pos.mosaic.forceMarketDesign

// Themed Mosaic root that re-renders the error dialog for every screen emitted.
public val errorDialogScreenRenderer: BasePosViewBuilder.Binding =
  BasePosViewBuilder.bindViewBuilder(
    ErrorDialogScreen::class.asLegacyScreenKey(),
    ScreenHint().forceMarketDesign(),
  ) { screens, context, _, viewEnvironment ->
    val themedContext = ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho)
    // Market locals are derived from the themed context, starting from empty locals, so every
    // model under the root resolves market styling from them.
    val marketLocals = addMarketContext(themedContext, Locals.EMPTY)
    val root = Root(themedContext, locals = marketLocals)
    root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
    // Back presses on this root go to the dispatcher taken from the view environment.
    root.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    // Ties the screen subscription to the root's attachment, so no update runs on a detached view.
    root.disposeOnDetach {
      screens.subscribe { legacyScreen ->
        root.update {
          // The data must be an ErrorDialogScreen, or the cast throws inside the subscriber.
          val screen = legacyScreen.data as ErrorDialogScreen
          MosaicBindingContext(root, this).marketTheme {
            marketModalInset {
              val stylesheet = marketStylesheet()
              blueprint(extendVertically = false) {
                // The stack is built first and attached only by the add call after it, with the
                // blueprint's current locals passed down to its children.
                val verticalStack = VerticalStackUiModel(createParams()).locals(locals)
                verticalStack.apply {
                  marketLabel(
                    screen.title,
                    style = labelStyle(MarketLabelType.HEADING_30)
                  )
                  spacing(stylesheet.spacings.spacing100)
                  // The title sits outside this scroll, so a long message and many buttons scroll
                  // while the heading stays in place.
                  verticalScroll {
                    blueprint(extendVertically = false) {
                      vertical {
                        marketLabel(
                          screen.message,
                          style = labelStyle(MarketLabelType.PARAGRAPH_30)
                        )
                        spacing(stylesheet.spacings.spacing200)
                        marketButtonGroup(
                          MarketButtonGroupDistribution.Stacked,
                          MarketButtonGroupOverflowBehavior.Stack
                        ) {
                          // Secondary buttons come first and the primary button last, so the
                          // stacked group ends with the primary one; with two secondary actions
                          // the primary is the third button.
                          for (action in screen.secondaryActions) {
                            marketButtonForAction(action, Button.Rank.SECONDARY)
                          }
                          marketButtonForAction(screen.primaryAction, Button.Rank.PRIMARY)
                        }
                      }
                    }
                  }
                }
                // Without this add, the stack assembled above would never reach the blueprint and
                // the dialog would render empty.
                add(verticalStack)
              }
            }
          }
        }
      }
    }
    root
  }

/**
 * Copies the action's title and press handler onto a market button, with its style chosen by rank.
 */
private fun <P : Any> UiModelContext<P>.marketButtonForAction(
  action: AuthenticatorScreenRendering.ErrorDialogRendering.Action,
  rank: Button.Rank
) {
  marketButton(
    text = action.title,
    style = buttonStyle(rank),
    onClick = action.onPress
  )
}

/**
 * The when covers every variant listed and has no else branch; both device code failures share the
 * login failed title, while a custom warning's own title is wrapped as fixed text.
 */
internal fun WarningText.title(): TextModel<String> = when (this) {
  WarningText.AccountStatusErrorText -> ResourceString(R.string.account_status_error_title)
  WarningText.DeviceCodeLoginFailedText -> ResourceString(R.string.login_failed_title)
  WarningText.ProvidedDeviceCodeAuthFailedText -> ResourceString(R.string.login_failed_title)
  WarningText.NetworkErrorText ->
    ResourceString(com.squareup.common.strings.R.string.network_error_title)
  WarningText.ServerErrorText ->
    ResourceString(com.squareup.services.hairball.R.string.square_server_error_title)
  WarningText.CaptchaServerErrorText -> ResourceString(R.string.login_captcha_failed_title)
  WarningText.SessionExpired ->
    ResourceString(com.squareup.common.strings.R.string.session_expired_title)
  WarningText.ForgotPasswordInvalidEmailText ->
    ResourceString(R.string.login_validation_email_invalid_title)
  is WarningText.CustomWarningText -> FixedText(title)
}

/**
 * Returns one message per variant, mostly as resource strings resolved later; a custom warning's
 * own message is wrapped as fixed text.
 */
internal fun WarningText.message(appNameFormatter: AppNameFormatter): TextModel<String> = when (
  this
) {
  WarningText.AccountStatusErrorText -> ResourceString(R.string.account_status_error_message)
  // Unlike the titles, the two device code failures get different messages here.
  WarningText.DeviceCodeLoginFailedText -> ResourceString(R.string.device_code_login_failed_message)
  WarningText.ProvidedDeviceCodeAuthFailedText ->
    ResourceString(R.string.device_code_auth_failed_message)
  WarningText.NetworkErrorText ->
    ResourceString(com.squareup.common.strings.R.string.network_error_message)
  WarningText.ServerErrorText ->
    ResourceString(com.squareup.services.hairball.R.string.square_server_error_message)
  WarningText.CaptchaServerErrorText -> ResourceString(R.string.login_captcha_failed_message)
  // SessionExpired is resolved right away through the formatter so its text carries the app name,
  // then turned into a String and wrapped as fixed text rather than a resource.
  WarningText.SessionExpired -> FixedText(
    appNameFormatter.getStringWithAppName(com.squareup.common.strings.R.string.session_expired_message)
      .toString()
  )
  WarningText.ForgotPasswordInvalidEmailText ->
    ResourceString(R.string.login_validation_email_invalid_message)
  is WarningText.CustomWarningText -> FixedText(message)
}
