/*
 * Pairs a base screen with up to three dialog slots, one each for dialog cards, plain dialogs and
 * workflow dialogs. Any dialog whose key lacks its slot's annotation is rejected at construction.
 * maybeOneDialog picks the slot for a single dialog from its key's annotation, so callers need not
 * know which kind it is.
 */
package com.squareup.container.inversion

import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.util.Objects

/**
 * A screen wrapping [baseScreen] with optional dialog screens, each of which must carry the
 * matching [DialogCardScreen], [DialogScreen] or [WorkflowDialogScreen] annotation.
 */
data class MortarDialogContainerScreen<B : Any> internal constructor(
  val baseScreen: B,
  val dialogCardScreen: MortarDialogScreen? = null,
  val dialogScreen: MortarDialogScreen? = null,
  val workflowDialogScreen: MortarDialogScreen? = null
) {
  /**
   * Each non-null slot must match its own annotation, and a mismatch makes require throw
   * IllegalArgumentException; null slots are not checked.
   */
  init {
    if (dialogCardScreen != null) {
      require(Objects.isAnnotated(dialogCardScreen.key, DialogCardScreen::class.java))
    }
    if (dialogScreen != null) {
      require(Objects.isAnnotated(dialogScreen.key, DialogScreen::class.java))
    }
    if (workflowDialogScreen != null) {
      require(Objects.isAnnotated(workflowDialogScreen.key, WorkflowDialogScreen::class.java))
    }
  }

  companion object {
    fun <B : Any> maybeOneDialog(
      baseScreen: B,
      dialogScreen: MortarDialogScreen?
    ): MortarDialogContainerScreen<B> {
      if (dialogScreen == null) {
        return MortarDialogContainerScreen(baseScreen)
      }

      // Annotations are tested in this order, so a key with several dialog annotations lands in
      // the first matching slot. A key with none fails with IllegalStateException.
      return when {
        Objects.isAnnotated(dialogScreen.key, DialogCardScreen::class.java) ->
          MortarDialogContainerScreen(baseScreen, dialogCardScreen = dialogScreen)
        Objects.isAnnotated(dialogScreen.key, DialogScreen::class.java) ->
          MortarDialogContainerScreen(baseScreen, dialogScreen = dialogScreen)
        Objects.isAnnotated(dialogScreen.key, WorkflowDialogScreen::class.java) ->
          MortarDialogContainerScreen(baseScreen, workflowDialogScreen = dialogScreen)
        else -> error("${dialogScreen.key} must have a dialog annotation")
      }
    }
  }
}
