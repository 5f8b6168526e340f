package com.squareup.ui.market.ui.toasts

import com.squareup.ui.market.core.components.toasts.Toast
import com.squareup.ui.market.ui.mosaic.MarketToast
import com.squareup.ui.market.ui.mosaic.marketToast
import com.squareup.ui.market.ui.mosaic.toastStyle
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds the model of [toast]: its message, progress, action and the style of its type. [block]
 * sets the dismiss handler, which is dropped again when the toast shows no dismiss button.
 */
internal fun <P> UiModelContext<P>.toastModel(
  toast: Toast,
  requestAccessibilityFocusWhenReady: Boolean,
  block: MarketToast.Model<P>.() -> Unit
) {
  val action = toast.action
  val actionLabel = toast.actionLabel
  marketToast(
    text = toast.message,
    action = if (action != null && actionLabel != null) MarketToast.Action(actionLabel, action) else null,
    style = toastStyle(toast.type)
  ) {
    progress = toast.progress
    this.requestAccessibilityFocusWhenReady = requestAccessibilityFocusWhenReady
    block()
    if (!toast.showDismissButton) onDismiss = null
  }
}
