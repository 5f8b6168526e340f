/*
 * Requests window insets right away if the view is already attached; otherwise it waits for the
 * view's first attach.
 */
@file:JvmName("TextAboveImageSplashPagerAdapterKt")

package com.squareup.splash

import android.view.View
import androidx.core.view.ViewCompat

internal fun View.requestApplyInsetsWhenAttached() {
  if (isAttachedToWindow) {
    ViewCompat.requestApplyInsets(this)
  } else {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // The listener removes itself first, so the request fires only on the first attach.
        v.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(v)
      }

      override fun onViewDetachedFromWindow(v: View) {}
    })
  }
}
