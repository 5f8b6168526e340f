package com.squareup.noho

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.squareup.noho.CanShowEdges.Companion.BOTTOM
import com.squareup.noho.CanShowEdges.Companion.LEFT
import com.squareup.noho.CanShowEdges.Companion.RIGHT
import com.squareup.noho.CanShowEdges.Companion.TOP

/**
 * Draws hairline edges of [edgeWidth] in [edgeColor] along the sides of a recycler's rows that
 * [edgeProvider] names (the [CanShowEdges] bits), the top and bottom ones inset by the row's divider
 * padding. By default the rows' view holders tell: those that are [ShowsEdges] get their edges,
 * the others none.
 */
class NohoEdgeDecoration @JvmOverloads constructor(
  private val edgeWidth: Int,
  @ColorInt edgeColor: Int,
  private val edgeProvider: EdgeProvider = ViewHolderEdges,
) : RecyclerView.ItemDecoration() {

  /** The noho hairline, from [res]. */
  constructor(res: Resources) : this(
    res.getDimensionPixelSize(R.dimen.noho_divider_hairline),
    @Suppress("DEPRECATION") res.getColor(R.color.noho_divider_hairline),
  )

  /** Which edges each row shows, and how far its dividers are inset. */
  interface EdgeProvider {
    /** The [CanShowEdges] bits of the row at [position] (held by [vh] where it is bound). */
    fun edges(vh: RecyclerView.ViewHolder?, position: Int): Int

    /** Sets [padding] to the insets of [vh]'s dividers (only its left and right are used). */
    fun dividerPadding(vh: RecyclerView.ViewHolder, padding: Rect)
  }

  /** A view holder that tells the edges of its row: by default a bottom edge, not inset. */
  interface ShowsEdges {
    /** The [CanShowEdges] bits of this row. */
    val edges: Int
      get() = BOTTOM

    /** Sets [outRect] to the insets of this row's dividers. */
    fun getPadding(outRect: Rect) {
      outRect.set(0, 0, 0, 0)
    }
  }

  /** Edges from the view holders: [ShowsEdges] ones tell theirs, others have none. */
  private object ViewHolderEdges : EdgeProvider {
    override fun edges(vh: RecyclerView.ViewHolder?, position: Int): Int =
      (vh as? ShowsEdges)?.edges ?: 0

    override fun dividerPadding(vh: RecyclerView.ViewHolder, padding: Rect) {
      if (vh is ShowsEdges) vh.getPadding(padding) else padding.set(0, 0, 0, 0)
    }
  }

  private val paint = Paint().apply { color = edgeColor }
  private val padding = Rect()

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val vh = parent.getChildViewHolder(child) ?: continue
      val edges = edgeProvider.edges(vh, vh.adapterPosition)
      if (edges == 0) continue
      edgeProvider.dividerPadding(vh, padding)
      val left = child.left + child.translationX
      val right = child.right + child.translationX
      val top = child.top + child.translationY
      val bottom = child.bottom + child.translationY
      paint.alpha = (child.alpha * 255).toInt()
      val w = edgeWidth.toFloat()
      if (edges and TOP != 0) {
        canvas.drawRect(left + padding.left, top, right - padding.right, top + w, paint)
      }
      if (edges and BOTTOM != 0) {
        canvas.drawRect(left + padding.left, bottom - w, right - padding.right, bottom, paint)
      }
      if (edges and LEFT != 0) canvas.drawRect(left, top, left + w, bottom, paint)
      if (edges and RIGHT != 0) canvas.drawRect(right - w, top, right, bottom, paint)
    }
  }
}
