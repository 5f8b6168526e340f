package com.squareup.noho

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.squareup.noho.CanShowEdges.Companion.BOTTOM
import com.squareup.noho.CanShowEdges.Companion.LEFT
import com.squareup.noho.CanShowEdges.Companion.RIGHT
import com.squareup.noho.CanShowEdges.Companion.TOP

/**
 * Paints edges of [edgeWidth] in [edgeColor] along the sides of [view] (or of one of its children)
 * that the [CanShowEdges] bits name. Top and bottom edges can be inset from the left and right.
 */
class EdgePainter(
  private val view: View,
  private val edgeWidth: Int,
  edgeColor: Int
) {
  private val paint = Paint().apply { color = edgeColor }
  private var edges = 0
  private var leftInset = 0
  private var rightInset = 0

  fun setEdges(edges: Int) {
    this.edges = edges
  }

  fun addEdges(edges: Int) {
    this.edges = this.edges or edges
  }

  fun clearEdges() {
    edges = 0
  }

  fun setHorizontalInsets(
    left: Int,
    right: Int
  ) {
    leftInset = left
    rightInset = right
  }

  /** Draws the edges along the painter's own view, in its own coordinates. */
  fun drawEdges(canvas: Canvas) {
    draw(canvas, 0, 0, view.width, view.height)
  }

  /** Draws the edges along [child], in its parent's coordinates. */
  fun drawChildEdges(
    canvas: Canvas,
    child: View
  ) {
    draw(canvas, child.left, child.top, child.right, child.bottom)
  }

  private fun draw(
    canvas: Canvas,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    if (edges == 0 || edgeWidth <= 0) return
    val insetLeft = (left + leftInset).toFloat()
    val insetRight = (right - rightInset).toFloat()
    if (edges and TOP != 0) {
      canvas.drawRect(insetLeft, top.toFloat(), insetRight, (top + edgeWidth).toFloat(), paint)
    }
    if (edges and BOTTOM != 0) {
      canvas.drawRect(insetLeft, (bottom - edgeWidth).toFloat(), insetRight, bottom.toFloat(), paint)
    }
    if (edges and LEFT != 0) {
      canvas.drawRect(left.toFloat(), top.toFloat(), (left + edgeWidth).toFloat(), bottom.toFloat(), paint)
    }
    if (edges and RIGHT != 0) {
      canvas.drawRect((right - edgeWidth).toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }
  }
}
