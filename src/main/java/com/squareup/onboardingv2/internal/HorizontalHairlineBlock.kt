package com.squareup.onboardingv2.internal

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.mosaic.drawables.rectangle

/**
 * Block to configure a simple horizontal hairline to be inserted in onboarding views.
 */
internal object HorizontalHairlineBlock : (MosaicBlock<*>) -> Unit {
  override fun invoke(extend: MosaicBlock<*>) {
    val model = ImageUiModel(extend.createParams())
    // The image model is passed in so the rectangle block can set its scale type.
    model.rectangle(HairlineRectangleBlock(model))
    extend.add(model)
  }
}
