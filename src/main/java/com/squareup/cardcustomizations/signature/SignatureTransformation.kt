package com.squareup.cardcustomizations.signature

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import com.squareup.cardcustomizations.stampview.StampView
import kotlin.math.max

/**
 * Formats a signature (and optional stamps) for a fixed 1062x354 bitmap.
 * It is used to:
 * * scale the drawn content to that bitmap size
 * * convert from one coordinate system (SignatureView / StampView) to the bitmap's
 */
data class SignatureTransformation(
  val signatureBounds: RectF,
  val signatureMatrix: Matrix,
  val signatureCoords: Point,
  val stampBounds: RectF,
  val stampMatrix: Matrix,
  val stampCoords: Point,
  val stamps: Collection<StampView.TransformedStamp>
) {

  companion object {
    @JvmOverloads
    operator fun invoke(
      signatureView: SignatureView,
      stampView: StampView? = null
    ): SignatureTransformation {
      val signatureBounds = RectF(signatureView.signature.bounds())
      val signatureXY = IntArray(2)
      signatureView.getLocationInWindow(signatureXY)
      signatureBounds.offset(signatureXY[0].toFloat(), signatureXY[1].toFloat())

      val stampBounds = RectF(stampView?.bounds() ?: RectF(0f, 0f, 0f, 0f))
      val stampXY = IntArray(2)
      // Without a stamp view, stampXY keeps its initial zeros, so the empty stamp bounds stay at
      // the window origin.
      stampView?.getLocationInWindow(stampXY) ?: Pair(0, 0)
      stampBounds.offset(stampXY[0].toFloat(), stampXY[1].toFloat())

      val inkBounds = RectF(signatureBounds)
      // Android's union ignores an empty rect, so with no stamps this keeps the signature bounds.
      inkBounds.union(stampBounds)

      // Taking the larger ratio makes the ink fit the output in both dimensions. For example,
      // 2124x354 ink gives max(2.0, 1.0) = 2.0.
      val signatureScale = max(
          inkBounds.width().toDouble() / 1062f,
          inkBounds.height().toDouble() / 354f
      )
      val signature = signatureView.signature
      // These are negative so the inset grows the rect. For example, stroke 10 at scale 2 adds 10
      // on each side.
      val xInset = - (signature.strokeWidth * signatureScale) / 2.0
      val yInset = - (signatureScale * signature.strokeWidth) / 2.0

      // Expand the ink area by half of the scaled stroke width on each side.
      inkBounds.inset(xInset.toFloat(), yInset.toFloat())

      // Create a scaled version of the bounds with reference to the signature view.
      val scaledSignature = RectF(inkBounds).apply {
        val entryOffsetX = -signatureXY[0].toFloat()
        val entryOffsetY = -signatureXY[1].toFloat()
        offset(entryOffsetX, entryOffsetY)
      }

      // Transform from the signature view's coordinates to the 1062x354 output area.
      val sigMatrix = Matrix()
      // END keeps the aspect ratio and aligns the content to the right and bottom of the output.
      sigMatrix.setRectToRect(
          scaledSignature,
          RectF(0f, 0f, 1062f, 354f),
          Matrix.ScaleToFit.END
      )

      // This is the same window-space area as the signature, relative to the stamp view, so
      // signature and stamps line up in the output.
      val scaledStamps = RectF(inkBounds).apply {
        val entryOffsetX = -stampXY[0].toFloat()
        val entryOffsetY = -stampXY[1].toFloat()
        offset(entryOffsetX, entryOffsetY)
      }
      val stampMatrix = Matrix()
      stampMatrix.setRectToRect(
          scaledStamps,
          RectF(0f, 0f, 1062f, 354f),
          Matrix.ScaleToFit.END
      )

      return SignatureTransformation(
          scaledSignature, sigMatrix, Point(signatureXY[0], signatureXY[1]),
          scaledStamps, stampMatrix, Point(stampXY[0], stampXY[1]),
          stampView?.stamps() ?: listOf()
      )
    }
  }
}
