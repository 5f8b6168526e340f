/*
 * Reads text appearance attributes from a style resource, and optionally an AttributeSet, into an
 * immutable value, then resolves a Typeface from that value on demand. loadFromStyle resolves the
 * attributes against ExtraTextAppearance and builds the value. getTypeface first tries
 * fontSelection and then falls back to legacyFontId.
 */
package com.squareup.ui.utils.fonts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.Dimension
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import com.squareup.ui.internal.utils.themes.withStyledAttributes
import com.squareup.ui.utils.R

/**
 * Contains the values loaded from a text appearance xml style.
 */
data class SquareTextAppearance(
  val fontSelection: FontSelection?,
  val textStyle: Int,
  val textSize: Float,
  val textColor: ColorStateList? = null,
  val textAllCaps: Boolean = false,
  val letterSpacing: Float = 0f,
  @FontRes val legacyFontId: Int = 0,
  @Dimension val lineHeight: Float = 0f,
) {
  companion object {
    fun loadFromStyle(context: Context, @StyleRes appearanceId: Int) =
      loadFromStyle(context, null, appearanceId)

    fun loadFromStyle(
      context: Context,
      attrs: AttributeSet?,
      @StyleRes appearanceId: Int
    ): SquareTextAppearance =
      withStyledAttributes(context, attrs, R.styleable.ExtraTextAppearance, 0, appearanceId) {
        // A resource id of 0 means the attribute is absent, so fontSelection stays null in that
        // case.
        val textTypeface = getResourceId(R.styleable.ExtraTextAppearance_sqFontSelection, 0)
          .takeUnless { it == 0 }
          ?.let { FontSelection(context, it) }

        val textStyle = getInt(R.styleable.ExtraTextAppearance_android_textStyle, android.graphics.Typeface.NORMAL)
        // The size is read as whole pixels and then widened to Float, and it is 0 when unset.
        val textSize = getDimensionPixelSize(R.styleable.ExtraTextAppearance_android_textSize, 0).toFloat()
        val textFont = getResourceId(R.styleable.ExtraTextAppearance_android_fontFamily, 0)

        // textStyle only applies when no font family is set.
        val typefaceStyle = if (textFont == 0) textStyle else android.graphics.Typeface.NORMAL

        // legacyFontId keeps the android:fontFamily id. lineHeight falls back to textSize when
        // sqLineHeight is unset, so a 16px text size gives a 16px line height.
        SquareTextAppearance(
          textTypeface,
          typefaceStyle,
          textSize,
          getColorStateList(R.styleable.ExtraTextAppearance_android_textColor),
          getBoolean(R.styleable.ExtraTextAppearance_android_textAllCaps, false),
          getFloat(R.styleable.ExtraTextAppearance_android_letterSpacing, 0f),
          textFont,
          lineHeight = getDimension(R.styleable.ExtraTextAppearance_sqLineHeight, textSize)
        )
      }
  }

  /**
   * Returns fontSelection's font for textStyle. If that is null, either because there is no
   * selection or because the lookup yields nothing, it calls getFont with legacyFontId, and it
   * returns null when legacyFontId is 0.
   */
  fun getTypeface(context: Context): android.graphics.Typeface? {
    return fontSelection?.getFont(context, textStyle)
      ?: if (legacyFontId == 0) {
        null
      } else {
        getFont(context, legacyFontId)
      }
  }
}
