/*
 * Fills an image model with a single icon resource id. AppletRowHorizontalBlock uses it for the
 * trailing applet type icon.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.ImageModel
import com.squareup.ui.mosaic.core.simple

internal class AppletRowIconResource(
  private val iconRes: Int
) : (ImageModel<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(imageModel: ImageModel<MosaicUpdateContext.MosaicItemParams>) {
    imageModel.simple(iconRes)
  }
}
