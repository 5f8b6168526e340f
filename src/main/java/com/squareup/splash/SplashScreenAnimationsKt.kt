/*
 * Page-transformer effects driven by a ViewPager page offset, where 0 is centered and ±1 is one
 * page away: one shifts and fades the view, the other holds it in place while fading.
 */
@file:JvmName("SplashScreenAnimationsKt")

package com.squareup.splash

import android.view.View
import kotlin.math.abs
import kotlin.math.max

fun View.fadeAndParallax(position: Float) {
  val oldPosition = position

  when {
    oldPosition < -1 -> alpha = 0f
    oldPosition <= 1 -> {
      translationX = width * oldPosition

      // Example: offset 0 gives alpha 1, any offset of 0.15 or more in magnitude gives MIN_ALPHA
      // 0.5, and values in between scale linearly.
      alpha = MIN_ALPHA + (max(MIN_SCALE, 1 - abs(oldPosition)) - MIN_SCALE) * ((1 - MIN_ALPHA) / (1 - MIN_SCALE))
    }
    else -> alpha = 0f
  }
}

fun View.fadeInPlace(position: Float, parentWidth: Int) {
  translationX = -position * parentWidth
  val width = (this.width + this.paddingLeft + this.paddingRight).toFloat()
  alpha = 2 * (1 - abs(parentWidth * abs(position) / (parentWidth - width))) - 1
}

private const val MIN_SCALE = 0.85f

private const val MIN_ALPHA = 0.5f
