package com.squareup.checkout.v2.common.internal.controllers

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * The presentation associated with an individual checkout grid item.
 */
interface CheckoutGridTilePresentation {

  /**
   * Sets the tile elevation.
   */
  fun setTileElevation(elevation: Float)

  /**
   * Sets the gravity of the label.
   */
  fun setLabelGravity(gravity: Int)

  /**
   * Sets the label backdrop height from a dimension resource id, not a pixel value.
   */
  fun setLabelBackdropHeightRes(@DimenRes heightRes: Int)

  /**
   * The label value.
   */
  fun setLabel(label: CharSequence?)

  /**
   * Sets the tint color of the preview image icon.
   */
  fun setPreviewImageTint(@ColorInt color: Int)

  /**
   * Sets the scale of the preview image icon.
   */
  fun setPreviewImageScaleType(scaleType: ImageView.ScaleType)

  /**
   * Sets the drawable of the preview image.
   */
  fun setPreviewImageDrawable(drawable: Drawable)

  /**
   * The visibility of the preview image widget.
   */
  fun setPreviewImageVisibility(visibility: ViewVisibility)

  /**
   * Sets the background color of the preview image
   */
  fun setPreviewImageBackgroundColor(@ColorInt color: Int)

  /**
   * Sets the compact preview color view's background color.
   */
  fun setCompactPreviewColor(@ColorInt color: Int)

  /**
   * Sets the compact preview icon's tint color.
   */
  fun setCompactPreviewIconTint(@ColorInt color: Int)

  /**
   * Sets the compact preview icon's drawable.
   */
  fun setCompactPreviewIcon(icon: Drawable)

  /**
   * Sets the compact preview icon's scale type.
   */
  fun setCompactPreviewIconScaleType(scaleType: ImageView.ScaleType)

  /**
   * The visibility of the compact preview's solid color view.
   */
  fun setCompactPreviewColorVisibility(visibility: ViewVisibility)

  /**
   * The visibility of the compact preview's color icon.
   */
  fun setCompactPreviewIconVisibility(visibility: ViewVisibility)

  /**
   * Sets the label's start margin from a dimension resource.
   */
  fun setLabelMarginStartRes(@DimenRes marginRes: Int)

  /**
   * The preview text value.
   */
  fun setPreviewText(text: CharSequence)

  /**
   * The visibility of a preview text.
   */
  fun setPreviewTextVisibility(visibility: ViewVisibility)

  /**
   * The background tint of a preview text value.
   */
  fun setPreviewTextBackgroundColor(@ColorInt color: Int)

  /**
   * The remove action overlay visibility on this tile.
   */
  fun setRemoveActionVisibility(visibility: ViewVisibility)

  /**
   * The visibility of the empty state.
   */
  fun setEmptyVisibility(visibility: ViewVisibility)

  /**
   * The empty state icon resource id.
   */
  fun setEmptyIconRes(@DrawableRes iconRes: Int)

  /**
   * Show or hide the stacked lines.
   */
  fun setStackedLinesVisibility(visibility: ViewVisibility)

  /**
   * Controls the spacing between the stacked lines based on a dimension resource.
   */
  fun setStackedLinesSpacingRes(@DimenRes spacingRes: Int)

  /**
   * Used to animate transitions between tile labels.
   */
  fun setAnimatedLabel(label: CharSequence?)

  /**
   * Initiates a label change animation.
   */
  fun startLabelAnimation()

  /**
   * Interrupts tile label animation.
   */
  fun cancelLabelAnimation()

  /**
   * Initiates a tile tap haptic feedback.
   */
  fun startHapticFeedback()

  /**
   * View visibility values matching the [View] visibility constants.
   */
  enum class ViewVisibility(val value: Int) {
    // Each entry carries the matching platform constant in value, so implementations can pass it
    // straight to View.setVisibility while callers are limited to these three states.
    Visible(View.VISIBLE),
    Invisible(View.INVISIBLE),
    Gone(View.GONE);

    // Helpers that turn a boolean flag into the hidden state a caller wants, so the
    // visible-or-hidden choice is made in one place.
    companion object {
      /**
       * Gone drops the view from layout, so sibling views reflow when it is hidden.
       */
      fun visibleOrGone(visible: Boolean): ViewVisibility = if (visible) Visible else Gone
      /**
       * Invisible keeps the view's space in layout, so the tile keeps its shape when the view is
       * hidden.
       */
      fun visibleOrInvisible(visible: Boolean): ViewVisibility = if (visible) Visible else Invisible
    }
  }
}
