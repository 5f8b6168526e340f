package com.squareup.tutorialv2.view

import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.tutorialv2.TutorialState.TooltipPosition

/** A view that shows a tutorial's state: a banner across the screen or a tooltip at a view. */
interface TutorialView {
  /** The resources the tutorial's texts are read from. */
  val viewResources: Resources

  fun setPrimaryButton(@StringRes textId: Int, onClick: () -> Unit)

  fun setSecondaryButton(@StringRes textId: Int, onClick: () -> Unit)

  fun hidePrimaryButton()

  fun hideSecondaryButton()

  fun setViewBackgroundColor(@ColorRes color: Int)

  fun setViewBackgroundDrawable(@DrawableRes drawable: Int)

  fun setCloseButtonColor(@ColorRes color: Int)

  fun setContentText(text: CharSequence)

  /** The "step 2 of 5" text; hidden when empty. */
  fun setStepsText(text: CharSequence)

  fun setOnInteractionListener(listener: OnInteractionListener)

  /** Shows this view for [anchor]; a tooltip takes the side of it that [position] says. */
  fun show(anchor: View, position: TooltipPosition)

  fun hide()

  interface OnInteractionListener {
    /** The close button was tapped. */
    fun onDismissed()

    /** The content was tapped. */
    fun onTapped()
  }
}
