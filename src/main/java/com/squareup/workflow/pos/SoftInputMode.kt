package com.squareup.workflow.pos

import android.view.WindowManager.LayoutParams

/** How the window treats the soft keyboard while a screen is shown; [flags] are the window's. */
enum class SoftInputMode(val flags: Int) {
  UNSPECIFIED(LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED),
  RESIZE(LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
  PAN(LayoutParams.SOFT_INPUT_ADJUST_PAN),
  HIDDEN(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
  ALWAYS_SHOW_RESIZE(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
