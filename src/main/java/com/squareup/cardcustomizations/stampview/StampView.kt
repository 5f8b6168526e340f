package com.squareup.cardcustomizations.stampview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.ArrayDeque
import kotlin.math.hypot
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Shows stamps, each at its own place and scale, and lets them be dragged with one finger and
 * scaled with two (never below the stamp's minimum scale). A stamp dropped on the
 * [deleteStampArea] is removed. The stamps are also painted into [bitmap], which has the view's
 * size. Adding, moving, removing and clearing can be undone one by one.
 */
class StampView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  /**
   * A stamp and where it is: [transform] maps the stamp's SVG coordinates to the view's; it is
   * never scaled below [minScale].
   */
  @Parcelize
  data class TransformedStamp(
    val name: String,
    val svg: String,
    val matrixValues: FloatArray,
    val minScale: Float
  ) : Parcelable {
    @IgnoredOnParcel
    val renderedStamp: Stamp by lazy { Stamp(name, svg) }

    /** A copy of the stamp's transform. */
    val transform: Matrix
      get() = Matrix().apply { setValues(matrixValues) }

    internal fun transformedBy(matrix: Matrix): TransformedStamp {
      val moved = transform.apply { postConcat(matrix) }
      return copy(matrixValues = FloatArray(9).also { moved.getValues(it) })
    }

    override fun equals(other: Any?): Boolean =
      other is TransformedStamp && other.name == name && other.svg == svg &&
        other.matrixValues.contentEquals(matrixValues) && other.minScale == minScale

    override fun hashCode(): Int =
      ((name.hashCode() * 31 + svg.hashCode()) * 31 + matrixValues.contentHashCode()) * 31 +
        minScale.hashCode()
  }

  /** Makes the bitmap the stamps are painted into. */
  var bitmapProvider: ((width: Int, height: Int) -> Bitmap)? = null

  var strokeWidth: Float = 1f
    set(value) {
      field = value
      paint.strokeWidth = value
      render()
    }

  /** The area of the signature outline, in the view's coordinates. */
  var boundingBox: Rect? = null

  /** The area, in screen coordinates, on which a dragged stamp is removed. */
  var deleteStampArea: Rect? = null

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    color = Color.BLACK
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    strokeWidth = this@StampView.strokeWidth
  }
  private val stamps = mutableListOf<TransformedStamp>()
  private val history = ArrayDeque<List<TransformedStamp>>()
  private var stampBitmap: Bitmap? = null

  private var movingListener: ((onDeleteArea: Boolean) -> Unit)? = null
  private var movedListener: (() -> Unit)? = null
  private var addedOrRemovedListener: (() -> Unit)? = null

  // The gesture in progress: the stamp it moves, and the last pointer positions.
  private var dragged: Int = -1
  private var lastX = 0f
  private var lastY = 0f
  private var lastSpan = 0f
  private var moved = false

  /** The stamps painted in the view's size; an empty one before the view has a size. */
  val bitmap: Bitmap
    get() = stampBitmap ?: makeBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1))
      .also {
        stampBitmap = it
        render()
      }

  /** The stamps shown, oldest first. */
  fun stamps(): List<TransformedStamp> = stamps.toList()

  /** Shows [stamp] where its transform puts it. */
  fun addStamp(stamp: TransformedStamp) {
    history.push(stamps.toList())
    stamps += stamp
    changed()
    addedOrRemovedListener?.invoke()
  }

  /** Shows [stamp] fitted into [rect], at no less than [minScale] of that size once placed. */
  fun addStamp(stamp: Stamp, rect: RectF, minScale: Float) {
    val matrix = Matrix().apply {
      setRectToRect(stamp.canvasBounds, rect, Matrix.ScaleToFit.CENTER)
    }
    val values = FloatArray(9).also { matrix.getValues(it) }
    addStamp(TransformedStamp(stamp.name, stamp.svg, values, values[Matrix.MSCALE_X] * minScale))
  }

  /** Removes every stamp. */
  fun clear() {
    history.push(stamps.toList())
    stamps.clear()
    changed()
    addedOrRemovedListener?.invoke()
  }

  /** Takes back the last change to the stamps. */
  fun undo() {
    val previous = history.poll() ?: return
    val countChanged = previous.size != stamps.size
    stamps.clear()
    stamps += previous
    changed()
    if (countChanged) addedOrRemovedListener?.invoke()
  }

  /** The area the stamps cover, with half the stroke width around them; empty with none. */
  fun bounds(): RectF {
    var bounds: RectF? = null
    for (stamp in stamps) {
      val stampBounds = stamp.renderedStamp.bounds(stamp.transform)
      bounds = bounds?.apply { union(stampBounds) } ?: RectF(stampBounds)
    }
    return bounds?.apply { inset(-strokeWidth / 2f, -strokeWidth / 2f) } ?: RectF()
  }

  /** Tells [listener] as a stamp is dragged whether it is over the delete area. */
  fun setStampMovingListener(listener: (onDeleteArea: Boolean) -> Unit) {
    movingListener = listener
  }

  /** Tells [listener] when a stamp has been moved (or removed by a drop on the delete area). */
  fun setStampMovedListener(listener: () -> Unit) {
    movedListener = listener
  }

  /** Tells [listener] when a stamp is added or removed. */
  fun setStampAddedOrRemovedListener(listener: () -> Unit) {
    addedOrRemovedListener = listener
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    stampBitmap = if (w > 0 && h > 0) makeBitmap(w, h) else null
    render()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    stampBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!isEnabled) return false
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        dragged = stampAt(event.x, event.y)
        if (dragged < 0) return false
        lastX = event.x
        lastY = event.y
        moved = false
        history.push(stamps.toList())
        return true
      }
      MotionEvent.ACTION_POINTER_DOWN -> {
        if (event.pointerCount >= 2) lastSpan = span(event)
      }
      MotionEvent.ACTION_MOVE -> {
        if (dragged < 0) return false
        val matrix = Matrix()
        if (event.pointerCount >= 2) {
          val span = span(event)
          if (lastSpan > 0f) {
            val scale = scaleAllowed(stamps[dragged], span / lastSpan)
            val bounds = stamps[dragged].renderedStamp.bounds(stamps[dragged].transform)
            matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY())
          }
          lastSpan = span
        } else {
          matrix.postTranslate(event.x - lastX, event.y - lastY)
        }
        lastX = event.x
        lastY = event.y
        stamps[dragged] = stamps[dragged].transformedBy(matrix)
        moved = true
        changed()
        movingListener?.invoke(isOnDeleteArea(event))
      }
      MotionEvent.ACTION_POINTER_UP -> {
        lastSpan = 0f
        val remaining = if (event.actionIndex == 0) 1 else 0
        lastX = event.getX(remaining)
        lastY = event.getY(remaining)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (dragged < 0) return false
        if (moved && event.actionMasked == MotionEvent.ACTION_UP && isOnDeleteArea(event)) {
          stamps.removeAt(dragged)
          changed()
          addedOrRemovedListener?.invoke()
        }
        if (moved) movedListener?.invoke() else history.poll()
        dragged = -1
        lastSpan = 0f
      }
    }
    return true
  }

  /** The index of the newest stamp under (x, y), or -1. */
  private fun stampAt(x: Float, y: Float): Int {
    for (i in stamps.indices.reversed()) {
      if (stamps[i].renderedStamp.bounds(stamps[i].transform).contains(x, y)) return i
    }
    return -1
  }

  /** [factor], cut where it would scale [stamp] below its minimum scale. */
  private fun scaleAllowed(stamp: TransformedStamp, factor: Float): Float {
    val values = stamp.matrixValues
    val current = hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y])
    val minimum = stamp.minScale
    return if (current * factor < minimum && factor < 1f) minimum / current else factor
  }

  private fun span(event: MotionEvent): Float =
    hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

  private fun isOnDeleteArea(event: MotionEvent): Boolean =
    deleteStampArea?.contains(event.rawX.toInt(), event.rawY.toInt()) == true

  private fun makeBitmap(width: Int, height: Int): Bitmap =
    bitmapProvider?.invoke(width, height)
      ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

  private fun changed() {
    render()
    invalidate()
  }

  /** Paints the stamps into the bitmap anew. */
  private fun render() {
    val target = stampBitmap ?: return
    target.eraseColor(Color.TRANSPARENT)
    val canvas = Canvas(target)
    for (stamp in stamps) {
      stamp.renderedStamp.draw(canvas, paint, stamp.transform)
    }
  }
}
