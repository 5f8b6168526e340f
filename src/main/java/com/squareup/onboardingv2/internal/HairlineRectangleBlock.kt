/*
 * Makes a rectangle drawable into a 1dp square in the hairline color and sets its image view to
 * stretch it, so the line takes the view's size.
 */
package com.squareup.onboardingv2.internal

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.resourceColor
import com.squareup.ui.mosaic.drawables.RectangleDrawableModel

/**
 * Block to configure the image as a hairline.
 */
internal class HairlineRectangleBlock(
  private val image: ImageUiModel<MosaicUpdateContext.MosaicItemParams>,
) : (RectangleDrawableModel) -> Unit {
  override fun invoke(rectangle: RectangleDrawableModel) {
    rectangle.width = 1.dp
    rectangle.height = 1.dp
    rectangle.color = rectangle.resourceColor(R.color.onboarding_hairline_color)
    // FIT_XY scaling lets the 1dp drawable fill the whole view.
    image.customOnce(HairlineScaleTypeBlock)
  }
}
