/*
 * Turns the authenticator's stack of screen renderings into a map of legacy screens with a main
 * layer and a modal layer. render runs the authenticator as a child and passes its output up
 * unchanged. It then hands the stack and the current operation to toLayeredScreen, which calls
 * renderChildFromRendering for each rendering it needs. Each rendering type maps either to one
 * child workflow or to a screen built directly. Outputs from those child workflows are ignored, so
 * the authenticator is the only source of this workflow's output.
 */
package com.squareup.ui.login

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.login.AuthenticatorScreenRendering.DeviceCodeRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EmailPasswordRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollSmsRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ErrorDialogRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ForgotPasswordRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickMerchantRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorMethodRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickUnitRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ProvidedDeviceCodeAuthRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ShowSpinnerRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeGoogleAuthRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeSmsRendering
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.ErrorDialog
import com.squareup.ui.login.analytics.loggableScreen
import com.squareup.ui.login.devicecode.DeviceCodeWorkflow
import com.squareup.ui.login.devicecode.ProvidedDeviceCodeScreen
import com.squareup.ui.login.dialog.ErrorDialogScreen
import com.squareup.ui.login.dialog.LoginSpinnerScreen
import com.squareup.ui.login.emailpassword.EmailPasswordWorkflow
import com.squareup.ui.login.forgotpassword.ForgotPasswordWorkflow
import com.squareup.ui.login.picklocation.LocationPickerWorkflow
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthCodeWorkflow
import com.squareup.ui.login.twofactor.enroll.EnrollGoogleAuthQrWorkflow
import com.squareup.ui.login.twofactor.enroll.EnrollSmsWorkflow
import com.squareup.ui.login.twofactor.enroll.TwoFactorEnrollmentMethodPickerWorkflow
import com.squareup.ui.login.twofactor.verification.TwoFactorVerificationMethodPickerWorkflow
import com.squareup.ui.login.twofactor.verification.VerificationCodeWorkflow
import com.squareup.util.AppNameFormatter
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal.MAIN
import com.squareup.workflow.pos.MainAndModal.MODAL
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Injecting AuthenticatorRendererWorkflow in LoggedOutScope yields this class.
 */
@ContributesBinding(boundType = AuthenticatorRendererWorkflow::class, scope = LoggedOutScope::class)
class MarketAuthenticatorRendererWorkflow
@Inject internal constructor(
  private val authenticator: Authenticator,
  private val appNameFormatter: AppNameFormatter,
  private val emailPasswordWorkflow: EmailPasswordWorkflow,
  private val forgotPasswordWorkflow: ForgotPasswordWorkflow,
  private val deviceCodeWorkflow: DeviceCodeWorkflow,
  private val locationPickerWorkflow: LocationPickerWorkflow,
  private val twoFactorEnrollmentMethodPickerWorkflow: TwoFactorEnrollmentMethodPickerWorkflow,
  private val enrollSmsWorkflow: EnrollSmsWorkflow,
  private val enrollGoogleAuthQrWorkflow: EnrollGoogleAuthQrWorkflow,
  private val enrollGoogleAuthCodeWorkflow: EnrollGoogleAuthCodeWorkflow,
  private val twoFactorVerificationMethodPickerWorkflow: TwoFactorVerificationMethodPickerWorkflow,
  private val verificationCodeWorkflow: VerificationCodeWorkflow,
  internal val logger: AuthenticatorLogger
) : StatelessWorkflow<AuthenticatorProps, AuthenticatorOutput, Map<MainAndModal, out Screen<*, *>>>(),
    AuthenticatorRendererWorkflow {
  override fun render(
    renderProps: AuthenticatorProps,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // The props always have useNewerFlowAndUx forced to true, whatever the caller passed; copy
    // leaves the caller's object as it was.
    val authenticatorRendering = context.renderChild(
        child = authenticator,
        props = renderProps.copy(useNewerFlowAndUx = true)
    ) { output: AuthenticatorOutput ->
      action {
        // Every authenticator output becomes this workflow's output as is, with no state change,
        // because the workflow is stateless.
        setOutput(output)
      }
    }

    // The rendering holds both the screen stack and the in-flight operation; toLayeredScreen needs
    // both to decide whether a spinner goes on top.
    return toLayeredScreen(
        authenticatorRendering.screens,
        authenticatorRendering.operation
    ) { rendering, underlyingRendering ->
      renderChildFromRendering(context, rendering, underlyingRendering)
    }
  }

  // underlyingRendering is a function rather than a value, so the screen below the top is looked
  // up only when a branch calls it; only the error dialog branch does.
  private fun renderChildFromRendering(
    context: RenderContext,
    rendering: AuthenticatorScreenRendering,
    underlyingRendering: () -> AuthenticatorScreenRendering
  ): Map<MainAndModal, Screen<*, *>> {
    // The when has no else and is used as an expression, so it must cover every
    // AuthenticatorScreenRendering type; a new rendering type will not compile until a branch is
    // added here. The two location-picker branches call renderChild directly, so that workflow
    // returns the whole layer map itself instead of being wrapped by renderChildToOnlyScreen.
    return when (rendering) {
      is EmailPasswordRendering -> context.renderChildToOnlyScreen(emailPasswordWorkflow, rendering)
      is ForgotPasswordRendering -> context.renderChildToOnlyScreen(forgotPasswordWorkflow, rendering)
      is DeviceCodeRendering -> context.renderChildToOnlyScreen(deviceCodeWorkflow, rendering)
      is PickMerchantRendering -> context.renderChild(locationPickerWorkflow,
          LocationPickerWorkflow.Step.MerchantSelection(rendering)) { WorkflowAction.noAction() }
      is PickUnitRendering -> context.renderChild(locationPickerWorkflow,
          LocationPickerWorkflow.Step.UnitSelection(rendering)) { WorkflowAction.noAction() }
      is PickTwoFactorMethodRendering -> context.renderChildToOnlyScreen(
          twoFactorEnrollmentMethodPickerWorkflow, rendering)
      is EnrollSmsRendering -> context.renderChildToOnlyScreen(enrollSmsWorkflow, rendering)
      is EnrollGoogleAuthQrRendering -> context.renderChildToOnlyScreen(enrollGoogleAuthQrWorkflow,
          rendering)
      is EnrollGoogleAuthCodeRendering -> context.renderChildToOnlyScreen(
          enrollGoogleAuthCodeWorkflow, rendering)
      is PickTwoFactorVerificationMethodRendering -> context.renderChildToOnlyScreen(
          twoFactorVerificationMethodPickerWorkflow, rendering)
      is VerifyCodeSmsRendering -> context.renderChildToOnlyScreen(verificationCodeWorkflow,
          VerificationCodeWorkflow.Props.Sms(rendering))
      is VerifyCodeGoogleAuthRendering -> context.renderChildToOnlyScreen(verificationCodeWorkflow,
          VerificationCodeWorkflow.Props.GoogleAuth(rendering))
      is ProvidedDeviceCodeAuthRendering -> MainAndModal.onlyScreen(
          ProvidedDeviceCodeScreen.asLegacyScreen())
      is ErrorDialogRendering -> {
        // Logging is attributed to the screen the dialog covers, which is why this is the one
        // branch that evaluates underlyingRendering.
        context.loggingErrorDialogSideEffect(rendering, underlyingRendering())

        // When this result has no MAIN entry, toLayeredScreen fills MAIN from the screen beneath
        // the dialog.
        MainAndModal.partial(
            ErrorDialogScreen.fromErrorDialogScreen(rendering, appNameFormatter).asLegacyScreen()
        )
      }
      is ShowSpinnerRendering -> MainAndModal.partial(LoginSpinnerScreen(rendering.message).asLegacyScreen())
    }
  }

  // Logs that the error dialog was shown, attributed to the screen beneath it.
  private fun RenderContext.loggingErrorDialogSideEffect(
    errorDialogRendering: ErrorDialogRendering,
    underlyingRendering: AuthenticatorScreenRendering
  ) {
    // The side effect key includes the error's class name, so repeated renders of the same error
    // type log once. A different error type produces a new key and logs again.
    runningSideEffect("log view error dialog: ${errorDialogRendering.error.javaClass.simpleName}") {
      AuthenticatorLoggableEvent.OnViewScreenElement(
          ErrorDialog(errorDialogRendering.error),
          underlyingRendering.loggableScreen
      )
          .let(logger::log)
    }
  }
}

/**
 * Renders any child whose output is Unit and discards what it emits. The child's rendering becomes
 * the legacy screen returned through MainAndModal.onlyScreen.
 */
internal fun <T, U : LayerRendering> StatelessWorkflow<AuthenticatorProps, AuthenticatorOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext.renderChildToOnlyScreen(
  workflow: Workflow<T, Unit, U>,
  props: T
): Map<MainAndModal, Screen<*, *>> {
  val childRendering = renderChild(
    workflow, props, handler = { WorkflowAction.noAction() }
  )
  return MainAndModal.onlyScreen(childRendering.asLegacyScreen())
}

/**
 * Builds the main and modal layers from the top of [screens], falling back to the
 * screen below it when the top one provides no main layer.
 */
fun toLayeredScreen(
  screens: List<AuthenticatorScreenLayeringRendering>,
  operation: Operation,
  toLayers: (
    topRendering: AuthenticatorScreenRendering,
    underlyingRendering: () -> AuthenticatorScreenRendering
  ) -> Map<MainAndModal, Screen<*, *>>
): Map<MainAndModal, Screen<*, *>> {
  // An empty stack returns an empty map early, so the MAIN check at the end does not apply in that
  // case.
  val top = screens.lastOrNull() ?: return emptyMap()

  // Index size - 2 is the entry just below the top. It exists only when the stack holds at least
  // two screens, and it is read only if this lambda is invoked.
  val underlyingRendering = { screens[screens.size - 2].mainScreen }

  val layeredScreen = toLayers(
    top.mainScreen,
    underlyingRendering
  ).let { result ->
    top.modalScreen?.let { screen ->
      check(!result.containsKey(MODAL)) { "Expected not to show modal over modal." }
      // The top's modal rendering uses the top's main screen as its underlying screen. It must
      // yield exactly the MODAL key so that merging cannot overwrite MAIN.
      val modalLayeredScreen = toLayers(
        screen,
        { top.mainScreen },
      )
      check(modalLayeredScreen.size == 1 && modalLayeredScreen.containsKey(MODAL)) {
        "Expected modal layer to be modal."
      }
      // Map plus lets right-hand keys win, but the earlier check guarantees MODAL was absent, so
      // nothing is lost.
      result + modalLayeredScreen
    } ?: result
  }.let { result ->
    if (MAIN !in result) {
      // Suppose the stack is [EmailPassword, ErrorDialog]. The dialog's layers lack MAIN, so
      // EmailPassword is rendered here to supply it. Its underlying lambda throws, so whatever
      // rendering is used here must produce MAIN without calling it; an error dialog in this
      // position would fail.
      result + toLayers(
        underlyingRendering(),
        { error("MAIN layer should not require an underlyingRendering.") },
      )
    } else {
      result
    }
  }.let { result ->
    if (operation != Operation.NONE && operation.showSpinner) {
      // The spinner occupies MODAL, so an operation that shows a spinner while a dialog is present
      // fails fast instead of hiding the dialog.
      check(MODAL !in result) { "Expected not to show a glass spinner over a dialog." }
      // A null loadingTextId gives a spinner with no message; otherwise the id is wrapped as a
      // ResourceString.
      result + (
        MODAL to LoginSpinnerScreen(operation.loadingTextId?.let { ResourceString(it) }).asLegacyScreen()
        )
    } else {
      result
    }
  }

  // After the fallback, MAIN can still be missing only when neither the top two renderings nor
  // their modals produced it. That case is treated as a broken stack.
  check(MAIN in layeredScreen) { "Expected a main screen to exist in top 2 stack layers: $layeredScreen" }

  return layeredScreen
}
