package com.squareup.common.toolbar.view

import androidx.annotation.DrawableRes
import com.squareup.common.toolbar.dialog.model.ExpansionDirection

/**
 * Sealed so the when in render covers every case. NoButton marks an empty side, not a clickable
 * one.
 */
sealed class ToolbarButton {
  object NoButton : ToolbarButton()

  /**
   * A button containing an icon. Specify styling options for how the button should be expanded
   * by specifying [popoverDirection]. Set [popoverDirection] to null if the button should be a
   * simple button without expandable behavior.
   */
  abstract class Button(
    @DrawableRes val drawableRes: Int,
    val popoverDirection: ExpansionDirection? = null
  ): ToolbarButton()

}
