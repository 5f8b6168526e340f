/*
 * Writes a border value into a view's divider layout params and assigns them back, so the parent
 * lays the view out again; any other kind of params fails.
 */
package com.squareup.noho.utils

import android.view.View
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.NohoLinearLayout

/** Sets the given borders on [this] view via its [NohoConstraintLayout] or [NohoLinearLayout] params. */
internal fun View.setBorders(borders: Int) {
  when (val lp = layoutParams) {
    is NohoConstraintLayout.DividerConstraintLayoutParams -> {
      layoutParams = lp.apply { edges = borders }
      layoutParams = layoutParams
    }
    is NohoLinearLayout.DividerLinearLayoutParams -> {
      layoutParams = lp.apply { edges = borders }
      layoutParams = layoutParams
    }
    else -> {
      // check(false) always throws IllegalStateException with this message.
      check(false) {
        "Parent must be NohoConstraintLayout or NohoLinearLayout."
      }
    }
  }
}
