package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button
import androidx.core.widget.TextViewCompat

/**
 * A button in one of the [NohoButtonType]s: `sqButtonType` in XML or [apply] in code sets the
 * type's background, text colour and text appearance.
 */
open class NohoButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoButtonStyle
) : Button(context, attrs, defStyleAttr) {

  private val edgePainter = EdgePainter(
    this,
    resources.getDimensionPixelSize(R.dimen.noho_divider_hairline),
    context.getColor(R.color.noho_divider_hairline)
  )

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoButton, defStyleAttr, 0)
    try {
      val typeIndex = a.getInt(R.styleable.NohoButton_sqButtonType, -1)
      apply(if (typeIndex >= 0) NohoButtonType.values()[typeIndex] else NohoButtonType.SECONDARY)
    } finally {
      a.recycle()
    }
  }

  fun apply(type: NohoButtonType) {
    val value = TypedValue()
    val style = if (context.theme.resolveAttribute(type.styleAttr, value, true)) {
      value.resourceId
    } else {
      type.defaultStyle
    }
    val a = context.obtainStyledAttributes(style, STYLE_ATTRS)
    try {
      // STYLE_ATTRS is sorted by id, as obtainStyledAttributes needs.
      a.getResourceId(0, 0).takeIf { it != 0 }?.let { TextViewCompat.setTextAppearance(this, it) }
      a.getColorStateList(1)?.let { setTextColor(it) }
      a.getDrawable(2)?.let { background = it }
      minHeight = a.getDimensionPixelSize(3, minHeight)
    } finally {
      a.recycle()
    }
  }

  /** Sets which edges (the [CanShowEdges] bits) the button draws along its sides. */
  fun configureEdges(block: EdgePainter.() -> Unit) {
    edgePainter.block()
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    edgePainter.drawEdges(canvas)
  }

  private companion object {
    val STYLE_ATTRS = intArrayOf(
      android.R.attr.textAppearance,
      android.R.attr.textColor,
      android.R.attr.background,
      android.R.attr.minHeight
    )
  }
}
