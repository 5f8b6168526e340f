package com.squareup.qrcodegenerator.custom

import com.squareup.qrcodegenerator.DataBitsAppearance
import com.squareup.qrcodegenerator.custom.graphics.Graphics
import com.squareup.qrcodegenerator.custom.graphics.GraphicsPaint

/**
 * One dark module of a QR code, drawn in its cell (offset by the margin [globalMarginFactor]):
 * a square ([DataBitsAppearance.STANDARD]), a dot inset by [marginRatio] of the cell
 * ([DataBitsAppearance.ROUNDED]), or a dot joined to its dark right and lower neighbours
 * ([DataBitsAppearance.CONNECTED]), so runs of modules read as one rounded stroke.
 */
internal class DataBit(
  private val bit: QrCodeBit,
  private val dataBitWidth: Float,
  private val dataBitHeight: Float,
  private val globalMarginFactor: Float,
  private val marginRatio: Float,
  private val color: GraphicsPaint,
  private val backgroundColor: GraphicsPaint,
  private val dataBitsAppearance: DataBitsAppearance
) {
  fun render(graphics: Graphics) {
    val left = globalMarginFactor + bit.x * dataBitWidth
    val top = globalMarginFactor + bit.y * dataBitHeight
    val right = left + dataBitWidth
    val bottom = top + dataBitHeight
    when (dataBitsAppearance) {
      DataBitsAppearance.STANDARD -> {
        graphics.drawPath(graphics.newPath { it.addRect(left, top, right, bottom) }, color)
      }
      DataBitsAppearance.ROUNDED -> {
        val insetX = dataBitWidth * marginRatio / 2
        val insetY = dataBitHeight * marginRatio / 2
        val dot = graphics.newPath {
          it.addRoundRect(
              left + insetX, top + insetY, right - insetX, bottom - insetY,
              (dataBitWidth - 2 * insetX) / 2, (dataBitHeight - 2 * insetY) / 2
          )
        }
        graphics.drawPath(dot, color)
      }
      DataBitsAppearance.CONNECTED -> {
        val dot = graphics.newPath {
          it.addRoundRect(left, top, right, bottom, dataBitWidth / 2, dataBitHeight / 2)
        }
        graphics.drawPath(dot, color)
        // Each bridge spans from this module's centre to the neighbour's, so joined modules meet
        // without a seam; the left and upper joins are drawn by those neighbours.
        if (bit.right?.isSet == true) {
          val bridge = graphics.newPath {
            it.addRect(left + dataBitWidth / 2, top, right + dataBitWidth / 2, bottom)
          }
          graphics.drawPath(bridge, color)
        }
        if (bit.down?.isSet == true) {
          val bridge = graphics.newPath {
            it.addRect(left, top + dataBitHeight / 2, right, bottom + dataBitHeight / 2)
          }
          graphics.drawPath(bridge, color)
        }
      }
    }
  }
}
