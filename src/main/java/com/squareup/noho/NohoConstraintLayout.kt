/*
 * Draws divider edges on a ConstraintLayout: its own edges in onDraw, then each visible child's
 * edges in dispatchDraw after the children are drawn. One EdgePainter does all the drawing, so
 * each pass sets its edges and insets before it draws. Edge width and color come from styled
 * attributes, with the hairline divider resources as fallbacks. Every child must carry
 * DividerConstraintLayoutParams: checkLayoutParams rejects any other type, which makes ViewGroup
 * convert the params through generateLayoutParams, and dispatchDraw depends on that cast.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A [ConstraintLayout] that can draw "edges" (dividers) around itself and around each of its
 * children.
 *
 * Each child can also have a set of edges, declared with the `layout_edges` attribute.
 */
public open class NohoConstraintLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoConstraintLayoutStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * The same painter serves the layout and every child, so its edge set and insets hold only what
   * the latest draw step set.
   */
  private val edgePainter: EdgePainter
  private val selfEdges: Int

  init {
    // Always handle drawing the edges.
    setWillNotDraw(false)

    val array = context.obtainStyledAttributes(
        attrs, R.styleable.NohoConstraintLayout, defStyleAttr, R.style.Widget_Noho_ConstraintLayout
    )
    val edgeWidth = array.getDimensionPixelSize(
        R.styleable.NohoConstraintLayout_sqEdgeWidth,
        resources.getDimensionPixelSize(R.dimen.noho_divider_hairline)
    )
    val edgeColor = array.getColor(
        R.styleable.NohoConstraintLayout_sqEdgeColor,
        resources.getColor(R.color.noho_divider_hairline)
    )

    edgePainter = EdgePainter(this, edgeWidth, edgeColor)
    // The layout's own edges use the same layout_edges attribute as the children and default to 0
    // when the attribute is absent.
    selfEdges = array.getInt(R.styleable.NohoConstraintLayout_layout_edges, 0)
    array.recycle()
  }

  override fun checkLayoutParams(params: ViewGroup.LayoutParams): Boolean {
    return params is DividerConstraintLayoutParams
  }

  override fun generateDefaultLayoutParams(): DividerConstraintLayoutParams {
    return DividerConstraintLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  override fun generateLayoutParams(attrs: AttributeSet): DividerConstraintLayoutParams {
    return DividerConstraintLayoutParams(context, attrs)
  }

  @Suppress("VisibleForTests")
  override fun generateLayoutParams(params: ViewGroup.LayoutParams): DividerConstraintLayoutParams {
    return DividerConstraintLayoutParams(params)
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)

    val childCount = childCount
    // The do-while below reads child 0 before it checks the count, so an empty layout has to
    // return here.
    if (childCount <= 0) return

    var i = 0
    // This visits indexes 0 through childCount - 1. With 3 children it draws 0, 1 and 2, then
    // stops when next reaches 3.
    do {
      val next = i + 1
      val child = getChildAt(i)
      if (child.visibility == VISIBLE) {
        // The unchecked cast relies on checkLayoutParams, which converts any other params type
        // when a child is added.
        val params: DividerConstraintLayoutParams =
          child.layoutParams as DividerConstraintLayoutParams

        // Draw each child's dividers in its bounds.
        with(edgePainter) {
          setEdges(params.edges)

          // Capture and clear insets on each child that has requested them.
          if (params.insetEdges) {
            // The child's left and right padding become the painter's horizontal insets for this
            // child.
            setHorizontalInsets(child.paddingLeft, child.paddingRight)
          } else {
            // The insets must be reset here, or the previous child's insets would carry over on
            // the shared painter.
            setHorizontalInsets(0, 0)
          }

          drawChildEdges(canvas, child)
        }
      }

      i = next
    } while (next < childCount)
  }

  override fun onDraw(canvas: Canvas) {
    edgePainter.setEdges(selfEdges)
    edgePainter.drawEdges(canvas)
    // Clearing the edges keeps the layout's own edge set from lingering on the shared painter.
    edgePainter.clearEdges()

    super.onDraw(canvas)
  }

  public open class DividerConstraintLayoutParams : ConstraintLayout.LayoutParams {
    public var edges: Int

    /**
     * A layout with this flag set to true will inset edges on the right and left.
     */
    internal var insetEdges: Boolean

    /**
     * Insets default to on, the same default as the layout_insetEdges attribute.
     */
    public constructor(width: Int, height: Int) : super(width, height) {
      edges = 0
      insetEdges = true
    }

    public constructor(width: Int, height: Int, edgesToPaint: Int) : super(width, height) {
      edges = edgesToPaint
      insetEdges = true
    }

    public constructor(
      width: Int,
      height: Int,
      edgesToPaint: Int,
      insetEdges: Boolean
    ) : super(width, height) {
      edges = edgesToPaint
      this.insetEdges = insetEdges
    }

    /**
     * Conversion keeps only what the superclass copies from source. Edges restart at 0 and insets
     * are on.
     */
    public constructor(source: ViewGroup.LayoutParams) :
        super(source) {
      edges = 0
      insetEdges = true
    }

    /**
     * XML params read layout_edges with a default of 0 and layout_insetEdges with a default of
     * true, without any default style.
     */
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
      val attributes = context.obtainStyledAttributes(
          attrs, R.styleable.NohoConstraintLayout
      )
      edges = attributes.getInt(R.styleable.NohoConstraintLayout_layout_edges, 0)
      insetEdges = attributes.getBoolean(
          R.styleable.NohoConstraintLayout_layout_insetEdges, true
      )
      attributes.recycle()
    }
  }
}
