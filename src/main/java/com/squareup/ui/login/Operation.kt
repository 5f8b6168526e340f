package com.squareup.ui.login

import com.squareup.ui.model.resources.TextModel

/**
 * The call the authenticator is making, or about to make. While [isRunning] and with a loading
 * message ([loadingTextId], or else [loadingText]), a spinner shows it over the screens.
 *
 * @param goingForward false when the operation was resumed by going back.
 * @param call the in-flight call, if one was started.
 */
data class Operation internal constructor(
  val loadingMsg: Int? = null,
  internal val type: OperationType = OperationType.None,
  val loadingText: TextModel<CharSequence>? = null,
  val isRunning: Boolean = true,
  val goingForward: Boolean = true,
  val call: Any? = null
) {
  /** The spinner's message, as a string resource; null for none. */
  val loadingTextId: Int? get() = loadingMsg?.takeIf { it != -1 }

  val showSpinner: Boolean get() = isRunning && (loadingTextId != null || loadingText != null)

  companion object {
    @JvmField
    val NONE = Operation(isRunning = false)
  }
}
