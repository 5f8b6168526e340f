package com.squareup.qrcodegenerator.custom

import com.squareup.qrcodegenerator.custom.graphics.Graphics
import com.squareup.qrcodegenerator.custom.graphics.GraphicsPaint

/**
 * One of the three position markers of a QR code, 7 modules a side at ([dx], [dy]): a ring one
 * module thick around a 3 module square, one module in. [rx] and [ry] round the outer corners;
 * the inner corners are rounded in proportion.
 */
internal class FinderPattern(
  private val dx: Float,
  private val dy: Float,
  private val finderPatternWidth: Float,
  private val finderPatternHeight: Float,
  private val rx: Float,
  private val ry: Float,
  private val color: GraphicsPaint
) {
  fun render(graphics: Graphics) {
    val moduleWidth = finderPatternWidth / MODULES
    val moduleHeight = finderPatternHeight / MODULES
    val ring = graphics.newPath { path ->
      path.addRoundRect(dx, dy, dx + finderPatternWidth, dy + finderPatternHeight, rx, ry)
      // The hole inside the ring, 5 modules a side; even-odd filling leaves it empty.
      path.addRoundRect(
          dx + moduleWidth, dy + moduleHeight,
          dx + finderPatternWidth - moduleWidth, dy + finderPatternHeight - moduleHeight,
          rx * 5 / MODULES, ry * 5 / MODULES
      )
    }
    graphics.drawPath(ring, color)
    val eye = graphics.newPath { path ->
      path.addRoundRect(
          dx + 2 * moduleWidth, dy + 2 * moduleHeight,
          dx + finderPatternWidth - 2 * moduleWidth, dy + finderPatternHeight - 2 * moduleHeight,
          rx * 3 / MODULES, ry * 3 / MODULES
      )
    }
    graphics.drawPath(eye, color)
  }

  private companion object {
    const val MODULES = 7f
  }
}
