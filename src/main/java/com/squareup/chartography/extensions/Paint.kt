/*
 * Exposes a Paint's color as a ColorResource, wrapping it on read and unwrapping it on write.
 */
package com.squareup.chartography.extensions

import android.graphics.Paint
import com.squareup.chartography.util.ColorResource

var Paint.colorResource: ColorResource
  get() = ColorResource(color)
  set(colorResource) {
    color = colorResource.color
  }
