/*
 * Holds the title, message and actions of a login error dialog as a market screen, and builds
 * itself from an authenticator error rendering through its companion factory.
 */
package com.squareup.ui.login.dialog

import com.squareup.ui.login.AuthenticatorScreenRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.AppNameFormatter
import com.squareup.workflow.pos.legacy.MarketScreen

data class ErrorDialogScreen(
  val title: TextModel<String>,
  val message: TextModel<String>,
  val primaryAction: AuthenticatorScreenRendering.ErrorDialogRendering.Action,
  val secondaryActions: List<AuthenticatorScreenRendering.ErrorDialogRendering.Action> = emptyList()
) : MarketScreen {
  companion object {
    /**
     * Copies the primary and secondary actions unchanged and resolves only the title and message
     * from the rendering's error; the message is the only part that takes the app name formatter.
     */
    fun fromErrorDialogScreen(
      screen: AuthenticatorScreenRendering.ErrorDialogRendering,
      appNameFormatter: AppNameFormatter
    ): ErrorDialogScreen =
      ErrorDialogScreen(
          screen.error.title(),
          screen.error.message(appNameFormatter),
          screen.primaryAction,
          screen.secondaryActions
      )
  }
}
