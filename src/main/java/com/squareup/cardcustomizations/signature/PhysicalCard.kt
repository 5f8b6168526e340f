package com.squareup.cardcustomizations.signature

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.animation.OvershootInterpolator
import com.squareup.cardcustomizations.geometry.distance
import com.squareup.cardcustomizations.stampview.StampView
import java.util.ArrayDeque

/**
 * 3:1, matching 45 mm by 15 mm.
 */
private const val CARD_SIGNATURE_WIDTH = 1062f
private const val CARD_SIGNATURE_HEIGHT = 354f
const val STROKE_WIDTH = 10.62f

const val CARD_ASSET_HEIGHT = 1600f

const val CARD_WIDTH_MM = 85.60f
const val CARD_HEIGHT_MM = 53.98f
const val CARD_PADDING_MM = 5f

const val SIGNATURE_WIDTH_MM = 45f
const val SIGNATURE_HEIGHT_MM = 15f

const val CARD_ASSET_PADDING = 160F

const val CARD_STROKE_WIDTH_MM = 0.45f

/**
 * Returns a new [Signature] that's configured to draw at our physical card aspect ratio.
 */
fun Signature.createScaledSignature(
  signatureTransformation: SignatureTransformation,
  signatureColor: Int = Color.BLACK,
  bgColor: Int = Color.WHITE,
  extraPainterProvider: Signature.PainterProvider? = null
): Signature {
  val signatureBitmap = Bitmap.createBitmap(
      CARD_SIGNATURE_WIDTH.toInt(), CARD_SIGNATURE_HEIGHT.toInt(), Bitmap.Config.ARGB_8888
  )

  val signatureBitmapCanvas = Canvas(signatureBitmap)
  // Every pixel starts as bgColor, so getInkLevel with that color counts only drawn pixels.
  signatureBitmapCanvas.drawColor(bgColor)

  val drawingSpecSignature = Signature(
      CARD_SIGNATURE_WIDTH.toInt(),
      CARD_SIGNATURE_HEIGHT.toInt(),
      STROKE_WIDTH,
      signatureColor,
      extraPainterProvider ?: this.painterProvider
  )

  val pts = floatArrayOf(0f, 0f)
  drawingSpecSignature.setBitmap(signatureBitmap)

  for (glyph in glyphs().toList()) {
    drawingSpecSignature.startGlyph()
    for (point in glyph) {
      pts[0] = point.x
      pts[1] = point.y
      signatureTransformation.signatureMatrix.mapPoints(pts)
      drawingSpecSignature.extendGlyph(pts[0], pts[1], point.time)
    }
    drawingSpecSignature.finishGlyph()
  }

  for (box in signatureTransformation.stamps) {
    // Copy, so the stamp's own transform is untouched; it applies first, then stampMatrix.
    val t = Matrix(box.transform)
    t.postConcat(signatureTransformation.stampMatrix)
    box.renderedStamp
        .draw(signatureBitmapCanvas, drawingSpecSignature.bitmapPaint, t)
  }

  return drawingSpecSignature
}

fun View.animateToCardPosition(
  container: View,
  bounds: RectF
): ValueAnimator {
  val startHeight = container.measuredHeight.toFloat()
  val startWidth = container.measuredWidth.toFloat()
  val startTop = container.top.toFloat()

  // Leaves 10% of the height above and below, e.g. 1000 becomes 800.
  val animateHeight = startHeight - (startHeight * 0.1f * 2)
  // scale the card dimensions from mm to the animated card height
  val cardHeight = animateHeight * CARD_WIDTH_MM / CARD_HEIGHT_MM
  val cardPadding = animateHeight * CARD_PADDING_MM / CARD_HEIGHT_MM

  val signatureWidth: Float
  val signatureHeight: Float

  // If the signature is really tall and skinny, let's use the height of the signature space
  // to scale properly
  val saveWidth = bounds.width()
  val saveHeight = bounds.height()
  // Taller than the 1:3 space fits height (with animateHeight 800: 800 * 15 / 53.98 ≈ 222), else
  // width (≈ 667); the other side keeps bounds' aspect ratio.
  if (saveHeight / saveWidth > SIGNATURE_HEIGHT_MM / SIGNATURE_WIDTH_MM) {
    signatureHeight = animateHeight * SIGNATURE_HEIGHT_MM / CARD_HEIGHT_MM
    signatureWidth = signatureHeight * saveWidth / saveHeight
  } else {
    signatureWidth = animateHeight * SIGNATURE_WIDTH_MM / CARD_HEIGHT_MM
    signatureHeight = signatureWidth * bounds.height() / bounds.width()
  }

  // Card bottom minus padding and signature height, so the signature lands in the card's
  // bottom-right corner.
  val endTop =
    startTop + startHeight / 2 + animateHeight / 2 - cardPadding - signatureHeight
  val endStart = startWidth / 2 + cardHeight / 2 - cardPadding - signatureWidth

  // Scaling keeps the bounds' top-left corner fixed; translation then moves that corner by
  // endStart - bounds.left and endTop - bounds.top.
  pivotX = bounds.left
  pivotY = bounds.top

  val scaleValueAnimator = ValueAnimator
      .ofInt(0, 1)
      .apply {
        // The fraction briefly passes 1, so scale and position overshoot before settling.
        interpolator = OvershootInterpolator(1f)
        addUpdateListener {
          scaleX = 1f + (signatureWidth / bounds.width() - 1f) * it.animatedFraction
          scaleY = 1f + (signatureHeight / bounds.height() - 1) * it.animatedFraction
          translationX = (endStart - bounds.left) * it.animatedFraction
          translationY = (endTop - bounds.top) * it.animatedFraction
        }
      }
  scaleValueAnimator.addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      // The end pose is not kept; this also runs after cancel, as onAnimationEnd follows
      // onAnimationCancel.
      scaleX = 1f
      scaleY = 1f
      translationX = 0f
      translationY = 0f
    }
  })
  return scaleValueAnimator
}

/**
 * Checks whether this bitmap uses so little or so much ink that it's not realistic.
 */
fun Bitmap.checkInkLevel(
  minInkCoverage: Float?,
  maxInkCoverage: Float?,
  bgColor: Int = Color.WHITE
): InkLevel {
  // Without a usable minimum or maximum there is nothing to check.
  if ((minInkCoverage == null || minInkCoverage < 0f) &&
      (maxInkCoverage == null || maxInkCoverage <= 0f)) {
    return InkLevel.JUST_RIGHT
  }

  val signatureSize = width * height
  // A negative minimum never triggers TOO_LITTLE. E.g. 1062 x 354 = 375948 pixels; 0.01 gives
  // 3759.
  val minInkAmount = if (minInkCoverage != null) (minInkCoverage * signatureSize).toInt() else 0
  val maxInkAmount =
    if (maxInkCoverage != null && maxInkCoverage > 0f) {
      (maxInkCoverage * signatureSize).toInt()
    } else {
      // Ink can never exceed the pixel count, so TOO_MUCH is never returned.
      signatureSize
    }

  val inkAmount = getInkLevel(bgColor)

  return when {
    inkAmount > maxInkAmount -> InkLevel.TOO_MUCH
    inkAmount < minInkAmount -> InkLevel.TOO_LITTLE
    else -> InkLevel.JUST_RIGHT
  }
}

/** Returns the number of non-background-colored pixels in this [Bitmap]. */
fun Bitmap.getInkLevel(bgColor: Int = Color.WHITE): Int {
  var inkAmount = 0
  val rowPixels = IntArray(width)
  for (row in 0 until height) {
    getPixels(rowPixels, 0, width, 0, row, width, 1)
    for (x in 0 until width) {
      // Exact ARGB match: anti-aliased edges and any alpha difference count as ink.
      if (rowPixels[x] != bgColor) {
        ++inkAmount
      }
    }
  }
  return inkAmount
}

/**
 * Finds the best place on which to draw the glyphs contained in this [Signature] into empty
 * space represented by [region] within [bounds].
 *
 * This signature's bitmap contains a mapped signature, and the stamps are rendered at the size
 * and scale given by [stampView]. The location, scale, and rotation of the stamps in
 * [signatureTransformation] should match the position / scale of the stamps displayed in
 * [stampView].
 *
 * New glyphs will be added to the space represented by [region] with stroke width
 * [strokeWidth]. To center the new glyphs within the returned region, [region] should be the
 * space plus one stroke width in each direction.
 */
fun Signature.findFreeRegion(
  region: RectF,
  bounds: Rect,
  stampView: StampView,
  signatureTransformation: SignatureTransformation,
  strokeWidth: Float
): Point {
  // Scan through the bitmap searching for places to touch down our mapped/scaled signature,
  // starting from the bottom.
  //
  // Find blank areas:
  // Treat the bitmap like a histogram and look for areas - rectangles - that are at least the
  // width and height of the glyph we're drawing.
  //
  // The histogram will be built up like this:
  // from the bottom up, add the erased (blank) rows to the previous row total row.
  //
  // Of all the candidates found, keep the one closest to the centered position.

  // The extra trailing bar always stays at zero height, which flushes the stack on every row.
  val stackWidths = IntArray(bounds.width() + 1)
  val stackStarts = ArrayDeque<Int>()

  val minGlyphWidth = region.width().toInt()
  val minGlyphHeight = region.height().toInt()
  val center = Point(
      (bounds.left + bounds.right - minGlyphWidth) / 2,
      (bounds.top + bounds.bottom - minGlyphHeight) / 2
  )
  var bestRect: Point? = null
  var newTopLeftDistance = Integer.MAX_VALUE

  val signaturePixels = IntArray(bounds.width())
  val stampPixels = IntArray(bounds.width())

  val stamps = stampView.bitmap
  // Each blank step adds 4 to a column; the step is strokeWidth / 4 rows (2 for 10.62), and
  // strokeWidth below 4 makes it 0, which throws.
  for (row in bounds.bottom - 1 downTo bounds.top step (strokeWidth / 4).toInt()) {
    // The offset rows and columns must lie inside both bitmaps, or getPixels throws.
    bitmap.getPixels(
        signaturePixels, 0, bitmap.width, bounds.left - signatureTransformation
        .signatureCoords.x, row - signatureTransformation.signatureCoords.y, bounds.width(),
        1
    )
    stamps.getPixels(
        stampPixels, 0, stamps.width, bounds.left - signatureTransformation.stampCoords.x,
        row - signatureTransformation.stampCoords.y, bounds.width(), 1
    )
    var nextMinHeight = 0
    for (x in 0 until bounds.width()) {
      // Free only where both bitmaps are fully transparent; any ink restarts the column at 0.
      stackWidths[x] =
        if (signaturePixels[x] == Color.TRANSPARENT &&
            stampPixels[x] == Color.TRANSPARENT) {
          stackWidths[x] + 4
        } else {
          0
        }
    }
    var h: Int
    for (barNumber in bounds.left..bounds.right) {
      h = stackWidths[barNumber - bounds.left]
      if (h > nextMinHeight && h > minGlyphHeight) {
        stackStarts.push(barNumber)
        // Each entry holds a bar's start and the height beneath it; the open bar's height is
        // nextMinHeight, so pop yields the lower height first.
        stackStarts.push(nextMinHeight)
        nextMinHeight = h
      } else if (h < nextMinHeight) {
        // Pop the completed bars, getting each one's height and (inclusive) start index.
        while (true) {
          // The bottom entry always records height 0 and h is never negative, so this loop breaks
          // before the stack empties.
          val histBarHeight: Int = stackStarts.pop()
          var histBarStart: Int = stackStarts.pop()
          val histBarWidth: Int = barNumber - histBarStart

          // Check that this bar is wide and tall enough to fit a new glyph
          if (histBarWidth >= minGlyphWidth && nextMinHeight > minGlyphHeight) {
            // Clamp the centered position into the bar.
            val testRight = barNumber - minGlyphWidth
            val testX = if (histBarStart <= center.x && testRight >= center.x) {
              center.x
            } else if (center.x > testRight) {
              testRight
            } else {
              histBarStart
            }
            // row is the top of the blank run, with the glyph extending downward; strict < keeps
            // the lowest candidate on equal distance.
            val testPoint = Point(testX, row)
            val testDist: Int = testPoint.distance(center).toInt()
            if (testDist < newTopLeftDistance) {
              bestRect = testPoint
              newTopLeftDistance = testDist
            }
          }
          if (h >= histBarHeight) {
            if (h != 0) {
              stackStarts.push(histBarStart)
              stackStarts.push(histBarHeight)
            }
            nextMinHeight = h
            break
          }
          nextMinHeight = histBarHeight
        }
      }
    }
  }

  val translation: Point = signatureTransformation.stampCoords
  val best = bestRect ?: center
  return Point(best.x, best.y)
      .apply { offset(-translation.x, -translation.y) }
}
