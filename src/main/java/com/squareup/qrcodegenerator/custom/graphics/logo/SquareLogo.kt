/*
 * Draws the logo from the origin in a square of Logo.sideLength: an even-odd ring whose hole is
 * inset by the stroke, then a filled square inset by 34% of the side. For side 100, the stroke is
 * 16 and the outer radius 22, the hole spans 16 to 84 with radius 6, and the inner square spans 34
 * to 66 with radius 8.
 */
package com.squareup.qrcodegenerator.custom.graphics.logo

import com.squareup.qrcodegenerator.custom.Logo
import com.squareup.qrcodegenerator.custom.graphics.Graphics

/**
 * The company mark in [color]: a rounded square outline around a small rounded square.
 */
class SquareLogo(private val color: Int) : Logo {
  override fun draw(graphics: Graphics) {
    val side = Logo.sideLength(graphics)
    val paint = graphics.newPaint(color)
    val stroke = side * STROKE_RATIO
    val outer = side * OUTER_CORNER_RATIO
    val ring = graphics.newPath { path ->
      path.addRoundRect(0f, 0f, side, side, outer, outer)
      path.addRoundRect(stroke, stroke, side - stroke, side - stroke, outer - stroke, outer - stroke)
    }
    graphics.drawPath(ring, paint)
    val inset = side * INNER_INSET_RATIO
    val inner = graphics.newPath { path ->
      path.addRoundRect(inset, inset, side - inset, side - inset, stroke / 2, stroke / 2)
    }
    graphics.drawPath(inner, paint)
  }

  private companion object {
    const val STROKE_RATIO = 0.16f
    const val OUTER_CORNER_RATIO = 0.22f
    const val INNER_INSET_RATIO = 0.34f
  }
}
