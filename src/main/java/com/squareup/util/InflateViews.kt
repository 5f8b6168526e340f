package com.squareup.util

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates [layoutId] with [parent]'s layout params, without attaching it to [parent]. */
fun <T : View> inflate(
  @LayoutRes layoutId: Int,
  parent: ViewGroup
): T = Views.inflate(layoutId, parent, false)
