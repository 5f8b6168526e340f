/*
 * Evaluates to a one-character spannable whose character is replaced by the drawable built from a
 * DrawableModel, drawn centered on the text's vertical middle. Parcelling writes the model with
 * writeValue, and CREATOR reads it back with this class's class loader.
 */
package com.squareup.mosaic.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.SimpleDrawableModel

/**
 * A TextModel that embeds a Drawable instance alongside any other text in
 * a `SpannableStringBuilder`.
 */
internal class InlineImageTextModel private constructor(
  private val model: DrawableModel
) : TextModel<CharSequence> {

  constructor(block: (DrawableModelContext) -> Unit) : this(DrawableModels.drawable(block))

  constructor(resId: Int) : this(DrawableModels.drawable {
    add(SimpleDrawableModel(resId))
  })

  override fun evaluate(context: Context): CharSequence {
    // Bounds at the intrinsic size let the span measure and draw the drawable at its natural size.
    val drawable = model.toDrawable(context).apply {
      setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    // The "X" only gives the span a character to cover; ImageSpan replaces it, so it is not drawn.
    val sb = SpannableStringBuilder("X")
    sb.setSpan(ProperlyAlignedImageSpan(drawable), 0, 1, 0)

    return sb
  }

  private class ProperlyAlignedImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
      canvas: Canvas,
      text: CharSequence?,
      start: Int,
      end: Int,
      x: Float,
      top: Int,
      y: Int,
      bottom: Int,
      paint: Paint
    ) {
      canvas.save()
      val metrics = paint.fontMetrics
      // Ascent is negative, so y plus (ascent+descent)/2 is the glyph middle; y=100, ascent=-40,
      // descent=10 and height 20 give 100-15-10=75.
      val transY = y + (metrics.ascent + metrics.descent) / 2f - drawable.intrinsicHeight / 2f
      canvas.translate(x, transY)
      drawable.draw(canvas)
      canvas.restore()
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeValue(model)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<InlineImageTextModel> =
      object : Parcelable.Creator<InlineImageTextModel> {
        override fun createFromParcel(parcel: Parcel) = InlineImageTextModel(
          parcel.readValue(InlineImageTextModel::class.java.classLoader) as DrawableModel
        )
        override fun newArray(size: Int) = arrayOfNulls<InlineImageTextModel?>(size)
      }
  }
}
