package com.squareup.noho

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper

/** This context with night-mode resources, whatever the app's own mode is; its theme is kept. */
fun Context.nohoNightMode(): Context {
  val nightConfiguration = Configuration(resources.configuration).apply {
    uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
  }
  return ContextThemeWrapper(this, theme).apply {
    applyOverrideConfiguration(nightConfiguration)
  }
}
