/*
 * Builds the error alert shown during login from the first ErrorDialogRendering emitted by a
 * screen stream. The rendering's WarningText chooses a title and a message through two parallel
 * when expressions, and its actions become buttons. With no secondary actions, a standard themed
 * alert with one positive button is built. Otherwise a custom layout gets one button per action.
 * Factory supplies the AppNameFormatter, and Binding registers the factory for
 * ErrorDialogRendering.
 */
package com.squareup.ui.login

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.AccountStatusErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CaptchaServerErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.DeviceCodeLoginFailedText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ForgotPasswordInvalidEmailText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.NetworkErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ProvidedDeviceCodeAuthFailedText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.ServerErrorText
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.SessionExpired
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.ui.login.AuthenticatorScreenRendering.ErrorDialogRendering
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.AppNameFormatter
import com.squareup.util.Views
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import com.squareup.common.strings.R as CommonR
import com.squareup.services.hairball.R as HairballR
import com.squareup.ui.login.impl.R as ImplR

/**
 * The constructor is private, so instances come only from Factory, which pairs the injected
 * formatter with a screen stream.
 */
class LoginAlertDialogFactory private constructor(
  private val appNameFormatter: AppNameFormatter,
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Only the first emitted screen is used, so later emissions do not change the dialog. A stream
   * that completes without emitting makes the Single fail, and the cast throws if the unwrapped
   * rendering is not an ErrorDialogRendering.
   */
  override fun create(context: Context): Single<AlertDialog> = screens
      .map { screen -> screen.unwrapLayerRendering as ErrorDialogRendering }
      .firstOrError()
      .map {
        // Secondary actions need the custom layout with its own button container.
        when {
          it.secondaryActions.isNotEmpty() -> buildCustomAlert(context, it)
          else -> buildSimpleWarning(context, it)
        }
      }

  /**
   * This is a standard alert whose only button is the primary action. setCancelable(false) stops
   * back presses and outside taps from dismissing it.
   */
  private fun buildSimpleWarning(
    context: Context,
    screen: ErrorDialogRendering
  ): AlertDialog {
    return ThemedAlertDialog.Builder(context)
        .setTitle(getTitle(screen.error).evaluate(context))
        .setMessage(message(screen.error).evaluate(context))
        .setPrimaryButtonAction(screen.primaryAction)
        .setCancelable(false)
        .create()
  }

  private fun buildCustomAlert(
    context: Context,
    screen: ErrorDialogRendering
  ): AlertDialog {
    // The view is inflated with no parent and reaches the dialog through the builder's setView.
    val view = View.inflate(context, ImplR.layout.login_alert_dialog, null)

    val title = Views.findById<TextView>(view, ImplR.id.title)
    val message = Views.findById<TextView>(view, ImplR.id.message)
    val buttonContainer = Views.findById<ViewGroup>(view, ImplR.id.button_container)

    title.text = getTitle(screen.error).evaluate(context)
    message.text = this.message(screen.error).evaluate(context)

    // Secondary actions are added in list order and the primary action last. With two secondary
    // actions, for example, the container holds three buttons with the primary at the end.
    for (action in screen.secondaryActions) {
      buttonContainer.addButtonForAction(action)
    }
    buttonContainer.addButtonForAction(screen.primaryAction)

    return ThemedAlertDialog.Builder(context)
        .setView(view)
        .create()
  }

  /**
   * Wrapped in apply so that it returns the builder and fits in the call chain. The title is
   * evaluated with the builder's own context.
   */
  private fun AlertDialog.Builder.setPrimaryButtonAction(
    action: ErrorDialogRendering.Action
  ) = apply {
    setPositiveButton(action.title.evaluate(context)) { _, _ ->
      action.onPress()
    }
  }

  /**
   * Each button is inflated from its own layout, given the action's title and added to this
   * container. Clicks go through DebouncedOnClickListener, whose doClick calls onPress.
   */
  private fun ViewGroup.addButtonForAction(action: ErrorDialogRendering.Action) {
    Views.inflate<TextView>(ImplR.layout.login_alert_dialog_button, this).apply {
      text = action.title.evaluate(this@addButtonForAction.context)
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          action.onPress()
        }
      })
    }
        .also { addView(it) }
  }

  /**
   * The when is an expression with no else branch, so it must cover every WarningText case, and a
   * new case will not compile until it gets a title here and a message in message.
   * CustomWarningText carries its own strings, which are wrapped as FixedText; the other cases map
   * to string resources.
   */
  private fun getTitle(warningText: WarningText): TextModel<String> {
    return when (warningText) {
      AccountStatusErrorText ->
        ResourceString(R.string.account_status_error_title)

      // Both device code failures share one title but get different messages below.
      DeviceCodeLoginFailedText,
      ProvidedDeviceCodeAuthFailedText ->
        ResourceString(R.string.login_failed_title)

      is CustomWarningText -> FixedText(warningText.title)

      NetworkErrorText ->
        ResourceString(CommonR.string.network_error_title)

      ServerErrorText ->
        ResourceString(HairballR.string.square_server_error_title)

      CaptchaServerErrorText ->
        ResourceString(R.string.login_captcha_failed_title)

      SessionExpired ->
        ResourceString(CommonR.string.session_expired_title)

      ForgotPasswordInvalidEmailText ->
        ResourceString(R.string.login_validation_email_invalid_title)
    }
  }

  private fun message(warningText: WarningText): TextModel<String> {
    return when (warningText) {
      AccountStatusErrorText ->
        ResourceString(R.string.account_status_error_message)

      DeviceCodeLoginFailedText ->
        ResourceString(R.string.device_code_login_failed_message)

      ProvidedDeviceCodeAuthFailedText ->
        ResourceString(R.string.device_code_auth_failed_message)

      is CustomWarningText -> FixedText(warningText.message)

      NetworkErrorText ->
        ResourceString(CommonR.string.network_error_message)

      ServerErrorText ->
        ResourceString(HairballR.string.square_server_error_message)

      CaptchaServerErrorText ->
        ResourceString(R.string.login_captcha_failed_message)

      // This is the only message built eagerly: the app name is formatted in now and the result is
      // frozen as FixedText, while the resource strings are resolved later by evaluate.
      SessionExpired ->
        FixedText(appNameFormatter.getStringWithAppName(CommonR.string.session_expired_message).toString())

      ForgotPasswordInvalidEmailText ->
        ResourceString(R.string.login_validation_email_invalid_message)
    }
  }

  /**
   * Injected holder for AppNameFormatter; each call pairs it with the given screen stream to make
   * a new dialog factory.
   */
  class Factory @Inject constructor(private val appNameFormatter: AppNameFormatter) {
    fun create(
      screens: Observable<out Screen<*, *>>
    ): LoginAlertDialogFactory {
      return LoginAlertDialogFactory(appNameFormatter, screens)
    }
  }

  /**
   * Registers factory::create as the dialog factory for ErrorDialogRendering by delegating
   * DialogBinding to bindDialog.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      ErrorDialogRendering::class,
      factory::create
  )
}
