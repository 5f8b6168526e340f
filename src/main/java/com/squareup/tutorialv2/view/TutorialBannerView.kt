package com.squareup.tutorialv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.tutorialv2.TutorialState.TooltipPosition

/** The tutorial bar across the screen, for states with no anchor; the position is not used. */
class TutorialBannerView(
  context: Context,
  attrs: AttributeSet?
) : TutorialContentLayout(context, attrs) {
  override fun show(anchor: View, position: TooltipPosition) {
    visibility = VISIBLE
  }

  override fun hide() {
    visibility = GONE
  }
}
