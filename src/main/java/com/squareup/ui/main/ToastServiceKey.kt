package com.squareup.ui.main

import com.squareup.ui.market.core.components.toasts.ToastService
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * [ViewEnvironment] key for [ToastService]s provided when the PosContainer is initialized.
 */
object ToastServiceKey : ViewEnvironmentKey<ToastService>(ToastService::class) {
  /**
   * No default exists: reading this key when it was not provided throws IllegalStateException.
   */
  override val default: ToastService
    get() = error("ToastService does not have a default.")
}
