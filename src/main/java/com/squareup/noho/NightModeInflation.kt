package com.squareup.noho

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates [layoutId] for [parent] (without attaching it) with night-mode resources, whatever the
 * app's own mode is; the parent's theme is kept.
 */
fun inflateViewInNightMode(
  parent: View,
  @LayoutRes layoutId: Int
): View {
  val context = parent.context
  val nightConfiguration = Configuration(context.resources.configuration).apply {
    uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
  }
  val nightContext = ContextThemeWrapper(context, context.theme).apply {
    applyOverrideConfiguration(nightConfiguration)
  }
  return LayoutInflater.from(nightContext).inflate(layoutId, parent as? ViewGroup, false)
}
