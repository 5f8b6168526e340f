/*
 * Turns login failures into error dialog renderings, each with one primary action and a list of
 * secondary actions. A warning gets a dismiss action and an optional retry. A server Alert has its
 * buttons mapped to actions. What a button does when pressed depends on which of its action fields
 * is set, and it is routed to the handler's URL, reset-password or dismiss callback. Only the
 * alert handler variant carries the URL and reset-password callbacks.
 */
package com.squareup.ui.login.workflows

import com.squareup.authenticator.services.AuthenticationCallResult
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.common.strings.R
import com.squareup.logging.RemoteLog
import com.squareup.protos.multipass.mobile.Alert
import com.squareup.protos.multipass.mobile.AlertButton
import com.squareup.protos.multipass.mobile.AlertButtonActionBeginFlow.Flow.NONE
import com.squareup.protos.multipass.mobile.AlertButtonActionBeginFlow.Flow.RESET_PASSWORD
import com.squareup.protos.multipass.mobile.AlertButtonActionOpenUrl.DEFAULT_DISMISS_AFTER_OPEN
import com.squareup.ui.login.AuthenticatorScreenRendering.ErrorDialogRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ErrorDialogRendering.Action
import com.squareup.ui.login.workflows.ErrorDialogRenderingFactory.ErrorDialogHandler.AlertErrorDialogHandler
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString

/**
 * Builds [ErrorDialogRendering]s from login failures, warnings and alerts.
 */
object ErrorDialogRenderingFactory {

  fun fromFailure(
    failure: AuthenticationCallResult.Failure,
    handler: AlertErrorDialogHandler
  ): ErrorDialogRendering {
    // This when has no else branch, so it must cover every Failure subtype; a new subtype would
    // stop compiling here.
    return when (failure) {
      is FailureWithWarning -> fromWarning(failure.warning, handler)
      is FailureWithAlert -> fromAlert(failure.alert, handler)
    }
  }

  fun fromWarning(
    warning: WarningText,
    handler: ErrorDialogHandler,
    onRetry: (() -> Unit)? = null
  ) = ErrorDialogRendering(
      error = warning,
      primaryAction = dismissAction(
          handler = handler,
          asOnlyAction = onRetry == null
      ),
      secondaryActions = listOfNotNull(maybeRetryAction(onRetry))
  )

  fun fromAlert(
    alert: Alert,
    handler: AlertErrorDialogHandler
  ): ErrorDialogRendering {
    // The dismiss action is built up front because it ends up either as the primary action or as
    // the last secondary action.
    var primaryAction: Action? = null

    val dismissAction = dismissAction(handler)
    val secondaryActions = mutableListOf<Action>()

    alert.primary_button?.let { primaryAction = it.toAction(handler) }
    // map is used only for its side effect, which appends each other button's action in the
    // alert's order.
    alert.other_buttons.map { secondaryActions += it.toAction(handler) }

    // With a primary button, dismiss goes after the other buttons, so primary A with others B and
    // C gives secondaries [B, C, Dismiss]. Without one, dismiss becomes the primary action.
    primaryAction?.let { secondaryActions += dismissAction }

    return ErrorDialogRendering(
        error = CustomWarningText(
            title = alert.title,
            message = alert.message
        ),
        primaryAction = primaryAction ?: dismissAction,
        secondaryActions = secondaryActions
    )
  }

  /**
   * The label is OK when dismiss is the dialog's only action and Dismiss otherwise. fromAlert
   * always gets Dismiss.
   */
  private fun dismissAction(
    handler: ErrorDialogHandler,
    asOnlyAction: Boolean = false
  ) = Action(
      ResourceString(if (asOnlyAction) R.string.ok else R.string.dismiss),
      onPress = handler.onDismiss
  )

  /**
   * Returns null when no retry callback is given, so listOfNotNull in fromWarning leaves the
   * secondary actions empty.
   */
  private fun maybeRetryAction(onRetry: (() -> Unit)?) =
    onRetry?.let { Action(ResourceString(R.string.retry), onPress = onRetry) }

  private fun AlertButton.toAction(handler: AlertErrorDialogHandler) =
    Action(FixedText(title)) {
      when {
        // Action fields are checked in the order open_url, begin_flow, dismiss, and the first one
        // that is set wins. A missing dismiss_after_open falls back to the proto default.
        open_url != null -> open_url.let {
          val dismissAfterOpen =
            it.dismiss_after_open ?: DEFAULT_DISMISS_AFTER_OPEN
          handler.onOpenUrl(it.url, dismissAfterOpen)
        }
        begin_flow != null -> begin_flow.let {
          // A begin_flow with no flow throws when the button is pressed, not when the dialog is
          // built.
          when (it.flow ?: throw IllegalArgumentException("Expected flow not to be null.")) {
            RESET_PASSWORD -> handler.onResetPassword()
            NONE -> handler.onDismiss()
          }
        }
        dismiss != null -> handler.onDismiss()
        else -> {
          // A button with none of the known action fields is logged remotely and then acts as a
          // dismiss.
          RemoteLog.w(
              RuntimeException("Unknown login alert button action, dismissing by default.")
          )
          handler.onDismiss()
        }
      }
    }

  /**
   * Supplies the callbacks for an error dialog's actions.
   *
   * @property onDismiss invoked when the user taps the dialog's dismiss action.
   */
  sealed class ErrorDialogHandler {
    abstract val onDismiss: () -> Unit

    /**
     * This variant supplies only a dismiss callback, which fits fromWarning because it never reads
     * the other callbacks.
     */
    data class WarningErrorDialogHandler(override val onDismiss: () -> Unit) : ErrorDialogHandler()

    /**
     * Used for dialogs whose buttons come from a remotely configured [Alert].
     *
     * @property onOpenUrl invoked with the button's url and whether the dialog should be
     * dismissed after opening it.
     */
    data class AlertErrorDialogHandler(
      override val onDismiss: () -> Unit,
      val onOpenUrl: (url: String, shouldDismiss: Boolean) -> Unit,
      val onResetPassword: () -> Unit
    ) : ErrorDialogHandler()
  }
}
