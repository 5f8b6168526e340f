package com.squareup.ui.market.ui.mosaic

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.mosaic.components.image as mosaicImage

/** The market design's image: the mosaic image model, under the name that market callers use. */
typealias ImageModel<P> = ImageUiModel<P>

/** Adds an image that [block] sets up (its drawable, id and view code). */
fun <P> UiModelContext<P>.image(block: ImageModel<P>.() -> Unit) = mosaicImage(block)
