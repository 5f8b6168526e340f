package com.squareup.ui.model.resources

import android.content.Context
import android.util.TypedValue
import kotlinx.parcelize.Parcelize
import kotlin.math.max
import kotlin.math.min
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
   * Rounds to nearest, never to 0 for a non-zero value: 0.dp gives 0, 0.2px gives 1, 2.5px gives 3.
   */
  override fun toSize(context: Context) = toFloat(context).let {
    when {
      it > 0f -> max(1, it.roundToInt())
      it < 0f -> min(-1, it.roundToInt())
      else -> 0
    }
  }
}
