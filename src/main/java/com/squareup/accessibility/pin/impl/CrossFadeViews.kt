/*
 * Stacks one ImageView per drawable id, each starting fully transparent, and cross-fades a frame
 * into the next one by the swipe offset. assemble must run before fade, and fade sets only the
 * alphas of the two frames involved.
 */
package com.squareup.accessibility.pin.impl

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.util.inflate

/**
 * Host a series of screen images, fading between each following the swipe offset percentage.
 */
class CrossFadeViews(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private lateinit var frames: List<ImageView>

  fun assemble(drawableIds: List<Int>) {
    frames = drawableIds.map { id ->
      val view = (inflate(R.layout.tutorial_screen_image, true) as ViewGroup).findViewById<ImageView>(
          R.id.tutorial_screen_image_view_template
      )
      // A fresh id keeps the template id off earlier copies, so each lookup finds the copy just
      // inflated.
      view.id = generateViewId()
      view.setImageResource(id)
      view.alpha = 0f
      return@map view
    }
  }

  fun fade(
    frame: Int,
    fadeBy: Float
  ) {
    check(frame <= frames.size)
    check(fadeBy in 0.0..1.0)
    // For example, frame 1 with fadeBy 0.25 gives frame 1 alpha 0.75 and frame 2 alpha 0.25.
    frames[frame].alpha = 1f - fadeBy
    if (frame < frames.size - 1) frames[frame + 1].alpha = fadeBy
  }
}
