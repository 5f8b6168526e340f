package com.squareup.charts.piechart

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import kotlin.math.cos
import kotlin.math.sin

/**
 * Defines how the color and underlying shader should be provided for a slice.
 */
sealed class SliceColor {
  /**
   * A solid color for chart slice.
   *
   * @param color A color int (e.g. 0xAARRGGBB).
   */
  data class SolidColor(val color: Int) : SliceColor()

  /**
   * A gradient color for chart slice.
   *
   * @param startColor A color int for start gradient point (e.g. 0xAARRGGBB).
   * @param endColor A color int for end gradient point (e.g. 0xAARRGGBB).
   * @param angle Angle to determine linear interpolation of gradient. [-360..360].
   */
  data class GradientColor(
    val startColor: Int,
    val endColor: Int,
    val angle: Float = 45F
  ) : SliceColor() {
    init {
      check(angle in -360F..360F) {
        "Angle ($angle) has to be between -360 to 360 degrees."
      }
    }

    /**
     * Built once from the angle when the instance is created.
     */
    internal val shader = createGradient()

    private fun createGradient(): LinearGradient {
      val radians = Math.toRadians(angle.toDouble())
      // The gradient runs from the origin 500 px along the angle, e.g. 45° ends near (353.6,
      // 353.6). Beyond that point CLAMP keeps endColor.
      val posX = cos(radians).toFloat() * 500F
      val posY = sin(radians).toFloat() * 500F

      return LinearGradient(
        0F, 0F, posX, posY, startColor, endColor, Shader.TileMode.CLAMP)
    }
  }

  /**
   * Each instance keeps one Paint, and obtainPaint returns it every time, so changes made by a
   * caller carry over to later calls.
   */
  private val paint = Paint()

  fun obtainPaint(): Paint {
    paint.apply {
      when (val color = this@SliceColor) {
        is SliceColor.SolidColor -> setColor(color.color)
        is SliceColor.GradientColor -> {
          setShader(color.shader)
          isDither = true
        }
      }
      isAntiAlias = true
      style = Paint.Style.STROKE
    }

    return paint
  }
}
