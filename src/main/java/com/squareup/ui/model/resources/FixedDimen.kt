package com.squareup.ui.model.resources

import android.content.Context
import android.util.TypedValue
import kotlinx.parcelize.Parcelize
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Wraps a simple numeric dimension value and a unit type. Conversion to pixel are handled via the
 * [android.util.TypedValue] APIs.
 */
@Parcelize data class FixedDimen(
  val value: Int,
  val unit: Unit = Unit.PX
) : DimenModel() {
  enum class Unit(internal val androidUnit: Int) {
    PX(TypedValue.COMPLEX_UNIT_PX),
    DP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP)
  }

  override fun toFloat(context: Context) =
    TypedValue.applyDimension(unit.androidUnit, value.toFloat(), context.resources.displayMetrics)

  /**
   * Truncates toward zero, e.g. 2.6 becomes 2 and -2.6 becomes -2.
   */
  override fun toOffset(context: Context) = toFloat(context).toInt()

  /**
   * Rounds to nearest, never below 1: 0.dp gives 1, 2.5px gives 3.
   */
  override fun toSize(context: Context) = max(1, toFloat(context).roundToInt())
}
