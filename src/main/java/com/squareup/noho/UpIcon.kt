package com.squareup.noho

import androidx.annotation.DrawableRes

/**
 * The icons an action bar's up button can show.
 */
enum class UpIcon(@DrawableRes val drawable: Int) {
  BACK_ARROW(R.drawable.noho_actionbar_icon_back_arrow),
  X(R.drawable.noho_actionbar_icon_x),
  BURGER(R.drawable.noho_actionbar_icon_burger)
}
