/*
 * Paints divider edges around the layout and its children with one shared EdgePainter. onDraw
 * paints the layout's own edges, read from its `layout_edges` attribute, before the children draw.
 * dispatchDraw then paints each visible child's edges, taken from its DividerLinearLayoutParams,
 * over the children. Edges and insets are set on the painter again before each drawing, since
 * every drawing shares it.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A [LinearLayout] that draws edges (dividers) around itself and around each of its children, as
 * [NohoConstraintLayout] does: each child names its edges with the `layout_edges` attribute.
 */
open class NohoLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoLinearLayoutStyle
) : LinearLayout(context, attrs, defStyleAttr) {

  private val edgePainter: EdgePainter
  private val selfEdges: Int

  init {
    // A ViewGroup skips onDraw by default; without this the layout's own edges would never be
    // painted.
    setWillNotDraw(false)
    val array = context.obtainStyledAttributes(
      attrs, R.styleable.NohoLinearLayout, defStyleAttr, R.style.Widget_Noho_LinearLayout
    )
    val edgeWidth = array.getDimensionPixelSize(
      R.styleable.NohoLinearLayout_sqEdgeWidth,
      resources.getDimensionPixelSize(R.dimen.noho_divider_hairline)
    )
    val edgeColor = array.getColor(
      R.styleable.NohoLinearLayout_sqEdgeColor, context.getColor(R.color.noho_divider_hairline)
    )
    edgePainter = EdgePainter(this, edgeWidth, edgeColor)
    // Read from the same `layout_edges` attribute that children use, here applied to the layout
    // itself.
    selfEdges = array.getInt(R.styleable.NohoLinearLayout_layout_edges, 0)
    array.recycle()
  }

  /**
   * Rejecting other params makes the framework convert them through generateLayoutParams(params),
   * so the cast in dispatchDraw holds for every child.
   */
  override fun checkLayoutParams(params: ViewGroup.LayoutParams): Boolean =
    params is DividerLinearLayoutParams

  /**
   * Children of a vertical layout fill its width by default; in a horizontal layout they wrap both
   * ways.
   */
  override fun generateDefaultLayoutParams(): DividerLinearLayoutParams =
    if (orientation == VERTICAL) {
      DividerLinearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    } else {
      DividerLinearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

  override fun generateLayoutParams(attrs: AttributeSet): DividerLinearLayoutParams =
    DividerLinearLayoutParams(context, attrs)

  /**
   * Converted params carry no edges (0) and keep insets on, so such a child draws no dividers
   * until its edges are set.
   */
  override fun generateLayoutParams(params: ViewGroup.LayoutParams): DividerLinearLayoutParams =
    DividerLinearLayoutParams(params)

  override fun dispatchDraw(canvas: Canvas) {
    // Children first, so their edges are painted over them.
    super.dispatchDraw(canvas)
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      // Invisible and gone children get no edges.
      if (child.visibility != VISIBLE) continue
      val params = child.layoutParams as DividerLinearLayoutParams
      edgePainter.setEdges(params.edges)
      // Insets must be set for every child, or one child's padding would carry over to the next.
      // For example, padding 16 left and 24 right makes the edges start 16 px in and stop 24 px
      // short.
      if (params.insetEdges) {
        edgePainter.setHorizontalInsets(child.paddingLeft, child.paddingRight)
      } else {
        edgePainter.setHorizontalInsets(0, 0)
      }
      edgePainter.drawChildEdges(canvas, child)
    }
  }

  override fun onDraw(canvas: Canvas) {
    // The layout's own edges lie under its children and theirs.
    edgePainter.setEdges(selfEdges)
    edgePainter.setHorizontalInsets(0, 0)
    edgePainter.drawEdges(canvas)
    edgePainter.clearEdges()
    super.onDraw(canvas)
  }

  open class DividerLinearLayoutParams : LinearLayout.LayoutParams {
    var edges: Int

    /** True (the default) insets a child's top and bottom edges by its horizontal padding. */
    var insetEdges: Boolean

    constructor(width: Int, height: Int) : this(width, height, 0)

    constructor(width: Int, height: Int, edgesToPaint: Int) : super(width, height) {
      edges = edgesToPaint
      insetEdges = true
    }

    constructor(width: Int, height: Int, edgesToPaint: Int, insetEdges: Boolean) :
      super(width, height) {
      edges = edgesToPaint
      this.insetEdges = insetEdges
    }

    constructor(width: Int, height: Int, weight: Float, edgesToPaint: Int) :
      super(width, height, weight) {
      edges = edgesToPaint
      insetEdges = true
    }

    constructor(source: ViewGroup.LayoutParams) : super(source) {
      edges = 0
      insetEdges = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
      val attributes = context.obtainStyledAttributes(attrs, R.styleable.NohoLinearLayout)
      edges = attributes.getInt(R.styleable.NohoLinearLayout_layout_edges, 0)
      // An unset `layout_insetEdges` means true, matching the other constructors.
      insetEdges = attributes.getBoolean(R.styleable.NohoLinearLayout_layout_insetEdges, true)
      attributes.recycle()
    }
  }
}
