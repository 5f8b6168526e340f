/*
 * Toast whose fields can be reassigned inside a builder block, as BaseToastService.show does
 * before storing it; every field except toastId has a default.
 */
package com.squareup.ui.market.core.components.toasts

import com.squareup.ui.model.resources.TextModel

public data class MutableToast(
  override var toastId: Any,
  override var type: ToastType = ToastType.INFO,
  override var message: TextModel<String> = TextModel.empty,
  override var progress: Toast.Progress? = null,
  override var actionLabel: TextModel<String>? = null,
  override var action: (() -> Unit)? = null,
  override var showDismissButton: Boolean = true,
) : Toast {
  /**
   * Sets the label and the callback in one call so the two stay paired.
   */
  public fun action(
    label: TextModel<String>,
    action: () -> Unit,
  ) {
    actionLabel = label
    this.action = action
  }
}
