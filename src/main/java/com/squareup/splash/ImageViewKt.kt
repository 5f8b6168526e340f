@file:JvmName("ImageViewKt")

package com.squareup.splash

import android.graphics.Matrix
import android.widget.ImageView

/**
 * Scales to the view's inner width and, if the scaled image is shorter than the view, pins it to
 * the bottom. Needs a drawable.
 */
fun ImageView.setCropBottom(): Matrix {
  val matrix = Matrix()

  val viewHeight = height
  val drawableHeight = drawable.bounds.height()
  // Example: 1080 px wide with no padding and a 540 px wide drawable gives scale 2, so a 400 px
  // tall drawable becomes 800 px.
  val newScale = (width - paddingLeft - paddingRight).toFloat() / drawable.bounds.width()
  val resultingImageHeight = drawableHeight * newScale

  matrix.setScale(newScale, newScale, 0f, 0f)
  if (resultingImageHeight < viewHeight) {
    // Image too short to fill the void, so move it to the bottom of the screen
    matrix.postTranslate(0f, height.toFloat() - resultingImageHeight)
  }

  this.imageMatrix = matrix // set the newly figured matrix
  return matrix
}
