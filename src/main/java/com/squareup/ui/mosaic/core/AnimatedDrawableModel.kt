package com.squareup.ui.mosaic.core

import android.content.Context
import android.provider.Settings
import androidx.annotation.DrawableRes

/**
 * Renders a [AnimatedVectorDrawable][android.graphics.drawable.AnimatedVectorDrawable] or
 * [AnimatedVectorDrawableCompat][androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat]
 * animation of this VectorDrawable identified by [id].
 */
fun DrawableModelContext.animated(
  /**
   * The ID of the vector resource to load.
   */
  @DrawableRes id: Int,
  /**
   * If true, this animation starts as soon as it's rendered.
   */
  running: Boolean = true,
  /**
   * If true, this animation will restart when it finishes.
   */
  infiniteRepeat: Boolean = false
) = add(Animated.Model(id, running, infiniteRepeat))

/**
 * Process-wide cache; null until the first call to animationsAreDisabled.
 */
private var animationsAreDisabledCache: Boolean? = null

/**
 * Returns whether the animator duration scale is turned off, so that callers don't repeatedly
 * call [Settings.Global.getFloat].
 *
 * The value is read once and cached; later changes to the setting are not picked up.
 */
internal fun animationsAreDisabled(context: Context): Boolean {
  fun getTheValue(): Boolean {
    // A missing setting reads as 1, which means enabled. A scale of 0 or below counts as disabled.
    return Settings.Global.getFloat(
      context.contentResolver,
      Settings.Global.ANIMATOR_DURATION_SCALE,
      1f
    ) <= 0
  }

  // Only the first call reads the setting; every later call returns the cached value.
  return animationsAreDisabledCache.let {
    if (it == null) {
      getTheValue().also { value ->
        animationsAreDisabledCache = value
      }
    } else {
      it
    }
  }
}
