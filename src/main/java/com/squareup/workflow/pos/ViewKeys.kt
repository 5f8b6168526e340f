package com.squareup.workflow.pos

import android.view.View
import com.squareup.workflow.pos.legacy.Screen

/** Marks [this] view as showing the screens of [key]. */
fun View.setKey(key: Screen.Key<*, *>) {
  tag = key
}
