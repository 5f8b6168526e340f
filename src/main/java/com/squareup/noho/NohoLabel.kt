package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.squareup.ui.utils.fonts.SquareTextAppearance

/**
 * A text view in one of the Noho text [Type]s. The type comes from `sqLabelType` in XML, or from
 * [apply] / [setType] in code; the type's text appearance replaces the current one.
 */
open class NohoLabel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

  /**
   * The text types, in the order of the `sqLabelType` values. Each takes its style from a theme
   * attribute, or from its default style when the theme sets none.
   */
  enum class Type(
    @AttrRes val styleAttr: Int,
    @StyleRes val defaultStyle: Int
  ) {
    DISPLAY(R.attr.nohoLabelDisplayStyle, R.style.Widget_Noho_Label_Display),
    DISPLAY_2(R.attr.nohoLabelDisplay2Style, R.style.Widget_Noho_Label_Display2),
    HEADING(R.attr.nohoLabelHeadingStyle, R.style.Widget_Noho_Label_Heading),
    HEADING_2(R.attr.nohoLabelHeading2Style, R.style.Widget_Noho_Label_Heading2),
    BODY(R.attr.nohoLabelBodyStyle, R.style.Widget_Noho_Label_Body),
    BODY_2(R.attr.nohoLabelBody2Style, R.style.Widget_Noho_Label_Body2),
    LABEL(R.attr.nohoLabelLabelStyle, R.style.Widget_Noho_Label_Label),
    LABEL_2(R.attr.nohoLabelLabel2Style, R.style.Widget_Noho_Label_Label2)
  }

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoLabel, defStyleAttr, 0)
    try {
      val typeIndex = a.getInt(R.styleable.NohoLabel_sqLabelType, -1)
      if (typeIndex >= 0) apply(Type.values()[typeIndex])
    } finally {
      a.recycle()
    }
  }

  fun apply(type: Type) {
    TextViewCompat.setTextAppearance(this, textAppearanceOf(context, type))
  }

  fun setType(type: Type) = apply(type)

  /** Applies the text [appearance]: its font, size, colour, caps, letter spacing and line height. */
  fun apply(appearance: SquareTextAppearance) {
    val font = appearance.getTypeface(context)
    if (font != null) typeface = font else setTypeface(typeface, appearance.textStyle)
    if (appearance.textSize > 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance.textSize)
    appearance.textColor?.let { setTextColor(it) }
    isAllCaps = appearance.textAllCaps
    letterSpacing = appearance.letterSpacing
    if (appearance.lineHeight > 0f) lineHeight = appearance.lineHeight.toInt()
  }

  private companion object {
    /** The text appearance that the type's style (theme's or default) names. */
    @StyleRes fun textAppearanceOf(
      context: Context,
      type: Type
    ): Int {
      val value = TypedValue()
      val style = if (context.theme.resolveAttribute(type.styleAttr, value, true)) {
        value.resourceId
      } else {
        type.defaultStyle
      }
      val a = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textAppearance))
      try {
        return a.getResourceId(0, R.style.TextAppearance_Noho)
      } finally {
        a.recycle()
      }
    }
  }
}
