package com.squareup.noho

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import com.squareup.ui.internal.utils.drawables.DrawableWrapper

/**
 * Shows [initial] until [fadeTo] cross-fades it into another drawable. Its size is the drawable
 * it shows.
 */
class FadingDrawable(initial: Drawable) : DrawableWrapper(initial) {
  /** Cross-fades from what is shown now to [next] over [durationMillis]. */
  fun fadeTo(next: Drawable, durationMillis: Int) {
    val current = delegate
    delegate = TransitionDrawable(arrayOf(current, next)).apply {
      isCrossFadeEnabled = true
      startTransition(durationMillis)
    }
  }
}
