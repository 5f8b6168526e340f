@file:JvmName("PosModalContainerKt")

package com.squareup.container.inversion

import android.app.Dialog
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Null when the dialog has no window or decor view, or when its context chain holds no
 * LifecycleOwner.
 */
private fun Dialog.lifecycleOrNull(): Lifecycle? = decorView?.context?.lifecycleOrNull()

internal val Dialog.decorView get() = window?.decorView

/** Walks the [ContextWrapper] chain looking for a [LifecycleOwner]. */
private fun android.content.Context.lifecycleOrNull(): Lifecycle? {
  var context: android.content.Context? = this
  while (context != null) {
    if (context is LifecycleOwner) return context.lifecycle
    // A context that is not a wrapper has no base context, so the walk ends here and returns null.
    if (context !is ContextWrapper) break
    context = context.baseContext
  }
  return null
}
