/*
 * Context wrapper that answers TOAST_SERVICE lookups with the given toast service and passes every
 * other name to the wrapped context.
 */
package com.squareup.ui.market.core.components.toasts

import android.content.Context
import android.content.ContextWrapper

/**
 * Provides a [ToastService] as a [Context] system service.
 */
public class ToastServiceContextWrapper(
  base: Context,
  private val toastService: ToastService,
) : ContextWrapper(base) {

  override fun getSystemService(name: String): Any = when (name) {
    TOAST_SERVICE -> toastService
    else -> super.getSystemService(name)
  }
}
