package com.squareup.ui.login

import com.squareup.ui.login.dialog.LoginSpinnerScreen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.MainAndModal.MAIN
import com.squareup.workflow.pos.MainAndModal.MODAL
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction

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
  // An empty stack renders no layers and skips the MAIN check at the end.
  val top = screens.lastOrNull() ?: return emptyMap()

  // A lambda, so the screen below is read only when needed; with a single screen it indexes -1 and
  // throws.
  val underlyingRendering = { screens[screens.size - 2].mainScreen }

  val layeredScreen = toLayers(
    top.mainScreen,
    underlyingRendering
  ).let { result ->
    top.modalScreen?.let { screen ->
      check(!result.containsKey(MODAL)) { "Expected not to show modal over modal." }
      val modalLayeredScreen = toLayers(
        screen,
        { top.mainScreen },
      )
      // A modal rendering must yield exactly the MODAL layer, so the merge below cannot overwrite
      // MAIN.
      check(modalLayeredScreen.size == 1 && modalLayeredScreen.containsKey(MODAL)) {
        "Expected modal layer to be modal."
      }
      result + modalLayeredScreen
    } ?: result
  }.let { result ->
    if (MAIN !in result) {
      // The screen below supplies MAIN here, drawn on its own, so it must not ask for its own
      // underlying rendering.
      result + toLayers(
        underlyingRendering(),
        { error("MAIN layer should not require an underlyingRendering.") },
      )
    } else {
      result
    }
  }.let { result ->
    if (operation != Operation.NONE && operation.showSpinner) {
      // The spinner takes the MODAL slot, so adding it would silently replace a dialog already
      // there.
      check(MODAL !in result) { "Expected not to show a glass spinner over a dialog." }
      result + (
        MODAL to LoginSpinnerScreen(operation.loadingTextId?.let { ResourceString(it) }).asLegacyScreen()
        )
    } else {
      result
    }
  }

  check(MAIN in layeredScreen) { "Expected a main screen to exist in top 2 stack layers: $layeredScreen" }

  return layeredScreen
}
