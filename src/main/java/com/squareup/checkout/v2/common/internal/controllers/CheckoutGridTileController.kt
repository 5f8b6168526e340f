/*
 * Turns tile state such as compact mode, empty and edit flags, preview image, colour, text and
 * label into calls on a presentation, so the controller itself never touches views. Each
 * invalidate method works out visibilities and resource ids for one area, and invalidateIsCompact
 * runs four of them in sequence. Preview images are fetched with Picasso from a Thumbor-resized
 * URL into one long-lived target. A tap starts the label animation and haptic feedback, and
 * detaching the tile cancels the animation.
 */
package com.squareup.checkout.v2.common.internal.controllers

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity.CENTER
import android.view.Gravity.CENTER_VERTICAL
import android.view.Gravity.START
import android.widget.ImageView.ScaleType
import androidx.annotation.ColorInt
import com.squareup.checkout.v2.common.internal.controllers.CheckoutGridTilePresentation.ViewVisibility.Companion.visibleOrGone
import com.squareup.checkout.v2.common.internal.controllers.CheckoutGridTilePresentation.ViewVisibility.Companion.visibleOrInvisible
import com.squareup.checkout.v2.common.internal.controllers.CheckoutGridTilePresentation.ViewVisibility.Gone
import com.squareup.checkout.v2.common.internal.controllers.CheckoutGridTilePresentation.ViewVisibility.Visible
import com.squareup.checkout.v2.common.views.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Picasso.LoadedFrom
import com.squareup.picasso.Target
import com.squareup.pollexor.Thumbor

/**
 * Width in pixels requested from Thumbor; the height of 0 passed with it lets Thumbor keep the
 * aspect ratio.
 */
private const val PREVIEW_IMAGE_WIDTH = 420

class CheckoutGridTileController(
  private val resources: Resources,
  private val presentation: CheckoutGridTilePresentation
) {

  /**
   * A null or empty label returns early, so such a tap gives neither animation nor haptic
   * feedback.
   */
  fun onTileClicked(animatedLabel: CharSequence?) {
    if (animatedLabel.isNullOrEmpty()) return
    presentation.run {
      setAnimatedLabel(animatedLabel)
      startLabelAnimation()
      startHapticFeedback()
    }
  }

  fun onTileDetached() {
    presentation.cancelLabelAnimation()
  }

  /**
   * Kept in a field because Picasso holds targets only weakly; a local object could be collected
   * before the bitmap arrives. Using one target also lets each new load cancel the previous one.
   */
  @Suppress("DEPRECATION")
  private val previewImageTarget = object : Target {

    // A loaded bitmap makes the large preview image visible and wraps the bitmap with the
    // controller's resources for density.
    override fun onBitmapLoaded(
      bitmap: Bitmap,
      from: LoadedFrom
    ) {
      presentation.run {
        setPreviewImageVisibility(Visible)
        setPreviewImageDrawable(
            BitmapDrawable(
                resources, bitmap
            )
        )
      }
    }

    // Nothing happens before loading or on failure, so the image view keeps whatever it showed
    // before.
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    override fun onBitmapFailed(errorDrawable: Drawable?) {}
  }

  fun loadPreviewImage(
    picasso: Picasso,
    thumbor: Thumbor,
    url: String
  ) {
    // Cancelling first stops an earlier, slower request from delivering an old image after the new
    // one.
    picasso.cancelRequest(previewImageTarget)
    picasso.load(thumbor.buildImage(url).resize(PREVIEW_IMAGE_WIDTH, 0).toUrl())
        .into(previewImageTarget)
  }

  fun invalidatePreviewColors(
    isCompact: Boolean,
    @ColorInt previewBackgroundColor: Int?
  ) {
    // A null colour leaves every background as it was; only the visibility below is updated.
    previewBackgroundColor?.let {
      if (isCompact) {
        presentation.setCompactPreviewColor(
            previewBackgroundColor
        )
      } else {
        presentation.run {
          setPreviewImageBackgroundColor(previewBackgroundColor)
          setPreviewTextBackgroundColor(previewBackgroundColor)
        }
      }
    }

    // The compact colour swatch shows only in compact mode with a colour given, for example
    // compact with null colour gives Gone.
    presentation.setCompactPreviewColorVisibility(
        visibleOrGone(
            isCompact && previewBackgroundColor != null
        )
    )
  }

  /**
   * Outside compact mode, a missing image or text becomes Invisible, which keeps its space in the
   * layout, while compact mode uses Gone.
   */
  fun invalidatePreviewImageAndText(
    isCompact: Boolean,
    previewImage: Drawable?,
    previewImageScaleType: ScaleType,
    @ColorInt previewImageTint: Int?,
    previewText: CharSequence?
  ) {
    // Preview image is shown if there isn't compact mode and if there is actual image which should
    // show
    presentation.setPreviewImageVisibility(
        when {
          isCompact -> Gone
          else -> visibleOrInvisible(
              previewImage != null
          )
        }
    )
    // Preview text is shown if it isn't compact mode and if there is text to show
    presentation.setPreviewTextVisibility(
        when {
          isCompact -> Gone
          else -> visibleOrInvisible(!previewText.isNullOrEmpty())
        }
    )

    // A null image or text leaves the previous content in the view, which the visibility set above
    // already hides.
    if (!isCompact) {
      previewImage?.let {
        presentation.setPreviewImageDrawable(
            previewImage
        )
      }
      presentation.setPreviewImageScaleType(
          previewImageScaleType
      )
      previewText?.let { presentation.setPreviewText(previewText) }
    }

    // Compact preview icon is shown only in compact mode and only if there is an actual image to
    // show
    presentation.setCompactPreviewIconVisibility(
        visibleOrGone(
            isCompact && previewImage != null
        )
    )
    // The tint is applied only to the compact icon, and only when given; otherwise the earlier
    // tint stays.
    if (isCompact) {
      previewImage?.let {
        presentation.setCompactPreviewIcon(
            previewImage
        )
      }
      presentation.setCompactPreviewIconScaleType(
          previewImageScaleType
      )
      previewImageTint?.let {
        presentation.setCompactPreviewIconTint(
            previewImageTint
        )
      }
    }
  }

  fun invalidateLabel(
    isCompact: Boolean,
    label: CharSequence?
  ) {
    presentation.run {
      setLabel(label)
      // Compact tiles align the label to the start, centred vertically; full tiles centre it both
      // ways.
      setLabelGravity(if (isCompact) START or CENTER_VERTICAL else CENTER)
      setLabelBackdropHeightRes(
          if (isCompact) R.dimen.checkout_grid_tile_label_backdrop_compact_height else R.dimen.checkout_grid_tile_label_backdrop_height
      )
      setLabelMarginStartRes(
          if (isCompact) R.dimen.checkout_grid_tile_label_compact_margin_start else R.dimen.checkout_grid_tile_label_margin_start
      )
    }
  }

  fun invalidateStackedLines(
    isCompact: Boolean,
    isStacked: Boolean
  ) {
    presentation.setStackedLinesVisibility(
        visibleOrGone(
            isStacked
        )
    )
    presentation.setStackedLinesSpacingRes(
        if (isCompact) R.dimen.checkout_grid_tile_stacked_line_compact_margin else R.dimen.checkout_grid_tile_stacked_line_margin
    )
  }

  fun invalidateEmptyAndEditMode(
    isEmpty: Boolean,
    isEditMode: Boolean
  ) {
    invalidateTileRoot(isEmpty, isEditMode)

    // Passing 0 as the icon resource clears the image. For example, an empty tile in edit mode
    // shows the create icon with the remove action Invisible and no elevation, while an empty tile
    // outside edit mode shows no icon.
    presentation.setEmptyVisibility(visibleOrGone(isEmpty))
    presentation.setEmptyIconRes(
        if (isEmpty && isEditMode) com.squareup.checkout.v2.common.resources.R.drawable.checkout_common_icon_create else 0
    )
    // The remove action appears only on non-empty tiles in edit mode and otherwise stays
    // Invisible, keeping its space.
    presentation.setRemoveActionVisibility(visibleOrInvisible(!isEmpty && isEditMode))
  }

  fun invalidateTileRoot(
    isEmpty: Boolean,
    isEditMode: Boolean
  ) {
    // If the tile is empty, there is no elevation.
    presentation.setTileElevation(if (!isEmpty) resources.getDimension(R.dimen.checkout_grid_tile_elevation) else 0f)
  }

  /**
   * Reapplies every area that depends on compact mode. It does not touch the empty or edit mode
   * state, which needs invalidateEmptyAndEditMode.
   */
  fun invalidateIsCompact(
    isCompact: Boolean,
    @ColorInt previewBackgroundColor: Int?,
    previewImage: Drawable?,
    previewImageScaleType: ScaleType,
    @ColorInt previewImageTint: Int?,
    previewText: CharSequence?,
    label: CharSequence?,
    isStacked: Boolean
  ) {
    invalidatePreviewImageAndText(
        isCompact,
        previewImage,
        previewImageScaleType,
        previewImageTint,
        previewText
    )
    invalidatePreviewColors(
        isCompact, previewBackgroundColor
    )
    invalidateLabel(
        isCompact, label
    )
    invalidateStackedLines(
        isCompact, isStacked
    )
  }
}
