package com.squareup.ui.market.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is, or wraps however deep; null when there is none. */
val Context.activity: Activity?
  get() = generateSequence(this) { (it as? ContextWrapper)?.baseContext?.takeIf { base -> base !== it } }
    .firstNotNullOfOrNull { it as? Activity }
