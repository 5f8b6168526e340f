/*
 * Implements the tile presentation interface by writing each setter straight onto the views of a
 * generated tile binding, with dimension resource ids turned into pixel sizes through the root
 * view's resources. The one piece of state is the running label animator. Starting an animation
 * cancels any earlier one before building a new sequence, and cancelling resets the two label
 * views to their resting states. Margin changes go through a private extension that rewrites all
 * four margins. Constraint changes clone the root's current constraints so only the backdrop
 * height moves.
 */
package com.squareup.checkout.v2.common.internal.controllers

import android.animation.Animator
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView.ScaleType
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.checkout.v2.common.internal.ObjectAnimators
import com.squareup.checkout.v2.common.internal.controllers.CheckoutGridTilePresentation.ViewVisibility
import com.squareup.checkout.v2.common.views.R
import com.squareup.checkout.v2.common.views.databinding.CheckoutGridTileBinding

internal class BindingCheckoutGridTilePresentation(
  private val binding: CheckoutGridTileBinding
) : CheckoutGridTilePresentation {

  /**
   * Cached once from the root view and used for every dimension lookup below.
   */
  private val resources: Resources = binding.root.resources
  /**
   * Holds the label animation currently running, or null when none has been started or the last
   * one was cancelled.
   */
  private var labelAnimator: Animator? = null

  override fun setTileElevation(elevation: Float) {
    binding.checkoutGridTileRoot.elevation = elevation
  }

  override fun setPreviewImageBackgroundColor(@ColorInt color: Int) {
    binding.checkoutGridTilePreviewImage.setBackgroundColor(color)
  }

  override fun setPreviewImageDrawable(drawable: Drawable) {
    binding.checkoutGridTilePreviewImage.setImageDrawable(drawable)
  }

  override fun setPreviewImageScaleType(scaleType: ScaleType) {
    binding.checkoutGridTilePreviewImage.scaleType = scaleType
  }

  override fun setPreviewImageTint(@ColorInt color: Int) {
    binding.checkoutGridTilePreviewImage.imageTintList = ColorStateList.valueOf(color)
  }

  override fun setPreviewImageVisibility(visibility: ViewVisibility) {
    binding.checkoutGridTilePreviewImage.visibility = visibility.value
  }

  override fun setPreviewTextBackgroundColor(@ColorInt color: Int) {
    binding.checkoutGridTilePreviewText.setBackgroundColor(color)
  }

  override fun setPreviewText(text: CharSequence) {
    binding.checkoutGridTilePreviewText.text = text
  }

  override fun setPreviewTextVisibility(visibility: ViewVisibility) {
    binding.checkoutGridTilePreviewText.visibility = visibility.value
  }

  override fun setLabel(label: CharSequence?) {
    binding.checkoutGridTileLabel.text = label
  }

  override fun setAnimatedLabel(label: CharSequence?) {
    binding.checkoutGridTileLabelAnimated.text = label
  }

  /**
   * Both labels get the same gravity so the animated label lines up with the label it temporarily
   * replaces.
   */
  override fun setLabelGravity(gravity: Int) {
    binding.checkoutGridTileLabel.gravity = gravity
    binding.checkoutGridTileLabelAnimated.gravity = gravity
  }

  /**
   * The pixel size from the resource goes to both labels so they keep the same start inset; the
   * other three margins are kept as they are.
   */
  override fun setLabelMarginStartRes(@DimenRes marginRes: Int) {
    val labelStartMargin = resources.getDimensionPixelSize(marginRes)
    binding.checkoutGridTileLabel.updateMargins(start = labelStartMargin)
    binding.checkoutGridTileLabelAnimated.updateMargins(start = labelStartMargin)
  }

  /**
   * Cloning first copies every existing constraint of the root, so applying the set changes only
   * the backdrop's height and leaves the rest of the layout as it was.
   */
  override fun setLabelBackdropHeightRes(@DimenRes heightRes: Int) {
    val labelHeight = resources.getDimensionPixelSize(heightRes)
    ConstraintSet().apply {
      clone(binding.checkoutGridTileRoot)
      constrainHeight(R.id.checkout_grid_tile_label_backdrop, labelHeight)
    }.applyTo(binding.checkoutGridTileRoot)
  }

  /**
   * Cancelling first stops a tap during a running animation from stacking two animators on the
   * same views. The sequence fades out the normal label, fades in the animated label, then runs a
   * combined step built from two 800 ms animations. The extra argument 800 / 4 * 3 evaluates to
   * 600 in Long arithmetic, and playTogether receives 800 / 2 = 400.
   */
  override fun startLabelAnimation() {
    labelAnimator?.cancel()
    val originalLabel = binding.checkoutGridTileLabel
    val animatedLabel = binding.checkoutGridTileLabelAnimated
    val textAnimationDuration = 200L
    val waitDuration = 800L
    with(ObjectAnimators) {
      val textFadeOutAnimation = originalLabel.animateToInvisible(
          textAnimationDuration, R.anim.checkout_added_cubic_interpolator
      )
      val textFadeInAnimation = animatedLabel.animateToVisible(
          textAnimationDuration, R.anim.checkout_added_cubic_interpolator
      )
      val animatedTextFadeOutAnimation = animatedLabel.animateToGone(
          waitDuration, R.anim.checkout_added_cubic_interpolator
      )
      val originalTextFadeInAnimation = originalLabel.animateToVisible(
          waitDuration, R.anim.checkout_added_cubic_interpolator, waitDuration / 4 * 3
      )

      val textHoldAnimation = playTogether(
          waitDuration / 2, animatedTextFadeOutAnimation, originalTextFadeInAnimation
      )
      // The started sequence is kept so a later start or cancel can stop it.
      labelAnimator = playSequentially(
          textFadeOutAnimation,
          textFadeInAnimation,
          textHoldAnimation
      )
          .apply { start() }
    }
  }

  override fun startHapticFeedback() {
    binding.root.performHapticFeedback(
        HapticFeedbackConstants.VIRTUAL_KEY
    )
  }

  /**
   * The views are reset only when an animator exists: the animated label goes back to gone and the
   * normal label to visible. With no animator this only clears the field.
   */
  override fun cancelLabelAnimation() {
    labelAnimator?.run {
      cancel()

      with(ObjectAnimators) {
        binding.checkoutGridTileLabelAnimated
            .resetAnimationToGone()

        binding.checkoutGridTileLabel.resetAnimationToVisible()
      }
    }

    labelAnimator = null
  }

  override fun setEmptyVisibility(visibility: ViewVisibility) {
    binding.checkoutGridTileEmpty.visibility = visibility.value
  }

  override fun setEmptyIconRes(@DrawableRes iconRes: Int) {
    binding.checkoutGridTileEmpty.setImageResource(iconRes)
  }

  override fun setStackedLinesVisibility(visibility: ViewVisibility) {
    binding.checkoutGridTileStackedLines.visibility = visibility.value
  }

  override fun setStackedLinesSpacingRes(@DimenRes spacingRes: Int) {
    val stackedLineSpacing = resources.getDimensionPixelSize(spacingRes)
    binding.checkoutGridTileStackedLine1.updateMargins(
        bottom = stackedLineSpacing
    )
    binding.checkoutGridTileStackedLine2.updateMargins(
        bottom = stackedLineSpacing
    )
  }

  override fun setRemoveActionVisibility(visibility: ViewVisibility) {
    binding.checkoutGridTileRemoveAction.visibility = visibility.value
  }

  override fun setCompactPreviewColor(color: Int) {
    binding.checkoutGridTileLabelCompactPreviewColor.setBackgroundColor(color)
  }

  override fun setCompactPreviewColorVisibility(visibility: ViewVisibility) {
    binding.checkoutGridTileLabelCompactPreviewColor.visibility = visibility.value
  }

  override fun setCompactPreviewIcon(icon: Drawable) {
    binding.checkoutGridTileLabelCompactPreviewIcon.setImageDrawable(icon)
  }

  override fun setCompactPreviewIconScaleType(scaleType: ScaleType) {
    binding.checkoutGridTileLabelCompactPreviewIcon.scaleType = scaleType
  }

  override fun setCompactPreviewIconTint(color: Int) {
    binding.checkoutGridTileLabelCompactPreviewIcon.imageTintList = ColorStateList.valueOf(color)
  }

  override fun setCompactPreviewIconVisibility(visibility: ViewVisibility) {
    binding.checkoutGridTileLabelCompactPreviewIcon.visibility = visibility.value
  }

  // Margins that are not passed keep their current values.
  private fun View.updateMargins(
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    start: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
    end: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
  ) {
    // The cast has no fallback, so a view whose layout params are not MarginLayoutParams throws
    // here even though the defaults above fall back to 0. Reassigning the params makes the view
    // request a new layout.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.marginStart = start
    lp.topMargin = top
    lp.marginEnd = end
    lp.bottomMargin = bottom
    layoutParams = lp
  }
}

/**
 * Wraps a binding in the presentation interface so callers never see the implementing class.
 */
fun CheckoutGridTileBinding.asTilePresentation(): CheckoutGridTilePresentation =
  BindingCheckoutGridTilePresentation(this)
