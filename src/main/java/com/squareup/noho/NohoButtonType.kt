package com.squareup.noho

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * The kinds of [NohoButton]: each takes its look from a theme attribute, or from its default style
 * when the theme sets none. The order matches the `sqButtonType` values of layouts.
 */
enum class NohoButtonType(
  @AttrRes val styleAttr: Int,
  @StyleRes val defaultStyle: Int
) {
  PRIMARY(R.attr.nohoPrimaryButtonStyle, R.style.Widget_Noho_PrimaryButton),
  SECONDARY(R.attr.nohoSecondaryButtonStyle, R.style.Widget_Noho_SecondaryButton),
  TERTIARY(R.attr.nohoTertiaryButtonStyle, R.style.Widget_Noho_TertiaryButton),
  DESTRUCTIVE(R.attr.nohoDestructiveButtonStyle, R.style.Widget_Noho_DestructiveButton),
  LINK(R.attr.nohoLinkButtonStyle, R.style.Widget_Noho_LinkButton)
}
