/*
 * Renders the authenticator child workflow, passes each of its outputs straight up, and turns the
 * child's stack of layered renderings into a map from MAIN or MODAL layer to legacy screens. Only
 * the top stack entry is used, plus the entry below it when the top supplies no main screen. A
 * modal entry can come from the top entry's modal rendering or from a glass spinner for an
 * operation in progress. Two modals at once throw an error.
 */
package com.squareup.ui.login

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.login.AuthenticatorScreenRendering.*
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.MainAndModal.MAIN
import com.squareup.workflow.pos.MainAndModal.MODAL
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Bound as the AuthenticatorRendererWorkflow in the logged-out scope; it holds no state of its own
 * and delegates all logic to the injected authenticator.
 */
@ContributesBinding(scope = LoggedOutScope::class, boundType = AuthenticatorRendererWorkflow::class)
class RealAuthenticatorRendererWorkflow @Inject constructor(
  private val authenticator: Authenticator
) : StatelessWorkflow<AuthenticatorProps, AuthenticatorOutput, Map<MainAndModal, Screen<*, *>>>(),
    AuthenticatorRendererWorkflow {
  override fun render(
    renderProps: AuthenticatorProps,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {

    // The output handler forwards every child output unchanged as this workflow's output.
    val rendering = context.renderChild(
        authenticator,
        renderProps,
    ) { output ->
      action { setOutput(output) }
    }

    return toLayeredScreen(rendering.screens, rendering.operation)
  }
}

/**
 * An empty stack gives an empty map, and the default NONE operation never adds a spinner.
 */
fun toLayeredScreen(
  screens: List<AuthenticatorScreenLayeringRendering>,
  operation: Operation = Operation.NONE
): Map<MainAndModal, Screen<*, *>> {
  // Handle the special screen stack layering of authenticator screens.
  val topLayers = screens.lastOrNull() ?: return emptyMap()
  // The top entry's main rendering may itself produce no MAIN entry, so a MAIN entry is checked
  // for further down.
  var screen = topLayers.mainScreen.toLayeredScreen()

  // There can be a modal over the main screen.
  topLayers.modalScreen?.run {
    if (MODAL in screen) {
      error("Expected not to show modal over modal.")
    }

    val modal = toLayeredScreen()
    // The modal rendering must convert to a map with exactly one entry, keyed MODAL; anything else
    // throws.
    if (modal.size == 1 && MODAL in modal) {
      screen += modal
    } else {
      error("Expected modal layer to be modal.")
    }
  }

  // Show a glass spinner style screen for any operation in progress.
  if (operation != Operation.NONE && operation.showSpinner) {
    // A spinner and a dialog cannot share the single modal slot, so this combination fails instead
    // of overwriting one of them.
    if (MODAL in screen) {
      error("Expected not to show a glass spinner over a dialog.")
    }

    screen += MODAL to LoginGlassSpinnerScreen(operation).asLegacyScreen()
  }

  // Without a main screen on top, take the main screen of the layer below.
  if (MAIN !in screen) {
    // With a stack of three entries this reads index 1. A stack of one entry gives index -1, which
    // throws. Map plus keeps the right-hand value for a shared key.
    screen += screens[screens.size - 2].mainScreen.toLayeredScreen()
  }

  // There should be a base screen under any and all modals.
  check(MAIN in screen) {
    "Expected a main screen to exist in top 2 stack layers: $screen"
  }

  return screen
}

/**
 * Thirteen rendering types go through onlyScreen and two go through partial. ShowSpinnerRendering
 * builds a spinner from an Operation with a null first argument, type None and the rendering's
 * message. The when is exhaustive, so a new rendering type needs a branch here.
 */
private fun AuthenticatorScreenRendering.toLayeredScreen(): Map<MainAndModal, Screen<*, *>> =
  when (this) {
    is EmailPasswordRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is ForgotPasswordRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is DeviceCodeRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is ProvidedDeviceCodeAuthRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is PickUnitRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is PickMerchantRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is PickTwoFactorMethodRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is PickTwoFactorVerificationMethodRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is EnrollSmsRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is EnrollGoogleAuthQrRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is EnrollGoogleAuthCodeRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is VerifyCodeSmsRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is VerifyCodeGoogleAuthRendering -> MainAndModal.onlyScreen(asLegacyScreen())
    is ErrorDialogRendering -> MainAndModal.partial(asLegacyScreen())
    is ShowSpinnerRendering -> MainAndModal.partial(
        LoginGlassSpinnerScreen(Operation(null, OperationType.None, message))
            .asLegacyScreen()
    )
  }
