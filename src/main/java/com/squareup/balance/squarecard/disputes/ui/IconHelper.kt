/*
 * Sizes an ImageView to a square of imageSize, sets its background drawable, even padding and
 * icon. When a dispute is passed, the background is tinted with a color picked from a resource
 * color array by hashing the merchant name, so equal names get the same color.
 */
package com.squareup.balance.squarecard.disputes.ui

import android.content.res.TypedArray
import android.graphics.PorterDuff.Mode.SRC
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.balance.squarecard.disputes.data.SquareCardDispute
import com.squareup.balance.squarecard.disputes.impl.R
import kotlin.math.abs

/**
 * Helper for setting icon image within ImageView container.
 * When a dispute is given, the background is tinted with a color picked from the merchant name.
 */
internal object IconHelper {
  fun setIcon(
    imageView: ImageView,
    imageSize: Int,
    paddingSize: Int,
    dispute: SquareCardDispute? = null,
    background: Int = R.drawable.square_card_disputes_default_image_background,
    icon: Int = R.drawable.square_card_disputes_default_image
  ) {
    // Height and width are written into the existing layout params, which must already be set on
    // the view.
    imageView.layoutParams = imageView.layoutParams.apply {
      height = imageSize
      width = imageSize
    }
    // If the background drawable cannot be loaded, the view's background becomes null and no tint
    // is applied.
    val backgroundDrawable = ContextCompat.getDrawable(imageView.context, background)
        ?.also { drawable ->
          dispute?.let {
            val merchantName = it.merchantName
            val colors: TypedArray = imageView.context.resources.obtainTypedArray(
                R.array.square_card_disputes_colors
            )
            // The remainder of a negative hash is negative, so abs maps it into the array's range;
            // for example, a hash of -7 with 5 colors gives -7 % 5 = -2, which becomes index 2.
            val colorKey = abs(merchantName.hashCode() % colors.length())
            drawable.colorFilter = PorterDuffColorFilter(colors.getColor(colorKey, 0), SRC)
            // The TypedArray is recycled only after its color has been read.
            colors.recycle()
          }
        }
    imageView.background = backgroundDrawable
    imageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
    imageView.setImageResource(icon)
  }
}
